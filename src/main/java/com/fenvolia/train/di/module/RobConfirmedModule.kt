package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RobConfirmedView
import com.fenvolia.train.core.contract.RobToBeConfirmedContract
import com.fenvolia.train.mvp.model.RobToBeConfirmedModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of a grabbing task waiting for confirmation: the screen as its view, and its model. */
@Module
class RobConfirmedModule(private val view: RobConfirmedView) {
    @FragmentScope
    @Provides
    fun provideRobToBeConfirmedView(): RobConfirmedView = view

    @FragmentScope
    @Provides
    fun provideRobToBeConfirmedModel(model: RobToBeConfirmedModel): RobToBeConfirmedContract = model
}
