/*
 * Dagger builds this model per fragment scope. It declares no requests, keeps field-injected Gson
 * and Application instances, and forwards destruction to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.core.contract.RequestInvoiceContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class RequestInvoiceModel @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), RequestInvoiceContract {
        @Inject
        lateinit var gson: Gson
        @Inject
        lateinit var application: Application

        // Adds nothing to BaseModel's teardown. Any cleanup added here should keep the super call.
        override fun onDestroy() {
                super.onDestroy()
        }
}
