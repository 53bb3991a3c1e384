/*
 * Model for the TransactionCancel fragment that stores the injected repository manager, Gson and
 * Application. It adds no requests, and onDestroy just defers to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.mvp.contract.TransactionCancelFragmentModelApi
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class TransactionCancelFragmentModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), TransactionCancelFragmentModelApi {

    /**
     * Injection fills this field after construction, so reading it before then throws.
     */
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
