/*
 * Pairs TripTrainModule with AppComponent, keeping one instance of each @FragmentScope binding per
 * built component.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TripTrainModule
import com.fenvolia.train.mvp.ui.fragment.mine.trip.TripTrainFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** TripTrainFragment's component (Dagger writes DaggerTripTrainComponent) */
@FragmentScope
@Component(modules = [TripTrainModule::class], dependencies = [AppComponent::class])
interface TripTrainComponent {
    fun inject(fragment: TripTrainFragment)
}
