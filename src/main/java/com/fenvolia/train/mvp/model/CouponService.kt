package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.response.CouponResponse
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's CouponService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface CouponService {
    @POST("v1/market/app/coupon/member/order/list")
    fun checkCoupon(@Body couponRequest: QueryCouponRequest): Observable<BaseResponse<QueryCouponResponse>>

    @POST("v1/market/app/coupon/member/order/list")
    fun queryCoupon(@Body couponRequest: QueryCouponRequest): Observable<BaseResponse<QueryCouponResponse>>

    @POST("v1/market/app/redeem/code")
    fun queryCouponByCode(@Query("code") code: String): Observable<BaseResponse<ArrayList<CouponDetailsResponse>>>

    @GET("v1/market/app/coupon/member/coupon/count")
    fun getCoupons(): Observable<BaseResponse<CouponResponse>>

    @GET("v1/market/app/coupon/member/list/{type}/{page}/{pageSize}")
    fun getCouponDetails(@Path("type") type: String, @Path("page") page: Int, @Path("pageSize") pageSize: Int): Observable<BaseResponse<ArrayList<CouponDetailsResponse>>>
}
