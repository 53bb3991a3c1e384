/*
 * Fragment-scoped implementation of BleUseHelpContract.Model that issues no requests; it keeps two
 * lateinit helpers and BaseModel's teardown.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.fenvolia.train.mvp.contract.BleUseHelpContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

/**
 * @Description: 蓝牙使用帮助
 */
@FragmentScope
class BleUseHelpModel(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    BleUseHelpContract.Model {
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
