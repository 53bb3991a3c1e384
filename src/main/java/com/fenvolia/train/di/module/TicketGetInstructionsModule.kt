package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.TicketGetInstructionsContract
import com.fenvolia.train.core.contract.TicketGetInstructionsView
import com.fenvolia.train.mvp.model.TicketGetInstructionsModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the ticket collection instructions screen: binds the screen as its view and the model to its contract. */
@Module
class TicketGetInstructionsModule(private val view: TicketGetInstructionsView) {
    @FragmentScope
    @Provides
    fun provideTicketGetInstructionsView(): TicketGetInstructionsView = view

    @FragmentScope
    @Provides
    fun provideTicketGetInstructionsModel(model: TicketGetInstructionsModel): TicketGetInstructionsContract = model
}
