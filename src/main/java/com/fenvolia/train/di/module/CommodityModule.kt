/*
 * Dagger module for the transaction cancel screen: it returns the view it was built with, and
 * takes the concrete model, which Dagger must be able to supply, to return it as its API
 * interface.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.TransactionCancelFragmentModelApi
import com.fenvolia.train.mvp.contract.TransactionCancelView
import com.fenvolia.train.mvp.model.TransactionCancelFragmentModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** TransactionCancelFragmentFragment: its view and model */
@Module
class CommodityModule(private val view: TransactionCancelView) {
    @FragmentScope
    @Provides
    fun provideTransactionCancelView(): TransactionCancelView = view

    @FragmentScope
    @Provides
    fun provideTransactionCancelModel(model: TransactionCancelFragmentModel): TransactionCancelFragmentModelApi = model
}
