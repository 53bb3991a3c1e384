/*
 * Binds PayResultContractView from the constructor and exposes the fully qualified mvp.model
 * PayResultModel as the feature.contract PayResultModel.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.PayResultContractView
import com.fenvolia.train.feature.contract.PayResultModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class PayResultModule(private val view: PayResultContractView) {
    @FragmentScope
    @Provides
    fun providePayResultView(): PayResultContractView = view

    @FragmentScope
    @Provides
    fun providePayResultModel(model: com.fenvolia.train.mvp.model.PayResultModel): PayResultModel = model
}
