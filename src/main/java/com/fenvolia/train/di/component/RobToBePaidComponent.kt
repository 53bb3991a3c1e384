/*
 * Joins RobToBePaidModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RobToBePaidModule
import com.fenvolia.train.mvp.ui.fragment.rob.RobToBePaidFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of a grabbing task waiting for payment. */
@FragmentScope
@Component(modules = [RobToBePaidModule::class], dependencies = [AppComponent::class])
interface RobToBePaidComponent {
    fun inject(fragment: RobToBePaidFragment)
}
