/*
 * Pairs TripDetailsModule with AppComponent, alongside the trip station and trip train components
 * in the same mine/trip screens.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TripDetailsModule
import com.fenvolia.train.mvp.ui.fragment.mine.trip.TripDetailsFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** TripDetailsFragment's component (Dagger writes DaggerTripDetailsComponent) */
@FragmentScope
@Component(modules = [TripDetailsModule::class], dependencies = [AppComponent::class])
interface TripDetailsComponent {
    /**
     * The fields it injects are unset until this call.
     */
    fun inject(fragment: TripDetailsFragment)
}
