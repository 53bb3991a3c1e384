/*
 * Fragment-scoped model for BluetoothReadyContract with no data calls, holding two lateinit
 * helpers and deferring teardown to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.module.contract.BluetoothReadyContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙准备
 */
@FragmentScope
class BluetoothReadyModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BluetoothReadyContract {
    /**
     * Never assigned in this class; reading it unset throws UninitializedPropertyAccessException,
     * so outside code must set it first.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
