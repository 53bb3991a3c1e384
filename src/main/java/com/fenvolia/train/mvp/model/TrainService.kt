/*
 * Declares Retrofit POST calls for train lookups. Each takes its request object as the request
 * body and returns an RxJava Observable of one BaseResponse, so callers choose the schedulers and
 * unwrap the data themselves.
 */
package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.passepart.StationTrainListReq
import com.fenvolia.train.app.entity.passepart.TrainListReq
import com.fenvolia.train.app.entity.passepart.TrainListRes
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.request.TrainNumRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The older generation's TrainService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface TrainService {
    /**
     * The response data is only a Boolean, so this call yields a yes or no for the train number
     * and no train details.
     */
    @POST("v1/advisory/app/api/road/train")
    fun checkTrainNumber(@Body trainNumRequest: TrainNumRequest): Observable<BaseResponse<Boolean>>

    /**
     * Posts to the same path with the same request and response types as queryStationTrain, so
     * either name reaches the same endpoint.
     */
    @POST("v1/advisory/app/api/road/train/detail")
    fun getStationTrainInfo(@Body stationTrainReq: StationTrainReq): Observable<BaseResponse<StationTrainInfo>>

    /**
     * Same path as getTrainList. Only the body type differs (StationTrainListReq here,
     * TrainListReq there), and both return a list of TrainListRes.
     */
    @POST("v1/advisory/app/api/road/sts/list")
    fun getStationTrainList(@Body trainListReq: StationTrainListReq): Observable<BaseResponse<ArrayList<TrainListRes>>>

    @POST("v1/advisory/app/api/road/sts/list")
    fun getTrainList(@Body trainListReq: TrainListReq): Observable<BaseResponse<ArrayList<TrainListRes>>>

    @POST("v1/advisory/app/api/road/train/detail")
    fun queryStationTrain(@Body stationTrainReq: StationTrainReq): Observable<BaseResponse<StationTrainInfo>>

    /**
     * Same left_ticket path, request and response types as TripService's ticketList and
     * getTripStationList.
     */
    @POST("v1/train/app/api/train_query/left_ticket")
    fun queryTicketList(@Body ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>
}
