/*
 * Joins RobConfirmedModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RobConfirmedModule
import com.fenvolia.train.mvp.ui.fragment.rob.RobToBeConfirmedFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of a grabbing task waiting for confirmation. */
@FragmentScope
@Component(modules = [RobConfirmedModule::class], dependencies = [AppComponent::class])
interface RobConfirmedComponent {
    fun inject(fragment: RobToBeConfirmedFragment)
}
