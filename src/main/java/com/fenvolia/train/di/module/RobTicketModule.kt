package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RobTicketContract
import com.fenvolia.train.core.contract.RobTicketView
import com.fenvolia.train.mvp.model.RobTicketModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the ticket grabbing form: the screen as its view, and its model. */
@Module
class RobTicketModule(private val view: RobTicketView) {
    @FragmentScope
    @Provides
    fun provideRobTicketView(): RobTicketView = view

    @FragmentScope
    @Provides
    fun provideRobTicketModel(model: RobTicketModel): RobTicketContract = model
}
