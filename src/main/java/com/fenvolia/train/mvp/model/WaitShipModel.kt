/*
 * Model for the WaitShip screen that carries the injected repository manager, Gson and
 * Application. It adds no requests, and onDestroy only calls BaseModel's.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * The contract is named in full because its simple name matches this class.
 */
@FragmentScope
class WaitShipModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), com.fenvolia.train.mvp.contract.WaitShipModel {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
