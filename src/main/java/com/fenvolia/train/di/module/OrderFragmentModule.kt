/*
 * The contract and the implementation are both called AllOrderModel, so the implementation is
 * imported as AllOrderModelImpl.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.AllOrderModel
import com.fenvolia.train.contract.mvp.AllOrderView
import com.fenvolia.train.mvp.model.AllOrderModel as AllOrderModelImpl
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** AllOrderFragment: its view and model */
@Module
class OrderFragmentModule(private val view: AllOrderView) {
    @FragmentScope
    @Provides
    fun provideAllOrderView(): AllOrderView = view

    /**
     * Dagger builds the implementation and callers receive it as the contract type.
     */
    @FragmentScope
    @Provides
    fun provideAllOrderModel(model: AllOrderModelImpl): AllOrderModel = model
}
