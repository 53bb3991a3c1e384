/*
 * Dagger builds this model per fragment scope. It declares no network calls, receives Gson and
 * Application by field injection after construction, and passes destruction to BaseModel.
 */
package com.fenvolia.train.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.core.contract.RobTicketCancelContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class RobTicketCancelModel @Inject
constructor(repositoryManager: IRepositoryManager): BaseModel(
        repositoryManager), RobTicketCancelContract.Model {
        @Inject
        lateinit var gson: Gson
        @Inject
        lateinit var application: Application

        // Adds nothing beyond BaseModel.onDestroy. Any cleanup added here should keep the super
        // call.
        override fun onDestroy() {
                super.onDestroy()
        }
}
