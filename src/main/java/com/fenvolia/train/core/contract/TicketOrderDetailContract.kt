/*
 * The model makes each request of the order detail screen: the order and its fees, refunds, seat
 * cancellation, changes, channel-change confirmation, coupons, policies and ads. Each request
 * returns an RxJava Observable of BaseResponse. The view is handed one result type at a time and
 * can open a SupportFragment. Failures of refunds and of pre-change checks pass the whole
 * BaseResponse, not only its payload.
 */
package com.fenvolia.train.core.contract

import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.CancelSeatRequest
import com.fenvolia.train.app.entity.request.ConfirmChangeRequest
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.request.RefundTicketOrder
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.entity.response.KindPolicyResponse
import com.fenvolia.train.app.entity.response.Passenger
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketOrderDetailResponse
import com.fenvolia.train.app.entity.response.TicketOrderFeeResponse
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.app.entity.response.WaitPayResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import me.yokeyword.fragmentation.SupportFragment
import java.util.ArrayList

/** Model side of a ticket order's detail: the order, its fees, refunds, changes, coupons and ads. */
interface TicketOrderDetailContract : IModel {
    fun queryCoupon(couponRequest: QueryCouponRequest): Observable<BaseResponse<QueryCouponResponse>>

    /**
     * Returns a read-only List, but showKindPolicy takes a MutableList, so the presenter has to
     * convert between them.
     */
    fun queryKindPolicy(orderId: String): Observable<BaseResponse<List<KindPolicyResponse>>>

    fun loadAds(place: String): Observable<BaseResponse<ArrayList<AdResponse>>>

    /**
     * Order type and order id are both strings. confirmChannelChange takes the same pair plus the
     * change application id.
     */
    fun queryOrderDetail(orderType: String, orderId: String): Observable<BaseResponse<TicketOrderDetailResponse>>

    fun queryOrderFee(orderId: String): Observable<BaseResponse<TicketOrderFeeResponse>>

    /**
     * refundSeat, cancelSeat, querySeatChange and cancelSeatChange all answer with SeatResponse,
     * the type that refreshOrderStatus and onSeatChanged accept.
     */
    fun refundSeat(refundTicketOrder: RefundTicketOrder): Observable<BaseResponse<SeatResponse>>

    fun cancelSeat(cancelSeatRequest: CancelSeatRequest): Observable<BaseResponse<SeatResponse>>

    fun queryWaitPay(orderId: String): Observable<BaseResponse<List<WaitPayResponse>>>

    fun querySeatChange(request: ConfirmChangeRequest): Observable<BaseResponse<SeatResponse>>

    fun cancelSeatChange(cancelSeatRequest: CancelSeatRequest): Observable<BaseResponse<SeatResponse>>

    /**
     * Answers with TicketRefundListResponse, the same type that queryRefundList returns and that
     * showRefundDesc and showChangeDescSuccess accept.
     */
    fun applyTicketChange(refundTicketOrder: ConfirmChangeRequest): Observable<BaseResponse<TicketRefundListResponse>>

    /**
     * The payload is Unit, so a success carries no data beyond the response itself.
     */
    fun confirmChannelChange(orderType: String, orderId: String, channelChangesApplyId: String): Observable<BaseResponse<Unit>>

    fun queryRefundList(refundTicketOrder: RefundTicketOrder): Observable<BaseResponse<TicketRefundListResponse>>

    /**
     * The order number here is an Int, unlike the String order ids of the other requests.
     */
    fun queryOrderStatus(orderNo: Int): Observable<BaseResponse<Any>>
}

/** View side of a ticket order's detail. */
interface TicketOrderDetailView : IView {
    fun getContext(): Context

    fun startFragment(fragment: SupportFragment)

    fun showOrderDetail(response: TicketOrderDetailResponse)

    fun showErrorMessage(it: String)

    fun showCouponResult(response: QueryCouponResponse?)

    /**
     * Takes an ArrayList, while queryWaitPay returns a plain List.
     */
    fun showWaitPayFee(it: ArrayList<WaitPayResponse>)

    fun showPayCountdown(l: Long)

    fun showOrderFee(it: TicketOrderFeeResponse)

    fun showRefundDesc(date: TicketRefundListResponse)

    fun showChangeDescSuccess(date: TicketRefundListResponse)

    fun refreshOrderStatus(data: SeatResponse)

    fun onSeatChanged(data: SeatResponse)

    fun showRefundTicketFail(responseBaseModel: BaseResponse<SeatResponse>)

    fun showKindPolicy(list: MutableList<KindPolicyResponse>)

    fun postRefreshMessage(msg: String)

    /**
     * Gets the toggled passenger, its new check state and the full list, so the view sees both the
     * change and the whole set.
     */
    fun onPassengerChecked(checkState: Boolean, item: Passenger, passengers: ArrayList<Passenger>)

    fun showBeforeChangeCheckFail(responseBaseModel: BaseResponse<Any>)

    fun showChangePassengers(passengers: ArrayList<Passenger>)

    fun showAdBanner(adResponses: ArrayList<AdResponse>)

    fun onRequestComplete()
}
