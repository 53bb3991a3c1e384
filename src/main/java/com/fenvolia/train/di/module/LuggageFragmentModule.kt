/*
 * Binds the LuggageView passed to the constructor and makes AddLuggageModel answer for the
 * LuggageModel contract in contract.api, each scoped to one FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.api.LuggageModel
import com.fenvolia.train.contract.api.LuggageView
import com.fenvolia.train.mvp.model.AddLuggageModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class LuggageFragmentModule(private val view: LuggageView) {
    @FragmentScope
    @Provides
    fun provideAddLuggageView(): LuggageView = view

    @FragmentScope
    @Provides
    fun provideAddLuggageModel(model: AddLuggageModel): LuggageModel = model
}
