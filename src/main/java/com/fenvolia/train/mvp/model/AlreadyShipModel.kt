/*
 * Model for the AlreadyShip screen that holds the injected repository manager, Gson and
 * Application. It defines no requests of its own, and onDestroy only defers to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.mvp.contract.AlreadyShipModelApi
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class AlreadyShipModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AlreadyShipModelApi {

    /**
     * This field is set by injection after construction, so reading it any earlier throws.
     */
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
