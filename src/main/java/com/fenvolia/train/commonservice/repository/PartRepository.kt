/*
 * Builds four POST requests to the advisory road endpoints. Each one sends its request object as
 * the body and returns an Await that performs the call only when awaited, with the reply parsed
 * into ApiResponse of the named type. getTrainList and getStationTrainList share the TrainListRes
 * list result, so their replies have the same shape, while getStationTrainInfo returns one
 * StationTrainInfo and getTrainInfo only a Boolean.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.screen.StationTrainInfo
import com.fenvolia.train.commonservice.screen.StationTrainListReq
import com.fenvolia.train.commonservice.screen.StationTrainReq
import com.fenvolia.train.commonservice.screen.TrainListReq
import com.fenvolia.train.commonservice.screen.TrainListRes
import com.fenvolia.train.commonservice.screen.TrainNumRequest
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import java.util.ArrayList

object PartRepository {

    /**
     * 获取车次信息
     */
    fun getTrainInfo(trainNumRequest: TrainNumRequest): Await<ApiResponse<Boolean>> {
        // The reply is parsed to Boolean only, so the caller gets a yes/no answer and no train
        // details.
        return RxHttp.postBody("/v1/advisory/app/api/road/train")
            .setBody(trainNumRequest)
            .toParser(object : ResponseParser<Boolean>() {})
    }

    /**
     * 获取车次列表
     */
    fun getTrainList(trainListReq: TrainListReq): Await<ApiResponse<ArrayList<TrainListRes>>> {
        return RxHttp.postBody("/v1/advisory/app/api/road/sts/list")
            .setBody(trainListReq)
            .toParser(object : ResponseParser<ArrayList<TrainListRes>>() {})
    }

    fun getStationTrainList(trainListReq: StationTrainListReq): Await<ApiResponse<ArrayList<TrainListRes>>> {
        // Same result type as getTrainList but a different path and a StationTrainListReq body.
        return RxHttp.postBody("/v1/advisory/app/api/road/station/listAll")
            .setBody(trainListReq)
            .toParser(object : ResponseParser<ArrayList<TrainListRes>>() {})
    }

    fun getStationTrainInfo(stationTrainReq: StationTrainReq): Await<ApiResponse<StationTrainInfo>> {
        return RxHttp.postBody("/v1/advisory/app/api/road/train/detail")
            .setBody(stationTrainReq)
            .toParser(object : ResponseParser<StationTrainInfo>() {})
    }
}
