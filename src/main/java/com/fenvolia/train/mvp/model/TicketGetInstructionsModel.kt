/*
 * Declares a fragment-scoped model implementing TicketGetInstructionsContract that carries the
 * repository manager, Gson and Application and defines no data calls.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.core.contract.TicketGetInstructionsContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

/**
 * One instance per FragmentScope component; reading either lateinit field before injection throws.
 */
@FragmentScope
class TicketGetInstructionsModel
@Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TicketGetInstructionsContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }


}
