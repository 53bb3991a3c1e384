/*
 * Declares the Retrofit endpoints for a linked railway account: login, registration, SMS
 * verification, account lookup, adding a passenger and a seat-detail query. Several methods share
 * one verb and path, differing only in name or in the payload type the response is parsed into.
 */
package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.fenvolia.train.app.entity.about12306.Login12306Bean
import com.fenvolia.train.app.entity.about12306.Login12306Response
import com.fenvolia.train.app.entity.about12306.Register12306Bean
import com.fenvolia.train.app.entity.about12306.Register12306Response
import com.fenvolia.train.app.entity.about12306.Sms12306Bean
import com.fenvolia.train.app.entity.response.SeatDetailChild
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The older generation's Login12306Service endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface Login12306Service {
    /**
     * checkLoginStatus, login12306 and submitLogin12306 all post a Login12306Bean to the same
     * login path; the last one reads the payload only as Any.
     */
    @POST("v1/train/app/railway/login")
    fun checkLoginStatus(@Body login12306Bean: Login12306Bean): Observable<BaseResponse<Login12306Response>>

    @GET("v1/train/app/railway/account")
    fun getAccount(): Observable<BaseResponse<Account12306Response>>

    @GET("v1/train/app/railway/account")
    fun getAccount12306(): Observable<BaseResponse<Account12306Response>>

    @GET("v1/train/app/railway/account")
    fun getAccountInfo(): Observable<BaseResponse<Account12306Response?>>

    @GET
    suspend fun getSeatDetail(@Url url: String, @Query("param") param: String): BaseResponse<List<SeatDetailChild>>

    @POST("v1/train/app/railway/login")
    fun login12306(@Body login12306Bean: Login12306Bean): Observable<BaseResponse<Login12306Response>>

    @POST("v1/train/app/railway/register")
    fun register12306(@Body register12306Bean: Register12306Bean): Observable<BaseResponse<Register12306Response>>

    /**
     * This overload is chosen by argument type: posting a Register12306Response to the register
     * path yields a String payload. The Register12306Bean overload above yields a
     * Register12306Response.
     */
    @POST("v1/train/app/railway/register")
    fun register12306(@Body register12306Response: Register12306Response): Observable<BaseResponse<String>>

    @POST("v1/train/app/railway/login")
    fun submitLogin12306(@Body login12306Bean: Login12306Bean): Observable<BaseResponse<Any>>

    @POST("v1/train/app/railway/add/passenger")
    fun submitPassenger(@Body trainPassengerResponse: TrainPassengerResponse): Observable<BaseResponse<Any>>

    @POST("v1/train/app/railway/message-verify")
    fun verifySms(@Body sms12306Bean: Sms12306Bean): Observable<BaseResponse<Any>>

    @POST("v1/train/app/railway/message-verify")
    fun verifySms12306Code(@Body sms12306Bean: Sms12306Bean): Observable<BaseResponse<Any>>
}
