/*
 * Retrofit interface for the lost-and-found backend, where each method maps one HTTP request to an
 * RxJava Observable of BaseResponse. Ids and page numbers go into the URL path, filters into query
 * strings, and request objects are written as the body by whichever converter the Retrofit
 * instance was built with. getBaggageDetail is overloaded on one path, once with Long ids and once
 * with String ids, so the argument types a caller holds pick the overload.
 */
package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.BaggageIncRequest
import com.fenvolia.train.app.entity.request.JudgeRequest
import com.fenvolia.train.app.entity.request.LostIncRequest
import com.fenvolia.train.app.entity.request.LostUpdateRequest
import com.fenvolia.train.app.entity.request.TrainInfoRequest
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.entity.response.BaggageIncResponse
import com.fenvolia.train.app.entity.response.BaggageInfoResponse
import com.fenvolia.train.app.entity.response.BaggageUpdateResponse
import com.fenvolia.train.app.entity.response.CategoryBoxResponse
import com.fenvolia.train.app.entity.response.JudgeResponse
import com.fenvolia.train.app.entity.response.LocLevelChildResponse
import com.fenvolia.train.app.entity.response.LocLevelResponse
import com.fenvolia.train.app.entity.response.LostDetailResponse
import com.fenvolia.train.app.entity.response.LostIncResponse
import com.fenvolia.train.app.entity.response.LostListResponse
import com.fenvolia.train.app.entity.response.PropListResponse
import com.fenvolia.train.app.entity.response.TrainInfoResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's BaggageLostService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface BaggageLostService {
    /**
     * The BaggageIncRequest becomes the POST body, and the reply carries a BaggageIncResponse.
     */
    @POST("v1/lost_found/app/baggage/inc")
    fun addBaggage(@Body inc: BaggageIncRequest): Observable<BaseResponse<BaggageIncResponse>>

    /**
     * Both ids go in the path, baggage first: baggageId 42 and userId 7 request
     * .../baggage/detail/42/7.
     */
    @GET("v1/lost_found/app/baggage/detail/{baggageId}/{userId}")
    fun getBaggageDetail(@Path("baggageId") baggageId: Long, @Path("userId") userId: Long): Observable<BaseResponse<BaggageDetailResponse>>

    /**
     * Both values go out as query parameters, and Retrofit URL-encodes the url value. These are
     * the same url and type that CaptureContract's getBaggageInfo takes.
     */
    @GET("v1/lost_found/app/baggage/info")
    fun getBaggageInfo(@Query("url") url: String, @Query("type") type: Int): Observable<BaseResponse<BaggageInfoResponse>>

    /**
     * Takes no arguments and returns the whole category box list.
     */
    @GET("v1/lost_found/app/category/box")
    fun getCategoryBoxes(): Observable<BaseResponse<ArrayList<CategoryBoxResponse>>>

    /**
     * Takes the parent level's id in the path, whereas getLocLevels takes no id.
     */
    @GET("v1/lost_found/app/loc_level/{id}")
    fun getLocLevelChildren(@Path("id") id: Long): Observable<BaseResponse<ArrayList<LocLevelChildResponse>>>

    @GET("v1/lost_found/app/loc_level")
    fun getLocLevels(): Observable<BaseResponse<ArrayList<LocLevelResponse>>>

    /**
     * Lists props for one id placed in the path, e.g. id 9 requests .../prop/list/9.
     */
    @GET("v1/lost_found/app/prop/list/{id}")
    fun getPropList(@Path("id") id: Long): Observable<BaseResponse<ArrayList<PropListResponse>>>

    /**
     * A POST with a TrainInfoRequest body rather than query parameters.
     */
    @POST("v1/lost_found/app/train/info")
    fun getTrainInfo(@Body trainInfoRequest: TrainInfoRequest): Observable<BaseResponse<TrainInfoResponse>>

    /**
     * This is the same JudgeRequest-to-JudgeResponse call that CaptureContract declares.
     */
    @POST("v1/lost_found/app/api/chip_baggage/qrcode/judge")
    fun judgeCapture(@Body judgeRequest: JudgeRequest): Observable<BaseResponse<JudgeResponse>>

    /**
     * Paging is in the path as strings and the id is a query: lostList("1", "20", 5) requests
     * .../lost/list/1/20?id=5.
     */
    @GET("v1/lost_found/app/lost/list/{pageNo}/{pageSize}")
    fun lostList(@Path("pageNo") pageNo: String, @Path("pageSize") pageSize: String, @Query("id") id: Long): Observable<BaseResponse<ArrayList<LostListResponse>>>

    /**
     * Creates a lost record from the body, and updateLost returns the same LostIncResponse type.
     */
    @POST("v1/lost_found/app/lost/inc")
    fun saveLostInc(@Body lostInc: LostIncRequest): Observable<BaseResponse<LostIncResponse>>

    /**
     * Mixes path and query, e.g. updateBaggage(3, 2, 7) sends PUT .../baggage/3/2?userId=7.
     */
    @PUT("v1/lost_found/app/baggage/{baggageId}/{statusId}")
    fun updateBaggage(@Path("baggageId") baggageId: Long, @Path("statusId") statusId: Long, @Query("userId") userId: Int): Observable<BaseResponse<BaggageUpdateResponse>>

    /**
     * Sends the whole LostUpdateRequest as the PUT body.
     */
    @PUT("v1/lost_found/app/lost")
    fun updateLost(@Body lostUpdate: LostUpdateRequest): Observable<BaseResponse<LostIncResponse>>

    @Multipart
    @POST("v1/file/app/img/{directory}/uploads_public")
    fun uploadImages(@Path("directory") directory: String, @Part files: List<MultipartBody.Part>): Observable<BaseResponse<ArrayList<String>>>

    /**
     * Passenger id comes before lost id, the same order that deleteLost uses on its path.
     */
    @GET("v1/lost_found/app/lost/detail/{passengerId}/{lostId}")
    fun getLostDetail(@Path("passengerId") passengerId: String, @Path("lostId") lostId: String): Observable<BaseResponse<LostDetailResponse>>

    /**
     * A DELETE with both ids in the path and a nullable payload.
     */
    @DELETE("v1/lost_found/app/lost/{passengerId}/{lostId}")
    fun deleteLost(@Path("passengerId") passengerId: String, @Path("lostId") lostId: String): Observable<BaseResponse<Any?>>

    /**
     * A POST with no body, where both values travel only in the URL.
     */
    @POST("v1/lost_found/app/lost/archive/{id}/{userId}")
    fun createArchive(@Path("id") id: String, @Path("userId") userId: String): Observable<BaseResponse<Any?>>

    /**
     * A body-less POST, with the ticket order id as the first path value and the lost user id as
     * the second.
     */
    @POST("v1/lost_found/app/lost/notice/{ticketOrderId}/{lostUserId}")
    fun postLostNotice(@Path("ticketOrderId") ticketOrderId: String, @Path("lostUserId") lostUserId: String): Observable<BaseResponse<Any>>

    /**
     * A body-less POST, with the delivery id followed by the device number in the path.
     */
    @POST("v1/lost_found/app/baggage/sign/{deliveryId}/{deviceNo}")
    fun sign(@Path("deliveryId") deliveryId: String, @Path("deviceNo") deviceNo: String): Observable<BaseResponse<Any?>>

    /**
     * Same path as the Long overload, but takes String ids, for callers that already hold them as
     * text.
     */
    @GET("v1/lost_found/app/baggage/detail/{baggageId}/{userId}")
    fun getBaggageDetail(@Path("baggageId") baggageId: String, @Path("userId") userId: String): Observable<BaseResponse<BaggageDetailResponse>>
}
