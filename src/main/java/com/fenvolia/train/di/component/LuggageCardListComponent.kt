/*
 * Fragment-scoped Dagger graph merging ArchiveViewModule and LuggageCardListModule with
 * AppComponent's exposed bindings.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ArchiveViewModule
import com.fenvolia.train.di.module.LuggageCardListModule
import com.fenvolia.train.mvp.ui.fragment.home.luggage.LuggageCardListFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/**
 * No custom builder is declared, so the generated one has setters named archiveViewModule and
 * luggageCardListModule.
 */
@FragmentScope
@Component(modules = [ArchiveViewModule::class, LuggageCardListModule::class], dependencies = [AppComponent::class])
interface LuggageCardListComponent {
    fun inject(fragment: LuggageCardListFragment)
}
