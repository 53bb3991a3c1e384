/*
 * Fragment-scoped model for BluetoothSearchContract with no network calls; it carries two lateinit
 * helpers and BaseModel's teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.module.contract.BluetoothSearchContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙搜索
 */
@FragmentScope
class BluetoothSearchModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BluetoothSearchContract {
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
