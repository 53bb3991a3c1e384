/*
 * Joins RobTrainNumberSelectModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.RobTrainNumberSelectModule
import com.fenvolia.train.mvp.ui.fragment.rob.RobTrainNumberSelectFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of choosing the trains of a grabbing task. */
@FragmentScope
@Component(modules = [RobTrainNumberSelectModule::class], dependencies = [AppComponent::class])
interface RobTrainNumberSelectComponent {
    fun inject(fragment: RobTrainNumberSelectFragment)
}
