/*
 * Binds the transaction-complete view and model for a fragment-scoped component; the model class
 * is imported under an alias because the contract interface has the same simple name.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.TransactionCompleteModel
import com.fenvolia.train.mvp.contract.TransactionCompleteView
import com.fenvolia.train.mvp.model.TransactionCompleteModel as TransactionCompleteModelImpl
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** TransactionCompleteFragment: its view and model */
@Module
class TransactionCompleteModule(private val view: TransactionCompleteView) {
    @FragmentScope
    @Provides
    fun provideTransactionCompleteView(): TransactionCompleteView = view

    /**
     * The parameter is the concrete class and the return type is the contract interface.
     */
    @FragmentScope
    @Provides
    fun provideTransactionCompleteModel(model: TransactionCompleteModelImpl): TransactionCompleteModel = model
}
