/*
 * Binds OtherUserBaggageView from the constructor and bridges two classes both named
 * OtherUserBaggageModel, the mvp.model implementation and the contract.mvp interface.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.OtherUserBaggageModel
import com.fenvolia.train.contract.mvp.OtherUserBaggageView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class OtherUserBaggageModule(private val view: OtherUserBaggageView) {
    @FragmentScope
    @Provides
    fun provideOtherUserBaggageView(): OtherUserBaggageView = view

    /**
     * The implementation is written with its full package because the short name already means the
     * contract.
     */
    @FragmentScope
    @Provides
    fun provideOtherUserBaggageModel(model: com.fenvolia.train.mvp.model.OtherUserBaggageModel): OtherUserBaggageModel = model
}
