/*
 * Exposes the view given at construction and the concrete model as their contract.api interfaces
 * for the AddTrip screen's injections.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.api.AddTripModel
import com.fenvolia.train.contract.api.IAddTripView
import com.fenvolia.train.mvp.model.AddTripModel as AddTripModelImpl
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** AddTripFragment: its view and model */
@Module
class AddTripModule(private val view: IAddTripView) {
    @FragmentScope
    @Provides
    fun provideAddTripView(): IAddTripView = view

    /**
     * The concrete class shares its simple name with the contract, hence the import alias.
     */
    @FragmentScope
    @Provides
    fun provideAddTripModel(model: AddTripModelImpl): AddTripModel = model
}
