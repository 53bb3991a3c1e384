/*
 * Wires StationSelectModule with AppComponent, and only what AppComponent provides through
 * provision methods can be reached from the module.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.StationSelectModule
import com.fenvolia.train.mvp.ui.fragment.home.passepart.StationSelectFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the stop selection of a train. */
@FragmentScope
@Component(modules = [StationSelectModule::class], dependencies = [AppComponent::class])
interface StationSelectComponent {
    fun inject(fragment: StationSelectFragment)
}
