/*
 * Station2StationModule is installed here and also in StationComponent, so each built component
 * keeps its own scoped instances rather than sharing one.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.Station2StationModule
import com.fenvolia.train.mvp.ui.fragment.home.passepart.Station2StationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the timetable's station-to-station tab. */
@FragmentScope
@Component(modules = [Station2StationModule::class], dependencies = [AppComponent::class])
interface Station2StationComponent {
    fun inject(fragment: Station2StationFragment)
}
