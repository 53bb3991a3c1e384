/*
 * Fragment-scoped model for BluetoothRingContract that makes no requests; it keeps two lateinit
 * helpers and a teardown that only calls BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.module.contract.BluetoothRingContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙设备响铃
 */
@FragmentScope
class BluetoothRingModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BluetoothRingContract {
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
