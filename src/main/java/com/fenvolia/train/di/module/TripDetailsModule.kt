/*
 * Dagger module for a fragment-scoped component: it serves the view passed in at construction and
 * exposes the TripDetailsModel from the graph under the TripDetailsContract type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.TripDetailsContract
import com.fenvolia.train.core.contract.TripDetailsView
import com.fenvolia.train.mvp.model.TripDetailsModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** TripDetailsFragment: its view and model */
@Module
class TripDetailsModule(private val view: TripDetailsView) {
    @FragmentScope
    @Provides
    fun provideTripDetailsView(): TripDetailsView = view

    @FragmentScope
    @Provides
    fun provideTripDetailsModel(model: TripDetailsModel): TripDetailsContract = model
}
