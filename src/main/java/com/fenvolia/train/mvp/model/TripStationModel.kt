/*
 * Fragment-scoped model that requests a trip's station list from TripService, reusing
 * TicketListRequest and TicketListResponse, the same types TrainTicketListModel sends to
 * TicketService.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.core.contract.TripStationContract
import com.fenvolia.train.mvp.model.TripService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class TripStationModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TripStationContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    /**
     * Teardown handled by BaseModel.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Delegates straight to TripService; the Observable is returned unsubscribed, so the presenter
     * decides threading and disposal.
     */
    override fun getTripStationList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>> {
        return mRepositoryManager.obtainRetrofitService(TripService::class.java).getTripStationList(ticketListRequest)
    }
}
