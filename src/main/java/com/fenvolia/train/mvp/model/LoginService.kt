package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.LoginRequest
import com.fenvolia.train.app.entity.request.LoginSlidePassRequest
import com.fenvolia.train.app.entity.request.SmsRequest
import com.fenvolia.train.app.entity.response.BaggageResponse
import com.fenvolia.train.app.entity.response.LoginResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's LoginService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface LoginService {
    @GET("v1/lost_found/app/chip_baggage/list")
    fun baggageList(@Query("pageNo") pageNo: String, @Query("pageSize") pageSize: String, @Query("memberId") memberId: String): Observable<BaseResponse<List<BaggageResponse>>>

    @GET("v1/user_center/app/member/status")
    fun checkTel(@Query("tel") tel: String): Observable<BaseResponse<Boolean>>

    @POST("v1/user_center/app/member")
    fun login(@Body loginRequest: LoginRequest): Observable<BaseResponse<LoginResponse>>

    @POST("v1/user_center/app/member/slidePass/{tel}")
    fun loginSlidePass(@Path("tel") tel: String, @Body loginSlidePassRequest: LoginSlidePassRequest): Observable<BaseResponse<LoginResponse>>

    @POST("v1/user_center/app/sms/api/code")
    fun sendSms(@Body smsRequest: SmsRequest): Observable<BaseResponse<Any>>
}
