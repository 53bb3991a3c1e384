package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.FragmentModule
import com.fenvolia.train.mvp.ui.fragment.about12306.passenger.PassengerMain12306Fragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** The component screens share under this name (Dagger writes DaggerFragmentComponent); each gives its own module. */
@FragmentScope
@Component(modules = [FragmentModule::class], dependencies = [AppComponent::class])
interface FragmentComponent {
    fun inject(fragment: PassengerMain12306Fragment)
}
