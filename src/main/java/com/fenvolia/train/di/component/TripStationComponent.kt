/*
 * Pairs TripStationModule with what AppComponent exposes; only AppComponent's provision methods
 * are visible here.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TripStationModule
import com.fenvolia.train.mvp.ui.fragment.mine.trip.TripStationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** TripStationFragment's component (Dagger writes DaggerTripStationComponent) */
@FragmentScope
@Component(modules = [TripStationModule::class], dependencies = [AppComponent::class])
interface TripStationComponent {
    fun inject(fragment: TripStationFragment)
}
