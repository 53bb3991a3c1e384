/*
 * Builds the HTTP calls for coupons: counts, paged lists, redeeming a code, and looking up the
 * coupons for an order. Each method sets the verb and path, adds any form field, path values or
 * JSON body, and pairs the request with its parser. The returned Await therefore carries a typed
 * ApiResponse and is sent only when awaited. The object keeps no state.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.coupon.bean.CouponCountRequest
import com.fenvolia.train.commonservice.coupon.bean.CouponListCountRequest
import com.fenvolia.train.commonservice.coupon.bean.CouponListRequest
import com.fenvolia.train.commonservice.coupon.bean.CouponRequest
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponCountResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponResponse

import java.util.ArrayList

import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object CouponRepository {
    /**
     * 优惠券列表数量
     */
    fun getCouponCount(): Await<ApiResponse<CouponResponse>> {
        return RxHttp.get("/v1/market/app/coupon/member/list/count")
            .toAwait(CouponCountParser())
    }

    /**
     * 兑换码兑换优惠券
     */
    fun onCouponExchange(code: String): Await<ApiResponse<ArrayList<CouponDetailsResponse>>> {
        // addEncoded marks code as already encoded, so RxHttp puts it in the form body without
        // encoding it again; callers must pass a form-safe value.
        return RxHttp.postForm("/v1/market/app/redeem/code")
            .addEncoded("code", code)
            .toAwait(CouponExchangeParser())
    }

    /**
     * 优惠券列表
     */
    fun onCouponList(state: Int, pageNum: Int, pageSize: Int): Await<ApiResponse<ArrayList<CouponDetailsResponse>>> {
        // The three %s slots are filled in order; for example, state 1, pageNum 2 and pageSize 10
        // give .../member/list/1/2/10.
        return RxHttp.get("/v1/market/app/coupon/member/list/%s/%s/%s", state, pageNum, pageSize)
            .toAwait(CouponListParser())
    }

    /**
     * 优惠券数量接口
     */
    fun onCouponListCount(
       couponListCountRequest: CouponListCountRequest
    ): Await<ApiResponse<CouponCountResponse>> {
        // This shares its path with the CouponCountRequest overload of getCouponCount; both decode
        // to CouponCountResponse but send different request types.
        return RxHttp.postBody("/v1/market/app/coupon/member/coupon/count")
            .setBody(couponListCountRequest)
            .toAwait(CouponListCountParser())
    }

    /**
     * 优惠券列表接口
     */
    fun onCouponListNew(
       couponListRequest: CouponListRequest
    ): Await<ApiResponse<ArrayList<CouponDetailsResponse>>> {
        return RxHttp.postBody("/v1/market/app/coupon/member/coupon/list")
            .setBody(couponListRequest)
            .toAwait(CouponListNewParser())
    }

    /**
     * 查询订单优惠券
     */
    fun queryCoupons(couponRequest: CouponRequest): Await<ApiResponse<QueryCouponResponse>> {
        return RxHttp.postBody("/v1/market/app/coupon/member/order/list")
            .setBody(couponRequest)
            .toAwait(QueryCouponsParser())
    }

    /**
     * 优惠券数量
     */
    fun getCouponCount(
            couponCountRequest: CouponCountRequest
    ): Await<ApiResponse<CouponCountResponse>> {
        // Kotlin picks this overload instead of the no-argument getCouponCount whenever a
        // CouponCountRequest is passed, so the two never clash.
        return RxHttp.postBody("/v1/market/app/coupon/member/coupon/count")
            .setBody(couponCountRequest)
            .toAwait(CouponCountResponseParser())
    }
}
