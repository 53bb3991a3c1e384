/*
 * Model for the ApplyAfterSalesDetail screen, built on BaseModel with the injected repository
 * manager, Gson and Application. It adds no requests, and its onDestroy simply calls BaseModel's.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.mvp.contract.ApplyAfterSalesDetailModelApi
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class ApplyAfterSalesDetailModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ApplyAfterSalesDetailModelApi {

    /**
     * Injection fills this lateinit field after the constructor runs, so reading it before that
     * throws.
     */
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
