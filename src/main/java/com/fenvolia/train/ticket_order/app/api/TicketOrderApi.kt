/*
 * Declares the Retrofit calls used by the ticket order screens. Each is a suspend GET that returns
 * an ApiResponse wrapper: one for the grab-ticket task state, one for a paged order list and one
 * for a paged refund list. Paging values go into URL path segments, and the order list also sends
 * appOrderListType as a query parameter.
 */
package com.fenvolia.train.ticket_order.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.ticket.bean.response.RobStatusResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketOrderListResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketRefundListResponse
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketOrderApi {

    /**
     * 获取抢票状态
     */
    @GET("v1/train/app/scramble/task/state")
    suspend fun getRobStatus(): ApiResponse<RobStatusResponse>

    /**
     * 获取订单列表
     * @param orderType Int 状态
     * @param pageNum Int 页码
     * @param pageSize Int 每页数量
     * @return ApiResponse<ArrayList<TicketOrderListResponse>>
     */
    @GET("v1/order/app/order/list/{orderType}/{pageNum}/{pageSize}")
    suspend fun getOrderList(
        @Path("orderType") orderType: Int,
        @Path("pageNum") pageNum: Int,
        @Path("pageSize") pageSize: Int,
        @Query("appOrderListType") appOrderListType: Int
    ): ApiResponse<ArrayList<TicketOrderListResponse>>


    /**
     * 获取退票列表
     * @param pageNum Int 页码
     * @param pageSize Int 每页数量
     * @return ApiResponse<ArrayList<TicketRefundListResponse>>
     */
    @GET("v1/train/app/train_order/refund/list/{pageNo}/{pageSize}")
    suspend fun getRefundList(
        @Path("pageNo") pageNum: Int,
        @Path("pageSize") pageSize: Int
    ): ApiResponse<ArrayList<TicketRefundListResponse>>
}
