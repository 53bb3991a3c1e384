/*
 * Fragment-scoped model for BusinessServiceContract with no data calls; it keeps two lateinit
 * helpers and a pass-through teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.module.contract.BusinessServiceContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 业务服务
 */
@FragmentScope
class BusinessServiceModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BusinessServiceContract {
    /**
     * Never assigned in this class, so reading it unset throws
     * UninitializedPropertyAccessException; outside code must set it first.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
