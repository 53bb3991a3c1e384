package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.RobTrainNumberSelectContract
import com.fenvolia.train.mvp.model.RobTrainNumberSelectModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of choosing the trains of a grabbing task: the screen as its view, and its model. */
@Module
class RobTrainNumberSelectModule(private val view: RobTrainNumberSelectContract.RobTrainNumberSelectView) {
    @FragmentScope
    @Provides
    fun provideRobTrainNumberSelectView(): RobTrainNumberSelectContract.RobTrainNumberSelectView = view

    @FragmentScope
    @Provides
    fun provideRobTrainNumberSelectModel(model: RobTrainNumberSelectModel): RobTrainNumberSelectContract.Model = model
}
