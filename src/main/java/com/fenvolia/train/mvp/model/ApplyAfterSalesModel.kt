/*
 * Model for the ApplyAfterSales screen that keeps the injected repository manager, Gson and
 * Application. It declares no requests of its own, and onDestroy passes straight to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.mvp.contract.ApplyAfterSalesModelApi
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class ApplyAfterSalesModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ApplyAfterSalesModelApi {

    /**
     * Injection sets this field after construction, so reading it earlier throws.
     */
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
