/*
 * Model for the TransactionComplete screen that holds the injected repository manager, Gson and
 * Application. It has no request methods, and onDestroy defers to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * The contract interface is written fully qualified because it shares this class's simple name.
 */
@FragmentScope
class TransactionCompleteModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), com.fenvolia.train.mvp.contract.TransactionCompleteModel {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
