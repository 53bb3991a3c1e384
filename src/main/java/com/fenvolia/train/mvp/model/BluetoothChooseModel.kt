/*
 * Fragment-scoped implementation of BluetoothChooseContract.Model with no data calls, only two
 * lateinit helpers and a teardown that just calls BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.mvp.contract.BluetoothChooseContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙选择
 */
@FragmentScope
class BluetoothChooseModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BluetoothChooseContract.Model {
    /**
     * Not assigned here; reading it before outside code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
