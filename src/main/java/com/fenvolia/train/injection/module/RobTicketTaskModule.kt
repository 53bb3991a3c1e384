package com.fenvolia.train.injection.module

import com.fenvolia.train.core.contract.RobTicketTaskContract
import com.fenvolia.train.core.contract.RobTicketTaskView
import com.fenvolia.train.mvp.model.RobTicketTaskModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of a running grabbing task: the screen as its view, and its model. */
@Module
class RobTicketTaskModule(private val view: RobTicketTaskView) {
    @FragmentScope
    @Provides
    fun provideRobTicketTaskView(): RobTicketTaskView = view

    @FragmentScope
    @Provides
    fun provideRobTicketTaskModel(model: RobTicketTaskModel): RobTicketTaskContract = model
}
