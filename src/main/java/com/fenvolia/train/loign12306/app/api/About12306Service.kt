/*
 * Declares the Retrofit endpoints for 12306 registration, SMS verification, password reset and
 * recovery, login, logout, user deletion, and lookups of users, the account, passengers, passport
 * types and reserve channels. Every method is a suspend call, so it must run inside a coroutine,
 * and every result arrives wrapped in ApiResponse. Relative paths resolve against the base URL
 * given where the service is built. The Register12306Response type that registerVerify returns is
 * the body type that register takes.
 */
package com.fenvolia.train.loign12306.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.login12306.bean.Account12306Response
import com.fenvolia.train.commonservice.login12306.bean.Login12306Request
import com.fenvolia.train.commonservice.login12306.bean.Login12306Response
import com.fenvolia.train.commonservice.login12306.bean.PassengerTypeResponse
import com.fenvolia.train.commonservice.login12306.bean.Register12306Bean
import com.fenvolia.train.commonservice.login12306.bean.Register12306Response
import com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild
import com.fenvolia.train.commonservice.login12306.bean.Sms12306Bean
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

interface About12306Service {

    /**
     * Description:注册_验证
     */
    @POST("v1/train/app/railway/register-verify")
    suspend fun registerVerify(@Body register12306Bean: Register12306Bean): ApiResponse<Register12306Response>

    /**
     * Description:注册
     */
    @POST("v1/train/app/railway/register")
    suspend fun register(@Body register12306Bean: Register12306Response): ApiResponse<String>

    /**
     * Description:短信_验证
     */
    @POST("v1/train/app/railway/message-verify")
    suspend fun messageVerify(@Body login12306Bean: Login12306Request): ApiResponse<Any>

    /**
     * Description:重置密码
     */
    @POST("v1/train/app/railway/reset/password")
    suspend fun resetPassword(@Body sms12306Bean: Sms12306Bean): ApiResponse<Any>

    /**
     * Description:找回_密码
     */
    @POST("v1/train/app/railway/find/password")
    suspend fun findPassword(@Body sms12306Bean: Sms12306Bean): ApiResponse<Any>

    /**
     * Description:登录
     */
    @POST("v1/train/app/railway/login")
    suspend fun login(@Body login12306Bean: Login12306Request): ApiResponse<Login12306Response>

    /**
     * Description:登出
     */
    @POST("v1/train/app/railway/logout")
    suspend fun logout(@Body trainPassengerResponse: TrainPassengerResponse): ApiResponse<Any>

    /**
     * Description:删除用户
     */
    @HTTP(method = "DELETE", path = "v1/train/app/railway/user", hasBody = true)
    suspend fun deleteUser(@Body trainPassengerResponse: TrainPassengerResponse): ApiResponse<Any>
    /**
     * Description:查询_用户_列表
     */
    @GET("v1/train/app/railway/list")
    suspend fun getUserList(): ApiResponse<ArrayList<TrainPassengerResponse>>

    /**
     * Description:获取_账户
     */
    @GET("v1/train/app/railway/account")
    suspend fun getAccount(): ApiResponse<Account12306Response>

    /**
     * Description:乘客_分页_查询
     */
    @GET("v1/train/app/passenger/list/{pageNo}/{pageSize}")
    suspend fun getPassengerList(
        @Path("pageNo") pageNo: String,
        @Path("pageSize") pageSize: String): ApiResponse<List<TrainPassengerResponse>>

    /**
     * Description:乘客_证件类型
     */
    @GET("v1/train/app/passenger/passport_type")
    suspend fun getPassportTypes(): ApiResponse<List<PassengerTypeResponse>>

    /**
     * Description:座位_预约通道
     */
    @GET("v1/train/app/api/reserve_channel/{seatType}/{ticketPrice}")
    suspend fun getReserveChannel(@Path("seatType") seatType: String,
                                     @Path("ticketPrice") ticketPrice: String
    ): ApiResponse<ArrayList<SeatDetailChild>>



}
