/*
 * The model lists trains for a TicketListRequest, the same request type that
 * MyTripContractModel.ticketList takes. The view shows the result, a no-trains state or a second
 * empty view, or an error message, and can close itself.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 站站添加行程: the view TripStationFragment shows and TripStationPresenter drives */
interface TripStationView : IView {
    fun showNoTrains()

    fun showTicketList(ticketListResponse: TicketListResponse)

    fun showEmptyView2()

    fun closeFragment()

    fun showErrorMessage(msg: String)
}

interface TripStationContract : IModel {
    fun getTripStationList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>
}
