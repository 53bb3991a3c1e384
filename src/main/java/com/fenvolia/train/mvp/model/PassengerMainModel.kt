/*
 * Model for the passenger main screen. It declares no data calls and only holds injected helpers,
 * and Dagger creates one instance per fragment scope.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.contract.mvp.PassengerMainModel as PassengerMainModelContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import javax.inject.Inject

/**
 * ================================================
 * 乘车人Model
 */

@FragmentScope
class PassengerMainModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PassengerMainModelContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    // Delegates straight to BaseModel's teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}
