package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryInfoByPhoneReq
import com.fenvolia.train.app.entity.request.UpdatePhoneReq
import com.fenvolia.train.app.entity.request.VerifyNewPhoneReq
import com.fenvolia.train.app.entity.response.CancelLogOutResponse
import com.fenvolia.train.app.entity.response.UserInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The older generation's PhoneService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface PhoneService {
    @PUT("v1/user_center/app/member/cancel_logout")
    fun cancelLogOut(@Body logout: CancelLogOutResponse): Observable<BaseResponse<Any>>

    @DELETE("v1/user_center/app/member")
    fun logout(): Observable<BaseResponse<Any>>

    @POST("v1/user_center/app/member/info")
    fun queryUserInfoByPhone(@Body userInfo: QueryInfoByPhoneReq): Observable<BaseResponse<UserInfo>>

    @PUT("v1/user_center/app/member/phone")
    fun submitNewPhone(@Body userInfo: VerifyNewPhoneReq): Observable<BaseResponse<Any>>

    @PUT("v1/user_center/app/member/phone")
    fun updatePhone(@Body userInfo: UpdatePhoneReq): Observable<BaseResponse<Any>>

    @PUT("v1/user_center/app/member/info")
    fun updateUserInfo(@Body userInfo: UserInfo): Observable<BaseResponse<Any>>

    @POST("v1/user_center/app/member/info")
    fun userInfo(@Body userInfo: QueryInfoByPhoneReq): Observable<BaseResponse<UserInfo>>

    @POST("v1/user_center/app/member/phone/verify")
    fun verifyNewPhone(@Body userInfo: VerifyNewPhoneReq): Observable<BaseResponse<Any>>
}
