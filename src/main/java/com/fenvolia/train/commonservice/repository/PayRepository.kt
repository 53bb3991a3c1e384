/*
 * Wraps payment and wallet-password endpoints as request builders. Each method builds one RxHttp
 * request, adds a body or path arguments where needed, and returns an Await that a coroutine
 * caller suspends on to get an ApiResponse typed by its parser. The object keeps no state, so the
 * methods can be called in any order; any sequence, such as an SMS code before setting a password,
 * is left to callers.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.pay.bean.OrderPayPreRequest
import com.fenvolia.train.commonservice.pay.bean.OrderingPayRequest
import com.fenvolia.train.commonservice.pay.bean.OrderingPayResponse
import com.fenvolia.train.commonservice.pay.bean.PayInfoRequest
import com.fenvolia.train.commonservice.pay.bean.PayInfoResponse
import com.fenvolia.train.commonservice.pay.bean.PayResultRequest
import com.fenvolia.train.commonservice.pay.bean.PayResultResponse
import com.fenvolia.train.commonservice.pay.bean.SendCodeRequest
import com.fenvolia.train.commonservice.pay.bean.SetPasswordRequest
import com.fenvolia.train.commonservice.pay.bean.VerifyCodeRequest
import com.fenvolia.train.commonservice.pay.bean.VerifyPasswordResponse

import java.net.ConnectException

import rxhttp.retry
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * Has no fields, so every call starts a fresh request.
 */
object PayRepository {

    /**
     * The empty anonymous ResponseParser subclass records Boolean as its generic superclass
     * argument, which keeps the target type readable at runtime despite erasure; every method here
     * uses the same pattern.
     */
    fun isExist(): Await<ApiResponse<Boolean>> = RxHttp.get("/v1/user_center/app/wallet/password/exist")
        .toAwait(object : ResponseParser<Boolean>() {})

    fun annulExit(): Await<ApiResponse<String>> = RxHttp.get("/v1/user_center/app/wallet/password/annul")
        .toAwait(object : ResponseParser<String>() {})

    /**
     * Only the phone number is sent, wrapped in SendCodeRequest, and the String payload comes back
     * through the parser.
     */
    fun sendCode(telephone: String): Await<ApiResponse<String>> =
        RxHttp.postBody("/v1/user_center/app/sms/api/code/optional")
            .setBody(SendCodeRequest(telephone)).toAwait(object : ResponseParser<String>() {})

    fun verifyCode(verifyCodeRequest: VerifyCodeRequest): Await<ApiResponse<String>> =
        RxHttp.postBody("/v1/user_center/app/sms/api/code/verify")
            .setBody(verifyCodeRequest).toAwait(object : ResponseParser<String>() {})

    fun payConfirm(orderingPayRequest: OrderingPayRequest): Await<ApiResponse<OrderingPayResponse>> =
        RxHttp.postBody("/v1/order/pay/confirm")
            .setBody(orderingPayRequest).toAwait(object : ResponseParser<OrderingPayResponse>() {})

    /**
     * The password is wrapped in a VerifyPasswordResponse object, which serves here as the request
     * body.
     */
    fun verifyPassword(password: String): Await<ApiResponse<String>> =
        RxHttp.postBody("/v1/user_center/app/wallet/password/verify")
            .setBody(VerifyPasswordResponse(password)).toAwait(object : ResponseParser<String>() {})

    fun setPassword(setPasswordRequest: SetPasswordRequest): Await<ApiResponse<String>> =
        RxHttp.postBody("/v1/user_center/app/wallet/password/set")
            .setBody(setPasswordRequest).toAwait(object : ResponseParser<String>() {})

    /**
     * Takes only the order number and has no built-in retry, so re-checking means calling again.
     */
    fun searchPayResult(orderNo: String): Await<ApiResponse<PayResultResponse>> =
        RxHttp.postBody("/v1/order/pay/result")
            .setBody(PayResultRequest(orderNo)).toAwait(object : ResponseParser<PayResultResponse>() {})

    // Retries up to twice, one second apart, only on connection failures
    fun getPayInfo(payInfoRequest: PayInfoRequest): Await<ApiResponse<PayInfoResponse>> =
        RxHttp.postBody("/v1/order/pay/info").setBody(payInfoRequest)
            .toAwait(object : ResponseParser<PayInfoResponse>() {})
            .retry(2, 1000) { it is ConnectException }

    /**
     * The two strings fill the %s placeholders in order, so orderType "A" and orderId "7" give
     * /v1/order/app/order/pay/pre/A/7, while the request object goes in the body.
     */
    fun getPayPre(
        orderType: String,
        orderId: String,
        orderPayPreRequest: OrderPayPreRequest
    ): Await<ApiResponse<String>> =
        RxHttp.postBody("/v1/order/app/order/pay/pre/%s/%s", orderType, orderId)
            .setBody(orderPayPreRequest).toAwait(object : ResponseParser<String>() {})


}
