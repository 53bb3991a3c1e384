/*
 * Fragment-scoped MVP model that issues no requests itself: Dagger builds it through the
 * constructor, then injects Gson and the Application into its fields.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.feature.contract.TicketTimeTableContract.Model as TicketTimeTableContract
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class TicketTimeTableModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TicketTimeTableContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * Adds no cleanup of its own; only runs BaseModel's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
