package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.TicketGrabbingTaskContract
import com.fenvolia.train.core.contract.TicketGrabbingView
import com.fenvolia.train.mvp.model.TicketGrabbingTaskModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of submitting a grabbing task: the screen as its view, and its model. */
@Module
class TicketGrabbingModule(private val view: TicketGrabbingView) {
    @FragmentScope
    @Provides
    fun provideTicketGrabbingTaskView(): TicketGrabbingView = view

    @FragmentScope
    @Provides
    fun provideTicketGrabbingTaskModel(model: TicketGrabbingTaskModel): TicketGrabbingTaskContract = model
}
