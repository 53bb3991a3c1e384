package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.TicketDetailsContract
import com.fenvolia.train.core.contract.TicketDetailsView
import com.fenvolia.train.mvp.model.TicketDetailsModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the train's ticket details: binds the screen as its view and the model to its contract. */
@Module
class HorizontalModule(private val view: TicketDetailsView) {
    @FragmentScope
    @Provides
    fun provideTicketDetailsView(): TicketDetailsView = view

    @FragmentScope
    @Provides
    fun provideTicketDetailsModel(model: TicketDetailsModel): TicketDetailsContract = model
}
