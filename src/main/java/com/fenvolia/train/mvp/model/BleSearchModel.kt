/*
 * Fragment-scoped implementation of BleSearchContract.Model with no requests, holding two lateinit
 * helpers and deferring teardown to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.mvp.contract.BleSearchContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙搜索
 */
@FragmentScope
class BleSearchModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BleSearchContract.Model {
    /**
     * Nothing here assigns it, so it must be set externally before use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
