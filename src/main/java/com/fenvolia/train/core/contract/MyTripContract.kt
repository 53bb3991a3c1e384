/*
 * The model covers the trip screen's requests: a ticket lookup, the full trip list, two reminder
 * calls that take the same request type, ticket cancellation by id and syncing a trip by id. The
 * view shows the trips or an empty state, the ticket detail, the remind status and errors with a
 * code and a message. It also exposes its Fragment.
 */
package com.fenvolia.train.core.contract

import androidx.fragment.app.Fragment
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.RemindTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.AllTripListResponse
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 我的行程: the view MyTripFragment shows and MyTripPresenter drives */
interface MyTripView : IView {
    fun showEmptyState()

    fun asFragment(): Fragment

    fun refreshTrips()

    fun showTrips(list: ArrayList<AllTripListResponse>)

    fun setRemindStatus(status: String)

    fun toggleSelectIcon()

    fun showTicketDetail(response: TicketListResponse)

    /**
     * Marks a trip by its position in the list, not by its trip id.
     */
    fun markSynced(position: Int)

    fun showError(code: String, msg: String)

    fun shareTrip()

    fun hideBottomBar()
}

interface MyTripContractModel : IModel {
    fun ticketList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>

    fun allTripList(): Observable<BaseResponse<ArrayList<AllTripListResponse>>>

    fun remindTrip(remindTripRequest: RemindTripRequest): Observable<BaseResponse<Any>>

    fun sendReminder(remindTripRequest: RemindTripRequest): Observable<BaseResponse<Any>>

    fun cancelTicket(id: String): Observable<BaseResponse<Any>>

    fun syncTrip(tripId: String): Observable<BaseResponse<Any>>
}
