package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.TrainTicketListModel
import com.fenvolia.train.contract.mvp.TrainTicketListView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the train ticket list: binds the screen as its view and the model to its contract. */
@Module
class TrainTicketModule(private val view: TrainTicketListView) {
    @FragmentScope
    @Provides
    fun provideTrainTicketView(): TrainTicketListView = view

    @FragmentScope
    @Provides
    fun provideTrainTicketModel(model: com.fenvolia.train.mvp.model.TrainTicketListModel): TrainTicketListModel = model
}
