/*
 * Fragment-scoped model for the payment result screen. It has no data methods and only holds the
 * injected helpers.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.feature.contract.PayResultModel as PayResultModelContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * ================================================
 * 支付结果Model
 */

@FragmentScope
class PayResultModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PayResultModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // Only forwards to BaseModel's teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}
