/*
 * The view key is BaggageView, filled from the constructor, and OneSelfLaggageModel is bound to
 * OneSelfLaggageContractModel. Names are used as spelled; each is kept once per FragmentScope
 * component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.BaggageView
import com.fenvolia.train.core.contract.OneSelfLaggageContractModel
import com.fenvolia.train.mvp.model.OneSelfLaggageModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class OneSelfBaggageModule(private val view: BaggageView) {
    @FragmentScope
    @Provides
    fun provideOneSelfLaggageView(): BaggageView = view

    @FragmentScope
    @Provides
    fun provideOneSelfLaggageModel(model: OneSelfLaggageModel): OneSelfLaggageContractModel = model
}
