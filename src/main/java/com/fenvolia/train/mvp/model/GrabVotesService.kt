/*
 * Declares the Retrofit endpoints for ticket-grab tasks: quoting accelerate packages and success
 * rates; creating, paying for, listing and cancelling scramble tasks; and reading their state.
 * Every method returns a cold RxJava Observable of BaseResponse. payScrambleTask,
 * cancelScrambleTask and getPayState each take a Long task id. The first two send it as a path
 * segment and the third as a query parameter.
 */
package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PayScrambleTaskRequest
import com.fenvolia.train.app.entity.request.RobRecommendRequest
import com.fenvolia.train.app.entity.request.ScrambleTaskRequest
import com.fenvolia.train.app.entity.request.SucrateRequest
import com.fenvolia.train.app.entity.response.AcceleratePackageResponse
import com.fenvolia.train.app.entity.response.GrabVotesListResponse
import com.fenvolia.train.app.entity.response.PayScrambleTaskResponse
import com.fenvolia.train.app.entity.response.RobRecommendResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's GrabVotesService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface GrabVotesService {
    @DELETE("v1/train/app/scramble/task/{id}")
    fun cancelScrambleTask(@Path("id") id: Long): Observable<BaseResponse<Any>>

    /**
     * ticketPrice is a String path segment, so the caller's own formatting reaches the server:
     * getAcceleratePackage("120.5") requests v1/train/app/accelerate_package/price/120.5.
     */
    @GET("v1/train/app/accelerate_package/price/{ticketPrice}")
    fun getAcceleratePackage(@Path("ticketPrice") ticketPrice: String): Observable<BaseResponse<AcceleratePackageResponse>>

    /**
     * Both page values are path segments: getGrabVotesList(1, 20) requests
     * v1/train/app/scramble/task/list/1/20.
     */
    @GET("v1/train/app/scramble/task/list/{pageNum}/{pageSize}")
    fun getGrabVotesList(@Path("pageNum") pageNum: Int, @Path("pageSize") pageSize: Int): Observable<BaseResponse<ArrayList<GrabVotesListResponse>>>

    /**
     * Sends id as a query string, for example scramble/task/state?id=8. TicketService.getRobStatus
     * calls the same path without an id and parses the body as RobStatusResponse instead of Int.
     */
    @GET("v1/train/app/scramble/task/state")
    fun getPayState(@Query("id") id: Long): Observable<BaseResponse<Int>>

    @POST("v1/train/app/scramble/recommended")
    fun getRobRecommend(@Body robRecommendRequest: RobRecommendRequest): Observable<BaseResponse<RobRecommendResponse>>

    @GET("v1/train/app/scramble/task/count")
    fun getRobTicketCount(): Observable<BaseResponse<Int>>

    @GET("v1/train/app/scramble/task/text")
    fun getRobTicketText(): Observable<BaseResponse<String>>

    @GET("v1/train/app/scramble/task/detail/{scrambleId}")
    fun getScrambleTaskDetail(@Path("scrambleId") scrambleId: String): Observable<BaseResponse<ScrambleTaskDetailResponse>>

    @POST("v1/train/app/scramble/sucrate")
    fun getSuccessRate(@Body request: SucrateRequest): Observable<BaseResponse<String>>

    /**
     * Combines a path id with a JSON body: payScrambleTask(8, req) posts req to
     * v1/train/app/scramble/task/pay/8.
     */
    @POST("v1/train/app/scramble/task/pay/{id}")
    fun payScrambleTask(@Path("id") id: Long, @Body payScrambleTaskRequest: PayScrambleTaskRequest): Observable<BaseResponse<PayScrambleTaskResponse>>

    @POST("v1/train/app/scramble/task")
    fun scrambleTask(@Body scrambleTaskRequest: ScrambleTaskRequest): Observable<BaseResponse<ScrambleTaskResponse>>
}
