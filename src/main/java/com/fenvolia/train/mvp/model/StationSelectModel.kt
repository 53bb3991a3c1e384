/*
 * Queries a ticket list by passing a TicketListRequest to the TrainService Retrofit interface. It
 * returns an Observable of BaseResponse with a TicketListResponse, which the presenter subscribes
 * to.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.mvp.contract.StationSelectContract.Model as StationSelectContract
import com.fenvolia.train.mvp.model.TrainService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

/**
 * Scoped per FragmentScope component. gson and application are field-injected after the
 * constructor and throw if read earlier.
 */
@FragmentScope
class StationSelectModel
@Inject
constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), StationSelectContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // The request is forwarded exactly as the caller built it; this model adds no defaults or
    // checks.
    override fun queryTicketList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>> {
        return mRepositoryManager.obtainRetrofitService(TrainService::class.java)
            .queryTicketList(ticketListRequest)
    }

}
