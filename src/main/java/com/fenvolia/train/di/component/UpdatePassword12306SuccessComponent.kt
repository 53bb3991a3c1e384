package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.UpdatePassword12306SuccessModule
import com.fenvolia.train.mvp.ui.fragment.about12306.login.UpdatePassword12306SuccessFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the screen shown once the railway password is changed. */
@FragmentScope
@Component(modules = [UpdatePassword12306SuccessModule::class], dependencies = [AppComponent::class])
interface UpdatePassword12306SuccessComponent {
    fun inject(fragment: UpdatePassword12306SuccessFragment)
}
