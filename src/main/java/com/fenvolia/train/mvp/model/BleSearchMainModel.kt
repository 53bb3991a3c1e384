/*
 * Fragment-scoped implementation of BleSearchMainContract.Model that defines no data calls, only
 * two lateinit helpers and a pass-through teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.mvp.contract.BleSearchMainContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙首页搜索
 */
@FragmentScope
class BleSearchMainModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BleSearchMainContract.Model {
    /**
     * Never assigned in this class; reading it before outside code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
