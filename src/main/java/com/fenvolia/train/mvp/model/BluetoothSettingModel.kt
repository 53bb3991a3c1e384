/*
 * Fragment-scoped model for BluetoothSettingContract that issues no requests, holding only two
 * lateinit helpers and deferring teardown to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.module.contract.BluetoothSettingContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙设置
 */
@FragmentScope
class BluetoothSettingModel(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), BluetoothSettingContract {
    /**
     * Not assigned here; it must be set from outside before it is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
