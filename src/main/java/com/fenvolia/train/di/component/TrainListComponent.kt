/*
 * Pairs TrainListModule with the bindings AppComponent exposes; each built component holds one
 * instance per scoped binding.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TrainListModule
import com.fenvolia.train.mvp.ui.fragment.home.passepart.TrainListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the timetable's train list. */
@FragmentScope
@Component(modules = [TrainListModule::class], dependencies = [AppComponent::class])
interface TrainListComponent {
    fun inject(fragment: TrainListFragment)
}
