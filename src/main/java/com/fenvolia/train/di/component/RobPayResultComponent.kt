package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RobPayResultModule
import com.fenvolia.train.mvp.ui.fragment.rob.RobPayResultFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the result of paying for a grabbing task. */
@FragmentScope
@Component(modules = [RobPayResultModule::class], dependencies = [AppComponent::class])
interface RobPayResultComponent {
    fun inject(fragment: RobPayResultFragment)
}
