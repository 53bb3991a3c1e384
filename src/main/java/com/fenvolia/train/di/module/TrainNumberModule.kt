package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.TrainNumberModel
import com.fenvolia.train.contract.mvp.TrainNumberView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the timetable's train tab: binds the screen as its view and the model to its contract. */
@Module
class TrainNumberModule(private val view: TrainNumberView) {
    @FragmentScope
    @Provides
    fun provideTrainNumberView(): TrainNumberView = view

    @FragmentScope
    @Provides
    fun provideTrainNumberModel(model: com.fenvolia.train.mvp.model.TrainNumberModel): TrainNumberModel = model
}
