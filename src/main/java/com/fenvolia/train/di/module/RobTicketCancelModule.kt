package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.IRobTicketCancelView
import com.fenvolia.train.core.contract.RobTicketCancelContract
import com.fenvolia.train.mvp.model.RobTicketCancelModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the cancelled grabbing task: the screen as its view, and its model. */
@Module
class RobTicketCancelModule(private val view: IRobTicketCancelView) {
    @FragmentScope
    @Provides
    fun provideRobTicketCancelView(): IRobTicketCancelView = view

    @FragmentScope
    @Provides
    fun provideRobTicketCancelModel(model: RobTicketCancelModel): RobTicketCancelContract.Model = model
}
