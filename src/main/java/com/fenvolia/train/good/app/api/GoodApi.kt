/*
 * Declares the Retrofit endpoints for mall orders, after-sale returns, evaluations and courier
 * data, each answering with an ApiResponse wrapper around the parsed payload. Order calls put
 * orderType in the path beside the order id, and both paged lists put pageNum and pageSize in the
 * path rather than the query string. Return calls address a return by returnCode in the path,
 * although the Kotlin parameter is named id. The same return path serves detail and delete, told
 * apart only by HTTP method. Retrofit builds the implementation, which callers reach through
 * mGoodService.
 */
package com.fenvolia.train.good.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.good.SpuOrderRequest
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.commonservice.good.bean.OrderDetailResponse
import com.fenvolia.train.good.app.bean.AfterSaleResponse
import com.fenvolia.train.good.app.bean.EvaluationOrderRequest
import com.fenvolia.train.good.app.bean.FedexDetailResponse
import com.fenvolia.train.good.app.bean.FedexResponse
import com.fenvolia.train.good.app.bean.OrderListResponse
import com.fenvolia.train.good.app.bean.RefundSalesRequest
import com.fenvolia.train.good.app.bean.SaveLogisticsRequest

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method suspends, so each must be called from a coroutine; Retrofit resumes it with the
 * decoded body, and an HTTP error status or I/O failure comes out as a thrown exception rather
 * than as an ApiResponse.
 */
interface GoodApi {
    //商品下单
    @POST("v1/mall/app/spu/orders")
    suspend fun createSpuOrder(@Body order: SpuOrderRequest): ApiResponse<String>

    //订单列表
    @GET("v1/order/app/order/list/{orderType}/{pageNum}/{pageSize}")
    suspend fun getOrderList(
        @Path("orderType") orderType: Int,
        @Path("pageNum") pageNum: Int,
        @Path("pageSize") pageSize: Int,
    ): ApiResponse<ArrayList<OrderListResponse>>

    //订单详情
    @GET("v1/order/app/order/detail/{orderType}/{orderId}")
    suspend fun getOrderDetail(
        @Path("orderType") orderType: Int,
        @Path("orderId") orderId: Long
    ): ApiResponse<OrderDetailResponse>

    //取消订单
    @PUT("v1/order/app/order/cancel/{orderType}/{orderId}")
    suspend fun cancelOrder(
        @Path("orderType") orderType: Int,
        @Path("orderId") orderId: Long,
        @Query(
            "cancelReason"
        ) cancelReason: String
    ): ApiResponse<Any>

    //删除订单
    @DELETE("v1/order/app/order/{orderType}/{orderId}")
    suspend fun deleteOrder(
        @Path("orderType") orderType: Int,
        @Path("orderId") orderId: Long
    ): ApiResponse<Any>

    //退款申请
    @POST("v1/aftersale/app/mall/return")
    suspend fun submitRefund(@Body request: RefundSalesRequest): ApiResponse<String>

    //退款详情
    @GET("v1/aftersale/app/mall/return/{returnCode}")
    suspend fun getAfterSaleDetail(@Path("returnCode") id: Long): ApiResponse<AfterSaleResponse>

    //评价商品
    @GET("v1/mall/app/evaluation/{orderId}/{skuId}")
    suspend fun getEvaluationGoods(
        @Path("orderId") orderId: Long,
        @Path("skuId") skuId: Long
    ): ApiResponse<Goods>

    //新增评价
    @POST("v1/mall/app/evaluation")
    suspend fun createEvaluation(@Body request: EvaluationOrderRequest): ApiResponse<Any>

    //商城评价
    @GET("v1/order/app/order/mall/order/evaluation/{orderId}")
    suspend fun getMallOrderEvaluation(@Path("orderId") orderId: Long): ApiResponse<ArrayList<Goods>>

    //删除评价
    @DELETE("v1/mall/app/evaluation/{id}")
    suspend fun deleteEvaluation(@Path("id") id: Long): ApiResponse<Any>

    //快递
    @GET("v1/fedex/app/dict/all")
    suspend fun getFedexDict(): ApiResponse<ArrayList<FedexResponse>>

    /**
     * Sends courier details for a return with PUT to a fixed path; no id is in the URL, so the
     * server gets everything, including which return is meant, from the SaveLogisticsRequest body.
     */
    @PUT("v1/aftersale/app/mall/return/saveLogistics")
    suspend fun saveLogistics(@Body request: SaveLogisticsRequest): ApiResponse<String>

    //退款列表
    @GET("v1/aftersale/app/mall/return/{pageNum}/{pageSize}")
    suspend fun getAfterSaleList(
        @Path("pageNum") pageNum: Int,
        @Path("pageSize") pageSize: Int
    ): ApiResponse<ArrayList<AfterSaleResponse>>

    //删除退款
    @DELETE("v1/aftersale/app/mall/return/{returnCode}")
    suspend fun deleteAfterSale(@Path("returnCode") id: Long): ApiResponse<Boolean>

    //撤销退款
    @PUT("v1/aftersale/app/mall/return/revoke/{returnCode}")
    suspend fun revokeAfterSale(@Path("returnCode") id: Long): ApiResponse<Boolean>

    //获取物流信息
    @GET("v1/fedex/app/detail/{orderId}")
    suspend fun getFedexDetail(@Path("orderId") id: Long): ApiResponse<FedexDetailResponse>
}
