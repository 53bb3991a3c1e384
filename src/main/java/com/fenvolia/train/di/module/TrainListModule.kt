package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.TrainListModel
import com.fenvolia.train.contract.mvp.TrainListView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the timetable's train list: binds the screen as its view and the model to its contract. */
@Module
class TrainListModule(private val view: TrainListView) {
    @FragmentScope
    @Provides
    fun provideTrainListView(): TrainListView = view

    @FragmentScope
    @Provides
    fun provideTrainListModel(model: com.fenvolia.train.mvp.model.TrainListModel): TrainListModel = model
}
