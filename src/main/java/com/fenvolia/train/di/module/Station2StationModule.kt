package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.Station2StationContract
import com.fenvolia.train.mvp.model.Station2StationModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the timetable's station-to-station tab: binds the screen as its view and the model to its contract. */
@Module
class Station2StationModule(private val view: Station2StationContract.View) {
    @FragmentScope
    @Provides
    fun provideStation2StationView(): Station2StationContract.View = view

    @FragmentScope
    @Provides
    fun provideStation2StationModel(model: Station2StationModel): Station2StationContract.Model = model
}
