/*
 * Fragment-scoped implementation of BluetoothLostHistoryContract.Model that issues no requests,
 * keeping two lateinit helpers and BaseModel's teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.mvp.contract.BluetoothLostHistoryContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙历史丢失
 */
@FragmentScope
class BluetoothLostHistoryModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BluetoothLostHistoryContract.Model {
    /**
     * Nothing in this class assigns it; reading it before outside code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
