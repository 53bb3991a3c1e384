/*
 * Joins RobPayDetailModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RobPayDetailModule
import com.fenvolia.train.mvp.ui.fragment.rob.RobPayDetailFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of paying for a grabbing task. */
@FragmentScope
@Component(modules = [RobPayDetailModule::class], dependencies = [AppComponent::class])
interface RobPayDetailComponent {
    fun inject(fragment: RobPayDetailFragment)
}
