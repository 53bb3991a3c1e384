/*
 * Binds the trading-closed view passed to the constructor and the trading-closed model, as
 * TradingClosedModelApi, for one fragment-scoped component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.TradingClosedModelApi
import com.fenvolia.train.mvp.contract.TradingClosedView
import com.fenvolia.train.mvp.model.TradingClosedModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** TradingClosedFragment: its view and model */
@Module
class TradingModule(private val view: TradingClosedView) {
    @FragmentScope
    @Provides
    fun provideTradingClosedView(): TradingClosedView = view

    /**
     * Injection points typed TradingClosedModelApi receive this model.
     */
    @FragmentScope
    @Provides
    fun provideTradingClosedModel(model: TradingClosedModel): TradingClosedModelApi = model
}
