/*
 * Joins GrabVotesListModule with AppComponent's exposed bindings into one fragment-scoped Dagger
 * graph.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.GrabVotesListModule
import com.fenvolia.train.mvp.ui.fragment.rob.GrabVotesListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the list of grabbing tasks. */
@FragmentScope
@Component(modules = [GrabVotesListModule::class], dependencies = [AppComponent::class])
interface GrabVotesListComponent {
    fun inject(fragment: GrabVotesListFragment)
}
