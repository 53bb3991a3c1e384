package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RobTicketNewContract
import com.fenvolia.train.mvp.model.RobTicketNewModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the newer ticket grabbing form: the screen as its view, and its model. */
@Module
class RobTicketNewModule(private val view: RobTicketNewContract.View) {
    @FragmentScope
    @Provides
    fun provideRobTicketNewView(): RobTicketNewContract.View = view

    @FragmentScope
    @Provides
    fun provideRobTicketNewModel(model: RobTicketNewModel): RobTicketNewContract.Model = model
}
