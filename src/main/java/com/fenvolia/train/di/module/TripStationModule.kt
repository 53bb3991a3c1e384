/*
 * Dagger module for a fragment-scoped component: it serves the view passed in at construction and
 * exposes the TripStationModel from the graph under the TripStationContract type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.TripStationContract
import com.fenvolia.train.core.contract.TripStationView
import com.fenvolia.train.mvp.model.TripStationModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** TripStationFragment: its view and model */
@Module
class TripStationModule(private val view: TripStationView) {
    @FragmentScope
    @Provides
    fun provideTripStationView(): TripStationView = view

    /**
     * The concrete model comes from the graph, and the scope keeps one instance per component.
     */
    @FragmentScope
    @Provides
    fun provideTripStationModel(model: TripStationModel): TripStationContract = model
}
