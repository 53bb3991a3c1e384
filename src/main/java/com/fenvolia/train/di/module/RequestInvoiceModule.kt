/*
 * Gives a fragment-scoped Dagger component the view passed to the constructor and the
 * invoice-request model under its contract type.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RequestInvoiceContract
import com.fenvolia.train.core.contract.RequestInvoiceView
import com.fenvolia.train.mvp.model.RequestInvoiceModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** RequestInvoiceFragment: its view and model */
@Module
class RequestInvoiceModule(private val view: RequestInvoiceView) {
    @FragmentScope
    @Provides
    fun provideRequestInvoiceView(): RequestInvoiceView = view

    /**
     * Dagger builds the model argument, and the return type makes it injectable as the contract.
     */
    @FragmentScope
    @Provides
    fun provideRequestInvoiceModel(model: RequestInvoiceModel): RequestInvoiceContract = model
}
