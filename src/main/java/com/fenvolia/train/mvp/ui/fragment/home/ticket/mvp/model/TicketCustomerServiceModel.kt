/*
 * Model for the value-added service screen, built by Dagger once per fragment scope from the
 * repository manager. Gson and Application are injected into fields after construction, so they
 * can only be used once injection has finished.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.fenvolia.train.mvp.ui.fragment.home.ticket.contract.service.TicketCustomerServiceModelContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import javax.inject.Inject

@FragmentScope
class TicketCustomerServiceModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TicketCustomerServiceModelContract {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
