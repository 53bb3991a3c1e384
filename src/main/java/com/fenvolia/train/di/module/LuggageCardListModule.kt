/*
 * Binds LuggageCardListContractView, passed in at construction, and exposes LuggageCardListModel
 * as LuggageCardListContractModel from ui.contract. Dagger keeps one of each per FragmentScope
 * component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.model.LuggageCardListModel
import com.fenvolia.train.ui.contract.LuggageCardListContractModel
import com.fenvolia.train.ui.contract.LuggageCardListContractView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class LuggageCardListModule(private val view: LuggageCardListContractView) {
    @FragmentScope
    @Provides
    fun provideLuggageCardListView(): LuggageCardListContractView = view

    @FragmentScope
    @Provides
    fun provideLuggageCardListModel(model: LuggageCardListModel): LuggageCardListContractModel = model
}
