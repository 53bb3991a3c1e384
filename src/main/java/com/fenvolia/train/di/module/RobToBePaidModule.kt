package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.RobToBePaidContract
import com.fenvolia.train.mvp.model.RobToBePaidModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of a grabbing task waiting for payment: the screen as its view, and its model. */
@Module
class RobToBePaidModule(private val view: RobToBePaidContract.RobToBePaidView) {
    @FragmentScope
    @Provides
    fun provideRobToBePaidView(): RobToBePaidContract.RobToBePaidView = view

    @FragmentScope
    @Provides
    fun provideRobToBePaidModel(model: RobToBePaidModel): RobToBePaidContract.Model = model
}
