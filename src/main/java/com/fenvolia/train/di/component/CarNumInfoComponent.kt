/*
 * Supplies CarNumInfoFragment's @Inject members from CarNumInfoModule and AppComponent, through
 * the default DaggerCarNumInfoComponent builder with its default setter names.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CarNumInfoModule
import com.fenvolia.train.mvp.ui.fragment.home.passepart.CarNumInfoFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of a train's timetable. */
@FragmentScope
@Component(modules = [CarNumInfoModule::class], dependencies = [AppComponent::class])
interface CarNumInfoComponent {
    fun inject(fragment: CarNumInfoFragment)
}
