/*
 * Declares the Retrofit endpoints for passenger data, each a suspend function that returns an
 * ApiResponse wrapper. App-side passengers are added, updated, deleted and listed by page, while
 * railway-side contacts have separate find, add, edit and delete routes. The railway delete uses
 * @HTTP with hasBody = true because Retrofit's @DELETE cannot carry a @Body. Page number and page
 * size are sent as path strings.
 */
package com.fenvolia.train.passenger.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.login12306.bean.PassengerTypeResponse
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerRequest
import com.fenvolia.train.commonservice.passenger.bean.PsAddorUpdateRequest
import com.fenvolia.train.commonservice.passenger.bean.PsDeleteRequest
import com.fenvolia.train.commonservice.passenger.bean.PsDeleteResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PassengerApi {

    /**
     * Fetches the passport types as a list of PassengerTypeResponse entries.
     */
    @GET("v1/train/app/passenger/passport_type")
    suspend fun getPassportTypes(): ApiResponse<List<PassengerTypeResponse>>

    /**
     * Add and update share the same path and PassengerRequest body, and only the HTTP verb (POST
     * here, PUT below) selects the operation.
     */
    @POST("v1/train/app/passenger")
    suspend fun addPassenger(@Body passengerRequest: PassengerRequest): ApiResponse<String?>

    @PUT("v1/train/app/passenger")
    suspend fun updatePassenger(@Body passengerRequest: PassengerRequest): ApiResponse<String?>

    /**
     * The id is substituted into the URL path, so this deletion sends no body.
     */
    @DELETE("v1/train/app/passenger/{id}")
    suspend fun deletePassenger(@Path("id") id: String): ApiResponse<String?>

    /**
     *  查询铁路12306常用联系人
     */
    @GET("v1/train/app/railway/find/passenger")
    suspend fun findRailwayPassengers(): ApiResponse<ArrayList<TrainPassengerResponse>>

    /**
     * @desc   同步联系人信息
     */
    @POST("v1/train/app/railway/add/passenger")
    suspend fun addRailwayPassenger(@Body request: PsAddorUpdateRequest): ApiResponse<Any>

    /**
     * @desc   编辑联系人信息
     */
    @PUT("v1/train/app/railway/edit/passenger")
    suspend fun editRailwayPassenger(@Body request: PsAddorUpdateRequest): ApiResponse<Any>

    /**
     * @desc   删除铁路联系人信息
     * @param  [request]
     * @return com.fenvolia.train.commonservice.passenger.bean.PsDeleteResponse
     */
    @HTTP(path = "v1/train/app/railway/delete/passenger", method = "DELETE", hasBody = true)
    suspend fun deleteRailwayPassenger(@Body request: PsDeleteRequest): ApiResponse<PsDeleteResponse>

    /**
     * @desc   查询app已添加联系人清单
     * @param  [pageNo] [pageSize]
     * @return java.util.ArrayList<com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse>?
     */
    @GET("v1/train/app/passenger/list/{pageNo}/{pageSize}")
    suspend fun getPassengerList(@Path("pageNo") pageNo: String, @Path("pageSize") pageSize: String): ApiResponse<ArrayList<TrainPassengerResponse>?>
}
