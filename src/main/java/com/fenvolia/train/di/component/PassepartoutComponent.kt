/*
 * Joins PassepartoutModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PassepartoutModule
import com.fenvolia.train.mvp.ui.fragment.home.passepart.PassepartoutFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the timetable screen. */
@FragmentScope
@Component(modules = [PassepartoutModule::class], dependencies = [AppComponent::class])
interface PassepartoutComponent {
    fun inject(fragment: PassepartoutFragment)
}
