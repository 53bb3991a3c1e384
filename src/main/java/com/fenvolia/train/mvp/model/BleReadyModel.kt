/*
 * Fragment-scoped model for BleReadyContract that adds no requests, keeping only two lateinit
 * helpers and BaseModel's teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.mvp.BleReadyContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙准备
 */
@FragmentScope
class BleReadyModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BleReadyContract {
    /**
     * Never assigned in this class; it must be set from outside before use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
