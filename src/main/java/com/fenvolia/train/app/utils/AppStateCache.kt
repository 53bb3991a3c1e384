package com.fenvolia.train.app.utils

import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.entity.response.CouponResponse
import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.mvp.model.CommentApiService
import com.fenvolia.train.mvp.model.CouponService
import io.reactivex.Observable

/**
 * The mall orders' and coupons' shared state: whether the order and refund lists must reload, and the
 * order, logistics, refund and coupon requests their screens make. setNeedRefresh and setRefreshNeeded
 * set one flag; orderDetail and fetchOrderDetail, fedexDetail and fetchLogistics, fetchAftersale and
 * getAftersaleInfo, handleRefund and the refund's confirmRefund are one request each.
 */
object AppStateCache {
    private var needRefresh = false

    /** the after-sale list reloads when it shows again */
    @JvmStatic
    var refundShouldRefresh = false

    @JvmStatic
    fun getNeedRefresh(): Boolean = needRefresh

    @JvmStatic
    fun setNeedRefresh(refresh: Boolean) {
        needRefresh = refresh
    }

    @JvmStatic
    fun setRefreshNeeded(refresh: Boolean) = setNeedRefresh(refresh)

    /** a refund was requested: the after-sale list reloads */
    @JvmStatic
    fun setRefundSubmitted(submitted: Boolean) {
        if (submitted) refundShouldRefresh = true
    }

    /** a refund waits for its answer: the order list reloads */
    @JvmStatic
    fun setRefundPending(pending: Boolean) {
        if (pending) needRefresh = true
    }

    private fun comments(context: Context) = context.retrofitService(CommentApiService::class.java)

    @JvmStatic
    fun orderDetail(context: Context, orderType: Any?, orderId: Any?): Observable<BaseResponse<OrderDetailResponse>> =
        comments(context).getOrderDetail(orderType.toString(), orderId.toString())

    @JvmStatic
    fun fetchOrderDetail(context: Context, orderType: Any?, orderId: Any?) = orderDetail(context, orderType, orderId)

    @JvmStatic
    fun cancelOrder(context: Context, orderType: Any?, orderId: Any?, cancelReason: String?): Observable<BaseResponse<Any>> =
        comments(context).cancelOrder(orderType.toString(), orderId.toString(), cancelReason)

    /** deletes an order */
    @JvmStatic
    fun updateOrderStatus(context: Context, orderType: Any?, orderId: Any?): Observable<BaseResponse<Any>> =
        comments(context).deleteOrder(orderType.toString(), orderId.toString())

    @JvmStatic
    fun urgeOrder(context: Context, orderType: Any?, orderId: Any?): Observable<BaseResponse<Any>> =
        comments(context).urgeOrder(orderType.toString(), orderId.toString())

    @JvmStatic
    fun fedexDetail(context: Context, id: Any?): Observable<BaseResponse<FedexDetailResponse>> =
        comments(context).getFedexDetail(id.toString())

    @JvmStatic
    fun fetchLogistics(context: Context, fedexNum: Any?) = fedexDetail(context, fedexNum)

    @JvmStatic
    fun fetchAftersale(context: Context, id: Any?): Observable<BaseResponse<AftersaleResponse>> =
        comments(context).getAftersale(id.toString())

    @JvmStatic
    fun getAftersaleInfo(context: Context, id: Any?) = fetchAftersale(context, id)

    @JvmStatic
    fun cancelRefund(context: Context, id: Any?): Observable<BaseResponse<Boolean>> =
        comments(context).cancelRefund(id.toString())

    @JvmStatic
    fun handleRefund(context: Context, id: Any?): Observable<BaseResponse<Boolean>> =
        comments(context).confirmRefund(id.toString())

    @JvmStatic
    fun getCoupons(context: Context): Observable<BaseResponse<CouponResponse>> =
        context.retrofitService(CouponService::class.java).getCoupons()

    @JvmStatic
    fun getCouponDetails(context: Context, type: Any?, page: Int, pageSize: Int): Observable<BaseResponse<ArrayList<CouponDetailsResponse>>> =
        context.retrofitService(CouponService::class.java).getCouponDetails(type.toString(), page, pageSize)

    /** the refund detail screen's requests and the flags it sets */
    @JvmStatic
    val logisticsApi: LogisticsApi get() = LogisticsApi

    object LogisticsApi {
        @JvmStatic
        fun getAftersale(context: Context, id: Any?) = fetchAftersale(context, id)

        @JvmStatic
        fun cancelRefund(context: Context, id: Any?) = AppStateCache.cancelRefund(context, id)

        @JvmStatic
        fun confirmRefund(context: Context, id: Any?) = handleRefund(context, id)

        /** a refund was withdrawn: the order list reloads */
        @JvmStatic
        fun setRefundCancelled(cancelled: Boolean) {
            if (cancelled) needRefresh = true
        }

        @JvmStatic
        fun setListRefreshed(refresh: Boolean) {
            refundShouldRefresh = refresh
        }
    }
}

/** The order screens' requests under the names OrderUtils and OrderService: AppStateCache's. */
object OrderUtils {
    @JvmStatic
    fun getOrderDetail(context: Context, orderId: Any?, orderType: Any?) = AppStateCache.orderDetail(context, orderType, orderId)

    @JvmStatic
    fun cancelOrder(context: Context, orderId: Any?, orderType: Any?) = AppStateCache.cancelOrder(context, orderType, orderId, null)

    @JvmStatic
    fun getFedexDetail(context: Context, id: Any?) = AppStateCache.fedexDetail(context, id)

    @JvmStatic
    fun setNeedRefresh(refresh: Boolean) = AppStateCache.setNeedRefresh(refresh)
}

object OrderService {
    @JvmStatic
    fun getOrderDetail(context: Context, orderType: Any?, orderId: Any?) = AppStateCache.orderDetail(context, orderType, orderId)

    @JvmStatic
    fun getFedexDetail(context: Context, id: Any?) = AppStateCache.fedexDetail(context, id)
}
