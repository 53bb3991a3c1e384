/*
 * Model behind the purchase-failure status screen. Dagger builds one instance per fragment scope,
 * and the model issues no requests of its own.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.core.contract.OrderFailStatusModelContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * ================================================
 * 购票失败状态Model
 */

@FragmentScope
class OrderFailStatusModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), OrderFailStatusModelContract {
    // Dagger sets these fields after the constructor runs, so reading gson or application before
    // injection throws UninitializedPropertyAccessException.
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
