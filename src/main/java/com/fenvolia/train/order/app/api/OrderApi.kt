/*
 * Declares three parameterless Retrofit GET endpoints as suspend functions, each returning its
 * payload wrapped in ApiResponse.
 */
package com.fenvolia.train.order.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.order.app.bean.response.TrainTicketResponse

import retrofit2.http.GET

/**
 * Paths have no leading slash, so they are resolved relative to the base URL the client is built
 * with.
 */
interface OrderApi {

    /**
     * 获取最近且未来行程
     */
    @GET("v1/user_center/app/trip/nextestTrip")
    suspend fun getNextTrip(): ApiResponse<TripInfoRe>

    /**
     * 获取出行贴士
     */
    @GET("v1/train/app/api/train_query/travel_tips")
    suspend fun getTravelTips(): ApiResponse<String>

    /**
     * 获取火车票轮播
     */
    @GET("v1/order/app/order/trainTicket/carousel")
    suspend fun getTrainTicketCarousel():ApiResponse<ArrayList<TrainTicketResponse>>
}
