/*
 * Fragment-scoped model for BleSearchDeviceContract with no network calls; it carries two lateinit
 * helpers and relies on BaseModel for teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.mvp.BleSearchDeviceContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙搜索设备
 */
@FragmentScope
class BleSearchDeviceModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BleSearchDeviceContract {
    /**
     * Never assigned here, so it must be set from outside before it is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
