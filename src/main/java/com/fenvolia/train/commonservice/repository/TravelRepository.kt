/*
 * Exposes trip and station-screen endpoints as stateless request builders, each returning an Await
 * of a typed ApiResponse for a coroutine caller to suspend on. The methods differ mainly by HTTP
 * verb. Reads use GET, and details and sync put the trip id into the path. Deletion and
 * remind-status updates both send a RemindTripRequest, one via DELETE with a body and the other
 * via PUT.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.bean.TripListResponse
import com.fenvolia.train.commonservice.screen.BigScreenReq
import com.fenvolia.train.commonservice.screen.TrainBigScInfo
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import com.fenvolia.train.commonservice.travel.bean.request.RemindTripRequest
import com.fenvolia.train.commonservice.travel.bean.response.TripDetailsResponse

import java.util.ArrayList

import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object TravelRepository {

    fun onAllTrip(
    ): Await<ApiResponse<ArrayList<TripListResponse>>> = RxHttp.get("/v1/user_center/app/trip/list_tree")
        .toAwait(object : ResponseParser<ArrayList<TripListResponse>>() {})

    /**
     * tripId replaces %s, so "42" requests /v1/user_center/app/trip/get/by/42.
     */
    fun onTripDetails(
        tripId: String
    ): Await<ApiResponse<TripDetailsResponse>> = RxHttp.get("/v1/user_center/app/trip/get/by/%s",tripId)
        .toAwait(object : ResponseParser<TripDetailsResponse>() {})

    fun onDelTrip(
        remindTripRequest : RemindTripRequest
    ): Await<ApiResponse<String>> = RxHttp.deleteBody("/v1/user_center/app/trip/del")
        .setBody(remindTripRequest)
        .toAwait(object : ResponseParser<String>() {})

    /**
     * No parameters are added to the PUT, so only the id in the path identifies the trip; for
     * example, "42" gives /v1/user_center/app/trip/sync/42.
     */
    fun onTripSync(
        tripId:String
    ): Await<ApiResponse<String>> = RxHttp.putJson("/v1/user_center/app/trip/sync/%s",tripId)
        .toAwait(object : ResponseParser<String>() {})

    fun onRemindTrip(
        remindTripRequest : RemindTripRequest
    ): Await<ApiResponse<String>> = RxHttp.putBody("/v1/user_center/app/trip/remind_status")
        .setBody(remindTripRequest)
        .toAwait(object : ResponseParser<String>() {})

    /**
     * The result is an ArrayList of TrainBigScInfo, matching the list type given to the parser.
     */
    fun getScreenList(
        bigScreenReq : BigScreenReq
    ): Await<ApiResponse<ArrayList<TrainBigScInfo>>> = RxHttp.postBody("/v1/advisory/app/api/road/bigscreen/list")
        .setBody(bigScreenReq)
        .toAwait(object : ResponseParser<ArrayList<TrainBigScInfo>>() {})

    fun getHomeTrip(): Await<ApiResponse<TripInfoRe>> = RxHttp.get("/v1/user_center/app/trip/home_page")
        .toAwait(object : ResponseParser<TripInfoRe>() {})

    fun addTrip(addTripRequest: AddTripRequest): Await<ApiResponse<String>> = RxHttp.postBody("/v1/user_center/app/trip/insert")
        .setBody(addTripRequest)
        .toAwait(object : ResponseParser<String>() {})

}
