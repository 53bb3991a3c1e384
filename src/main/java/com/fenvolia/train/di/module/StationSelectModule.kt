package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.StationSelectContract
import com.fenvolia.train.mvp.model.StationSelectModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the stop selection of a train: binds the screen as its view and the model to its contract. */
@Module
class StationSelectModule(private val view: StationSelectContract.View) {
    @FragmentScope
    @Provides
    fun provideStationSelectView(): StationSelectContract.View = view

    @FragmentScope
    @Provides
    fun provideStationSelectModel(model: StationSelectModel): StationSelectContract.Model = model
}
