/*
 * Fragment-scoped model that loads a ticket list by handing a TicketListRequest to TicketService;
 * Gson and the Application are field-injected by Dagger after the constructor runs.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.contract.mvp.TrainTicketListModel as TrainTicketListContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class TrainTicketListModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TrainTicketListContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * Relies on BaseModel for teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * No transformation: the caller receives TicketService's Observable, the request is made when
     * it subscribes, and failures reach the subscriber through onError.
     */
    override fun getTicketList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).getTicketList(ticketListRequest)
    }
}
