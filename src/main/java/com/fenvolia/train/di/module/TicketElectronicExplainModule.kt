package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.TicketElectronicExplainContract
import com.fenvolia.train.core.contract.TicketElectronicExplainView
import com.fenvolia.train.mvp.model.TicketElectronicExplainModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the electronic ticket explanation screen: binds the screen as its view and the model to its contract. */
@Module
class TicketElectronicExplainModule(private val view: TicketElectronicExplainView) {
    @FragmentScope
    @Provides
    fun provideTicketElectronicExplainView(): TicketElectronicExplainView = view

    @FragmentScope
    @Provides
    fun provideTicketElectronicExplainModel(model: TicketElectronicExplainModel): TicketElectronicExplainContract = model
}
