/*
 * Gathers the remote calls for an order's detail screen: detail, fees, pending payments, refund
 * and change flows, coupons, kind policies, ads and order status. Each method gets its Retrofit
 * interface from the repository manager when called and forwards its arguments unchanged to
 * TicketService, CouponService or AdApi. Results come back as Observables of BaseResponse that run
 * only when subscribed. The class keeps no state between calls, so the presenter alone decides
 * their sequence.
 */
package com.fenvolia.train.mvp.model

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.CancelSeatRequest
import com.fenvolia.train.app.entity.request.ConfirmChangeRequest
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.request.RefundTicketOrder
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.entity.response.KindPolicyResponse
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketOrderDetailResponse
import com.fenvolia.train.app.entity.response.TicketOrderFeeResponse
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.app.entity.response.WaitPayResponse
import com.fenvolia.train.core.contract.TicketOrderDetailContract
import com.fenvolia.train.mvp.model.AdApi
import com.fenvolia.train.mvp.model.CouponService
import com.fenvolia.train.mvp.model.TicketService
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel

import io.reactivex.Observable

import java.util.ArrayList
import javax.inject.Inject

/**
 * One instance per FragmentScope component; gson and application are injected as fields after the
 * constructor runs.
 */
@FragmentScope
class TicketOrderDetailModel
@Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), TicketOrderDetailContract {
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var application: Application

    override fun onDestroy() {
        super.onDestroy()
    }

    // This forwards to CouponService the same way TicketGrabbingTaskModel.queryCoupon does.
    override fun queryCoupon(couponRequest: QueryCouponRequest): Observable<BaseResponse<QueryCouponResponse>> {
        return mRepositoryManager.obtainRetrofitService(CouponService::class.java).queryCoupon(couponRequest)

    }

    // Only the order id is sent, and the result is a List of KindPolicyResponse inside
    // BaseResponse.
    override fun queryKindPolicy(orderId: String): Observable<BaseResponse<List<KindPolicyResponse>>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java)
            .queryKindPolicy(orderId)
    }

    // Shares AdApi.loadAds with SplashModel, so both receive an ArrayList of AdResponse for a
    // given place.
    override fun loadAds(place: String): Observable<BaseResponse<ArrayList<AdResponse>>> {
        return mRepositoryManager.obtainRetrofitService(AdApi::class.java).loadAds(place)
    }

    // orderType is passed before orderId, matching the service method's order. Both are Strings,
    // so swapping them at the call site compiles but queries the wrong thing.
    override fun queryOrderDetail(
        orderType: String,
        orderId: String
    ): Observable<BaseResponse<TicketOrderDetailResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java)
            .queryOrderDetail(orderType, orderId)

    }

    // Fees are fetched separately from the detail, keyed only by orderId.
    override fun queryOrderFee(orderId: String): Observable<BaseResponse<TicketOrderFeeResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java)
            .queryOrderFee(orderId)

    }

    // RefundTicketOrder serves both this call and queryRefundList; this one answers with a
    // SeatResponse.
    override fun refundSeat(refundTicketOrder: RefundTicketOrder): Observable<BaseResponse<SeatResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java)
            .refundSeat(refundTicketOrder)

    }

    // cancelSeat and cancelSeatChange take the same CancelSeatRequest and both return
    // SeatResponse, but they reach different TicketService methods. Callers must choose the one
    // that matches the flow being undone.
    override fun cancelSeat(cancelSeatRequest: CancelSeatRequest): Observable<BaseResponse<SeatResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).cancelSeat(cancelSeatRequest)

    }

    // Keyed by orderId, this returns a List of WaitPayResponse inside BaseResponse.
    override fun queryWaitPay(orderId: String): Observable<BaseResponse<List<WaitPayResponse>>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).queryWaitPay(orderId)

    }

    // querySeatChange and applyTicketChange both take a ConfirmChangeRequest; this one returns
    // SeatResponse and the other returns TicketRefundListResponse.
    override fun querySeatChange(request: ConfirmChangeRequest): Observable<BaseResponse<SeatResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).querySeatChange(request)

    }

    override fun cancelSeatChange(cancelSeatRequest: CancelSeatRequest): Observable<BaseResponse<SeatResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).cancelSeatChange(cancelSeatRequest)
    }

    // The parameter named refundTicketOrder is a ConfirmChangeRequest and is forwarded unchanged.
    override fun applyTicketChange(refundTicketOrder: ConfirmChangeRequest): Observable<BaseResponse<TicketRefundListResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).applyTicketChange(refundTicketOrder)

    }

    // Three Strings reach the service in the order orderType, orderId, channelChangesApplyId. The
    // Unit body means only the BaseResponse wrapper carries information.
    override fun confirmChannelChange(
        orderType: String,
        orderId: String,
        channelChangesApplyId: String
    ): Observable<BaseResponse<Unit>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java)
            .confirmChannelChange(orderType, orderId, channelChangesApplyId)

    }

    // Takes the same RefundTicketOrder type as refundSeat but answers with
    // TicketRefundListResponse.
    override fun queryRefundList(refundTicketOrder: RefundTicketOrder): Observable<BaseResponse<TicketRefundListResponse>> {
        return mRepositoryManager.obtainRetrofitService(TicketService::class.java).queryRefundList(refundTicketOrder)
    }

    // Unlike the other order calls, this one goes through AdApi and takes the order number as an
    // Int rather than a String id.
    override fun queryOrderStatus(orderNo: Int): Observable<BaseResponse<Any>> {
        return mRepositoryManager.obtainRetrofitService(AdApi::class.java).queryOrderStatus(orderNo)

    }
}
