/*
 * Exposes the logistics-post view passed at construction and LogisticsPostModel through
 * LogisticsPostContractModel; both contract types come from the ui.contract package, and each is
 * kept once per FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.model.LogisticsPostModel
import com.fenvolia.train.ui.contract.LogisticsPostContractModel
import com.fenvolia.train.ui.contract.LogisticsPostContractView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class LogisticsPostModule(private val view: LogisticsPostContractView) {
    @FragmentScope
    @Provides
    fun provideLogisticsPostView(): LogisticsPostContractView = view

    @FragmentScope
    @Provides
    fun provideLogisticsPostModel(model: LogisticsPostModel): LogisticsPostContractModel = model
}
