/*
 * Loads seat data through two TicketService calls, one for a seat order item and one for seats.
 * The presenter subscribes to the returned Observables. Nothing here links the two calls, so any
 * ordering between them is left to the caller.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.SeatRequest
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.ticket.SeatOrderItemRequest
import com.fenvolia.train.app.entity.ticket.SeatOrderItemResponse
import com.fenvolia.train.feature.contract.TicketInformationContract.Model as TicketInformationContract
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable
import javax.inject.Inject

/**
 * Dagger keeps one per FragmentScope component and fills gson and application after construction.
 */
@FragmentScope
class TicketInformationModel
@Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TicketInformationContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // Forwards the SeatOrderItemRequest to TicketService unchanged and returns its typed
    // SeatOrderItemResponse.
    override fun querySeatOrderItem(seatOrderItemRequest: SeatOrderItemRequest): Observable<BaseResponse<SeatOrderItemResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java)
            .querySeatOrderItem(seatOrderItemRequest)
    }


    // Takes a SeatRequest and returns SeatResponse, the same response type that several
    // TicketOrderDetailModel calls use.
    override fun querySeat(seatRequest: SeatRequest): Observable<BaseResponse<SeatResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).querySeat(seatRequest)
    }


}
