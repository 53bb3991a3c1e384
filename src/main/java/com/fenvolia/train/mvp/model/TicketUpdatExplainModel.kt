/*
 * Fragment-scoped model behind its contract with no request methods; Dagger supplies the
 * repository manager by constructor and Gson and the Application by field injection.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.feature.contract.TicketUpdatExplainContract.Model as TicketUpdatExplainContract2
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class TicketUpdatExplainModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TicketUpdatExplainContract2 {
    /**
     * Read only after injection, since a lateinit property throws if accessed earlier.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
