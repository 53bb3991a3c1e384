/*
 * Declares the Retrofit endpoints of this module as suspend functions. Each one posts its request
 * object as the body to a path relative to the base URL set in getPassePartService, and returns
 * the server reply wrapped in ApiResponse.
 */
package com.fenvolia.train.time.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.screen.StationTrainInfo
import com.fenvolia.train.commonservice.screen.StationTrainListReq
import com.fenvolia.train.commonservice.screen.StationTrainReq
import com.fenvolia.train.commonservice.screen.TrainListReq
import com.fenvolia.train.commonservice.screen.TrainListRes
import com.fenvolia.train.commonservice.screen.TrainNumRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST

interface PassePartApi {
    /**
     * The two list calls decode into the same TrainListRes list type but take different request
     * types.
     */
    @POST("v1/advisory/app/api/road/station/listAll")
    suspend fun listStationTrains(@Body trainListReq: StationTrainListReq): ApiResponse<ArrayList<TrainListRes>>

    @POST("v1/advisory/app/api/road/sts/list")
    suspend fun queryTrainList(@Body trainListReq: TrainListReq): ApiResponse<ArrayList<TrainListRes>>

    @POST("v1/advisory/app/api/road/train/detail")
    suspend fun getStationTrainDetail(@Body stationTrainReq: StationTrainReq): ApiResponse<StationTrainInfo>

    @POST("v1/train/app/api/train_query/left_ticket/time_table")
    suspend fun getTicketTimeTable(@Body ticketListRequest: TicketListRequest): ApiResponse<TicketListResponse>

    /**
     * Returns only a Boolean flag inside ApiResponse for the given train number request.
     */
    @POST("v1/advisory/app/api/road/train")
    suspend fun verifyTrain(@Body trainNumRequest: TrainNumRequest): ApiResponse<Boolean>
}
