package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.bigscreen.TrainBigScInfo
import com.fenvolia.train.app.entity.request.BigScreenReq
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The older generation's BigScreenApi endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface BigScreenApi {
    @POST("v1/advisory/app/api/road/bigscreen/list")
    fun queryTrainBigScreen(@Body bigScreenReq: BigScreenReq): Observable<BaseResponse<ArrayList<TrainBigScInfo>>>
}
