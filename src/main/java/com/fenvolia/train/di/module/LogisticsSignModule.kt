/*
 * Binds LogisticsSignContractView from the constructor and LogisticsSignModel as
 * LogisticsSignContractModel, using the ui.contract types, with one scoped instance of each for
 * every FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.model.LogisticsSignModel
import com.fenvolia.train.ui.contract.LogisticsSignContractModel
import com.fenvolia.train.ui.contract.LogisticsSignContractView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class LogisticsSignModule(private val view: LogisticsSignContractView) {
    @FragmentScope
    @Provides
    fun provideLogisticsSignView(): LogisticsSignContractView = view

    @FragmentScope
    @Provides
    fun provideLogisticsSignModel(model: LogisticsSignModel): LogisticsSignContractModel = model
}
