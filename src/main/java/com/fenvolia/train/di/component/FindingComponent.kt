/*
 * Injects FindingFragment from FindingModule and ArchiveViewModule together with AppComponent;
 * both modules' bindings share one graph, so a type bound in both would fail Dagger's compile-time
 * check.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ArchiveViewModule
import com.fenvolia.train.di.module.FindingModule
import com.fenvolia.train.mvp.ui.fragment.home.luggage.FindingFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [FindingModule::class, ArchiveViewModule::class], dependencies = [AppComponent::class])
interface FindingComponent {
    fun inject(fragment: FindingFragment)
}
