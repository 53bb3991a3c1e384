/*
 * Declares a fragment-scoped model that holds the repository manager, Gson and Application but
 * exposes no data calls of its own.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.mvp.contract.Station2StationContract.Model as Station2StationContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * Built once per FragmentScope component; the lateinit fields become readable only after field
 * injection.
 */
@FragmentScope
class Station2StationModel
@Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), Station2StationContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
