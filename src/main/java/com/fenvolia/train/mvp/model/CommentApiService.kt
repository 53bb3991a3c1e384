/*
 * Declares the Retrofit endpoints for mall orders and after-sales: creating and listing orders,
 * evaluations, refund requests with their logistics, and delivery-company lookups. Each method
 * maps one HTTP verb and relative path to a cold RxJava Observable of BaseResponse, which sends
 * nothing until subscribed. The order-level calls (detail, cancel, delete, urge) share the
 * orderType/orderId path shape, so the same two strings identify an order across all four.
 */
package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.EvaluationOrderRequest
import com.fenvolia.train.app.entity.request.RefundSalesRequest
import com.fenvolia.train.app.entity.request.SaveLogisticsRequest
import com.fenvolia.train.app.entity.request.SpuOrderRequest
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.FedexResponse
import com.fenvolia.train.app.entity.response.Goods
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.entity.response.OrderListResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's CommentApiService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface CommentApiService {
    @POST("v1/mall/app/spu/orders")
    fun createSpuOrder(@Body spuOrderRequest: SpuOrderRequest): Observable<BaseResponse<String>>

    /**
     * All three values are path segments, in the order type, page, pageSize: getAllOrders(1, 2,
     * 10) requests v1/order/app/order/list/1/2/10.
     */
    @GET("v1/order/app/order/list/{type}/{page}/{pageSize}")
    fun getAllOrders(@Path("type") type: Int, @Path("page") page: Int, @Path("pageSize") pageSize: Int): Observable<BaseResponse<ArrayList<OrderListResponse>>>

    @GET("v1/order/app/order/mall/order/evaluation/{orderId}")
    fun getAppraiseGoods(@Path("orderId") orderId: Long): Observable<BaseResponse<ArrayList<Goods>>>

    @GET("v1/fedex/app/dict/all")
    fun getFedexList(): Observable<BaseResponse<ArrayList<FedexResponse>>>

    @GET("v1/aftersale/app/mall/return/{page}/{pageSize}")
    fun getRefundSales(@Path("page") page: Int, @Path("pageSize") pageSize: Int): Observable<BaseResponse<ArrayList<AftersaleResponse>>>

    @GET("v1/mall/app/api/activity/status")
    fun isAvailable(): Observable<BaseResponse<Boolean>>

    @POST("v1/mall/app/evaluation")
    fun postComments(@Body evaluationOrderRequest: EvaluationOrderRequest): Observable<BaseResponse<Any>>

    /**
     * Issues an HTTP DELETE on the evaluation path for goodsId. postComments posts to the same
     * base path, and queryGoodsDetail reads it with an extra commentId segment.
     */
    @DELETE("v1/mall/app/evaluation/{goodsId}")
    fun queryComments(@Path("goodsId") goodsId: Long): Observable<BaseResponse<Any>>

    @GET("v1/mall/app/evaluation/{goodsId}/{commentId}")
    fun queryGoodsDetail(@Path("goodsId") goodsId: Long, @Path("commentId") commentId: Long): Observable<BaseResponse<Goods>>

    @POST("v1/aftersale/app/mall/return")
    fun requestRefund(@Body refundSalesRequest: RefundSalesRequest): Observable<BaseResponse<String>>

    @POST("v1/aftersale/app/mall/return/saveLogistics")
    fun saveLogistics(@Body saveLogisticsRequest: SaveLogisticsRequest): Observable<BaseResponse<String>>

    /**
     * orderType and orderId are strings placed URL-encoded into the path: getOrderDetail("2",
     * "77") reads v1/order/app/order/detail/2/77.
     */
    @GET("v1/order/app/order/detail/{orderType}/{orderId}")
    fun getOrderDetail(@Path("orderType") orderType: String, @Path("orderId") orderId: String): Observable<BaseResponse<OrderDetailResponse>>

    /**
     * cancelReason is nullable, and Retrofit omits a null query parameter. So cancelOrder("A",
     * "5", null) sends a PUT to v1/order/app/order/cancel/A/5 with no query string.
     * TicketService.confirmChannelChange uses the same path with a different query name.
     */
    @PUT("v1/order/app/order/cancel/{orderType}/{orderId}")
    fun cancelOrder(@Path("orderType") orderType: String, @Path("orderId") orderId: String, @Query("cancelReason") cancelReason: String?): Observable<BaseResponse<Any>>

    @DELETE("v1/order/app/order/{orderType}/{orderId}")
    fun deleteOrder(@Path("orderType") orderType: String, @Path("orderId") orderId: String): Observable<BaseResponse<Any>>

    @POST("v1/order/app/order/urge/{orderType}/{orderId}")
    fun urgeOrder(@Path("orderType") orderType: String, @Path("orderId") orderId: String): Observable<BaseResponse<Any>>

    @GET("v1/fedex/app/detail/{id}")
    fun getFedexDetail(@Path("id") id: String): Observable<BaseResponse<FedexDetailResponse>>

    @GET("v1/aftersale/app/mall/return/{id}")
    fun getAftersale(@Path("id") id: String): Observable<BaseResponse<AftersaleResponse>>

    /**
     * cancelRefund and confirmRefund both PUT with only the after-sale id in the path and read
     * back a Boolean; they differ only in the revoke or confirm segment.
     */
    @PUT("v1/aftersale/app/mall/return/revoke/{id}")
    fun cancelRefund(@Path("id") id: String): Observable<BaseResponse<Boolean>>

    @PUT("v1/aftersale/app/mall/return/confirm/{id}")
    fun confirmRefund(@Path("id") id: String): Observable<BaseResponse<Boolean>>
}
