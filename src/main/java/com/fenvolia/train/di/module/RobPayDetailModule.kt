package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RobPayDetailContract
import com.fenvolia.train.mvp.model.RobPayDetailModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of paying for a grabbing task: the screen as its view, and its model. */
@Module
class RobPayDetailModule(private val view: RobPayDetailContract.View) {
    @FragmentScope
    @Provides
    fun provideRobPayDetailView(): RobPayDetailContract.View = view

    @FragmentScope
    @Provides
    fun provideRobPayDetailModel(model: RobPayDetailModel): RobPayDetailContract.Model = model
}
