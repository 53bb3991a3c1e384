package com.fenvolia.train.b.b

import com.fenvolia.train.mvp.contract.TicketChangeContract
import com.fenvolia.train.mvp.model.TicketChangeModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the ticket change screen: binds the screen as its view and the model to its contract. */
@Module
class TicketChangeModule(private val view: TicketChangeContract.View) {
    @FragmentScope
    @Provides
    fun provideTicketChangeView(): TicketChangeContract.View = view

    @FragmentScope
    @Provides
    fun provideTicketChangeModel(model: TicketChangeModel): TicketChangeContract.Model = model
}
