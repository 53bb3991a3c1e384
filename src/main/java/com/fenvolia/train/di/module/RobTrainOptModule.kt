package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.RobTrainOptContract
import com.fenvolia.train.mvp.model.RobTrainOptModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of choosing trains in the newer grabbing form: the screen as its view, and its model. */
@Module
class RobTrainOptModule(private val view: RobTrainOptContract.RobTrainOptView) {
    @FragmentScope
    @Provides
    fun provideRobTrainOptView(): RobTrainOptContract.RobTrainOptView = view

    @FragmentScope
    @Provides
    fun provideRobTrainOptModel(model: RobTrainOptModel): RobTrainOptContract.Model = model
}
