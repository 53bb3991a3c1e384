/*
 * Injects CreateLostInfoFragment from FoundFragmentModule and AppComponent; the default generated
 * builder needs the AppComponent before build(), or it throws IllegalStateException.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.FoundFragmentModule
import com.fenvolia.train.mvp.ui.fragment.found.CreateLostInfoFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** CreateLostInfoFragment's component (Dagger writes DaggerFoundComponent) */
@FragmentScope
@Component(modules = [FoundFragmentModule::class], dependencies = [AppComponent::class])
interface FoundComponent {
    fun inject(fragment: CreateLostInfoFragment)
}
