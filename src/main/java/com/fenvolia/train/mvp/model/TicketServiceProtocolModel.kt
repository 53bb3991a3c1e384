/*
 * Declares a fragment-scoped model for the service protocol screen that holds the repository
 * manager plus injected Gson and Application and exposes no remote calls.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.feature.contract.TicketServiceProtocolContract.Model as TicketServiceProtocolContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * One per FragmentScope component; gson and application are set by field injection after
 * construction and throw if read sooner.
 */
@FragmentScope
class TicketServiceProtocolModel
@Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TicketServiceProtocolContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }


}
