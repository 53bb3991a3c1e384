/*
 * Fragment-scoped model for BleMoreContract with no data calls; it holds two lateinit helpers and
 * defers teardown entirely to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.contract.mvp.BleMoreContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙更多
 */
@FragmentScope
class BleMoreModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BleMoreContract {
    /**
     * Never assigned here; reading it before outside code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gson: Gson
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
