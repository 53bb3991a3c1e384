/*
 * Binds the MoneyBagView passed in at construction and exposes the Dagger-built MoneyBagModel as
 * MoneyBagContractModel, with one instance of each per FragmentScope component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.MoneyBagContractModel
import com.fenvolia.train.contract.mvp.MoneyBagView
import com.fenvolia.train.mvp.model.MoneyBagModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class MoneyBagModule(private val view: MoneyBagView) {
    @FragmentScope
    @Provides
    fun provideMoneyBagView(): MoneyBagView = view

    @FragmentScope
    @Provides
    fun provideMoneyBagModel(model: MoneyBagModel): MoneyBagContractModel = model
}
