package com.fenvolia.train.b.b

import com.fenvolia.train.mvp.contract.TicketChildrenExplainContract
import com.fenvolia.train.mvp.model.TicketChildrenExplainModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the children's ticket explanation screen: binds the screen as its view and the model to its contract. */
@Module
class TicketChildrenExplainModule(private val view: TicketChildrenExplainContract.View) {
    @FragmentScope
    @Provides
    fun provideTicketChildrenExplainView(): TicketChildrenExplainContract.View = view

    @FragmentScope
    @Provides
    fun provideTicketChildrenExplainModel(model: TicketChildrenExplainModel): TicketChildrenExplainContract.Model = model
}
