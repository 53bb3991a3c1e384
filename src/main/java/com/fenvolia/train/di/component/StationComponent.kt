package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.Station2StationModule
import com.fenvolia.train.di.module.StationModule
import com.fenvolia.train.mvp.ui.fragment.home.passepart.StationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** Dagger component of the timetable's station tab, whose presenter is the station-to-station one. */
@FragmentScope
@Component(modules = [StationModule::class, Station2StationModule::class], dependencies = [AppComponent::class])
interface StationComponent {
    fun inject(fragment: StationFragment)
}
