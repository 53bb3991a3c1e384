package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.entity.response.LayoutConfigResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's AdApi endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface AdApi {
    @GET("v1/operation/app/api/ad/{place}")
    fun adList(@Path("place") place: String): Observable<BaseResponse<ArrayList<AdResponse>>>

    @GET("v1/operation/app/api/ad/status")
    fun fetchStatus(): Observable<BaseResponse<Any>>

    @GET("v1/operation/app/api/ad/config")
    fun getAdConfig(): Observable<BaseResponse<Any>>

    @GET("v1/operation/app/api/ad/get")
    fun getAds(@Query("appIndex") appIndex: Int): Observable<BaseResponse<Any>>

    @GET("v1/operation/app/api/layout/config")
    fun layoutConfig(): Observable<BaseResponse<ArrayList<LayoutConfigResponse>>>

    @GET("v1/operation/app/api/ad/{place}")
    fun loadAds(@Path("place") place: String): Observable<BaseResponse<ArrayList<AdResponse>>>

    @GET("v1/operation/app/api/ad/order_status/{orderNo}")
    fun queryOrderStatus(@Path("orderNo") orderNo: Int): Observable<BaseResponse<Any>>

    @POST("v1/operation/app/ad/open_count")
    fun reportOpen(): Observable<BaseResponse<Any>>

    @PUT("v1/operation/app/api/ad/status/{status}")
    fun updateStatus(@Path("status") status: Int): Observable<BaseResponse<Any>>
}
