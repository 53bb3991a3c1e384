package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RobPayResultContract
import com.fenvolia.train.mvp.model.RobPayResultModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the result of paying for a grabbing task: the screen as its view, and its model. */
@Module
class RobPayResultModule(private val view: RobPayResultContract.View) {
    @FragmentScope
    @Provides
    fun provideRobPayResultView(): RobPayResultContract.View = view

    @FragmentScope
    @Provides
    fun provideRobPayResultModel(model: RobPayResultModel): RobPayResultContract.Model = model
}
