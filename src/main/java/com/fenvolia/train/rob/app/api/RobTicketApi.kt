/*
 * Declares the Retrofit endpoints for ticket-grab tasks: creating, cancelling, listing and reading
 * tasks, plus train recommendations, success rate, member voucher count, acceleration package
 * price and a baggage activity URL. Every method is a suspend function, so it must be called from
 * a coroutine, and every method returns its payload wrapped in ApiResponse. The instance of this
 * interface is obtained through robTicketService.
 */
package com.fenvolia.train.rob.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.RobCreateTaskResponse
import com.fenvolia.train.commonservice.rob.bean.RobAccelerationPackageResponse
import com.fenvolia.train.commonservice.rob.bean.RobCreateTaskRequest
import com.fenvolia.train.commonservice.rob.bean.RobRecommendRequest
import com.fenvolia.train.commonservice.rob.bean.RobRecommendResponse
import com.fenvolia.train.commonservice.rob.bean.RobSuccessRateRequest
import com.fenvolia.train.commonservice.rob.bean.RobTaskDetailResponse
import com.fenvolia.train.commonservice.rob.bean.RobTicketListResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RobTicketApi {

    @POST("v1/train/app/scramble/task")
    suspend fun createRobTask(@Body robCreateTaskRequest: RobCreateTaskRequest):ApiResponse<RobCreateTaskResponse>

    /**
     * The task id is put into the path, and the payload is typed Any, so no particular body shape
     * is read from the response.
     */
    @DELETE("v1/train/app/scramble/task/{scrambleId}")
    suspend fun cancelRobTask(@Path("scrambleId") scrambleId:String):ApiResponse<Any>

    @POST("v1/train/app/scramble/recommended")
    suspend fun recommendRobTrains(@Body robRecommendRequest: RobRecommendRequest):ApiResponse<RobRecommendResponse>

    /**
     * Pages are addressed in the path by number and size, and pageSize is 15 when the caller
     * passes only the page number.
     */
    @GET("v1/train/app/scramble/task/list/{pageNum}/{pageSize}")
    suspend fun onRobTaskList(@Path(value = "pageNum")pageNo:Int,
                              @Path(value = "pageSize")pageSize:Int = 15):ApiResponse<ArrayList<RobTicketListResponse>>

    @GET("v1/train/app/scramble/task/detail/{scrambleId}")
    suspend fun getRobTaskDetail(@Path(value = "scrambleId")scrambleId:String):ApiResponse<RobTaskDetailResponse>

    /**
     * The rate comes back as a String, not as a number.
     */
    @POST("v1/train/app/scramble/sucrate")
    suspend fun querySuccessRate(@Body request: RobSuccessRateRequest):ApiResponse<String>

    @GET("v1/train/app/voucher/member")
    suspend fun getMemberVoucherCount():ApiResponse<Int>

    /**
     * The ticket price is sent as a String path segment, so the caller decides how it is
     * formatted.
     */
    @GET("v1/train/app/accelerate_package/price/{ticketPrice}")
    suspend fun getAccelerationPackagePrice(@Path(value = "ticketPrice")ticketPrice:String):ApiResponse<RobAccelerationPackageResponse>

    @GET("v1/marketing/activity/app/baggage/newest/url")
    suspend fun getBaggageActivityUrl():ApiResponse<String>
}
