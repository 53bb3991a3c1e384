/*
 * Fragment-scoped model for its contract that makes no calls; its state is BaseModel's repository
 * manager plus the field-injected Gson and Application.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.core.contract.WebProcotolContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class WebProcotolModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WebProcotolContract {
    /**
     * Must not be read before injection.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
