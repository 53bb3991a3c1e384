/*
 * Dagger module for a fragment-scoped component: it serves the view passed in at construction and
 * exposes the TripTrainModel from the graph under the TripTrainContract type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.TripTrainContract
import com.fenvolia.train.core.contract.TripTrainView
import com.fenvolia.train.mvp.model.TripTrainModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** TripTrainFragment: its view and model */
@Module
class TripTrainModule(private val view: TripTrainView) {
    @FragmentScope
    @Provides
    fun provideTripTrainView(): TripTrainView = view

    /**
     * The concrete model comes from the graph, and the scope caches it per component.
     */
    @FragmentScope
    @Provides
    fun provideTripTrainModel(model: TripTrainModel): TripTrainContract = model
}
