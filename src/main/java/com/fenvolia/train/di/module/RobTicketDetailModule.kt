package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RobTicketDetailContract
import com.fenvolia.train.mvp.model.RobTicketDetailModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of a grabbing task's detail: the screen as its view, and its model. */
@Module
class RobTicketDetailModule(private val view: RobTicketDetailContract.View) {
    @FragmentScope
    @Provides
    fun provideRobTicketDetailView(): RobTicketDetailContract.View = view

    @FragmentScope
    @Provides
    fun provideRobTicketDetailModel(model: RobTicketDetailModel): RobTicketDetailContract.Model = model
}
