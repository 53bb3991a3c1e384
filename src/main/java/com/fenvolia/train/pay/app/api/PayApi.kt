/*
 * Declares the Retrofit endpoints of the payment module. Each is a suspend function, so it must be
 * called from a coroutine, and each returns its parsed body inside ApiResponse. The endpoints fall
 * into three groups. The first holds wallet-password and SMS-code checks. The second submits
 * payment for ticket orders and scramble tasks, with matching GET endpoints that report an Int
 * status. The third is an ordering flow: createPayment, plus a result path that is read with GET
 * and written with POST. Path placeholders are filled from the @Path arguments, so orderType,
 * orderId and scrambleId become part of the URL itself.
 */
package com.fenvolia.train.pay.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.pay.bean.OrderingPayRequest
import com.fenvolia.train.commonservice.pay.bean.OrderingPayResponse
import com.fenvolia.train.commonservice.pay.bean.OrderingPayResultResponse
import com.fenvolia.train.commonservice.pay.bean.RobPayRequest
import com.fenvolia.train.commonservice.pay.bean.RobPayResponse
import com.fenvolia.train.commonservice.pay.bean.TicketPayRequest
import com.fenvolia.train.commonservice.pay.bean.VerifyCodeRequest
import com.fenvolia.train.commonservice.ticket.bean.response.TicketPayResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PayApi {
    /**
     * Relative path; Retrofit resolves it against the base URL passed in PayService.
     */
    @GET("v1/user_center/app/wallet/password/exist")
    suspend fun hasWalletPassword(): ApiResponse<Boolean>

    @GET("v1/user_center/app/wallet/password/annul")
    suspend fun annulWalletPassword(): ApiResponse<String>

    @POST("v1/user_center/app/sms/api/code/verify")
    suspend fun verifySmsCode(@Body verifyCodeRequest: VerifyCodeRequest): ApiResponse<String>

    /**
     * Form encoding sends the password as a form field named password rather than as a JSON body,
     * unlike verifySmsCode above.
     */
    @FormUrlEncoded
    @POST("v1/user_center/app/wallet/password/verify")
    suspend fun verifyWalletPassword(@Field("password") password: String): ApiResponse<String>

    /*
        获取订单支付结果
     */
    @GET("v1/order/app/order/payment/result/{orderType}/{orderId}")
    suspend fun getPaymentResult(
        @Path("orderType") orderType: Int,
        @Path("orderId") orderId: Long
    ): ApiResponse<Int>

    /*
        获取抢票结果
     */
    @GET("v1/train/app/scramble/task/pay/{scrambleId}")
    suspend fun getScramblePayStatus(
        @Path("scrambleId") scrambleId: String
    ): ApiResponse<Int>

    /*
        提交抢票任务支付
     */
    @POST("v1/train/app/scramble/task/pay/{scrambleId}")
    suspend fun payScrambleTask(
        @Path("scrambleId") scrambleId: String,
        @Body robPayRequest: RobPayRequest
    ): ApiResponse<RobPayResponse>

    /*
        提交订单支付
     */
    @POST("v1/order/app/order/payment/{orderType}/{orderId}")
    suspend fun payTicketOrder(
        @Path("orderType") orderType: Int,
        @Path("orderId") orderId: Long,
        @Body ticketPayRequest: TicketPayRequest
    ): ApiResponse<TicketPayResponse>

    /**支付请求*/
    @POST("v1/pay/payment")
    suspend fun createPayment(@Body orderingPayRequest: OrderingPayRequest): ApiResponse<OrderingPayResponse>

    /*
        支付结果查询
    */
    @GET("v1/app/order/pay/result/{orderId}")
    suspend fun getOrderingPayResult(@Path("orderId") orderId: String?): ApiResponse<OrderingPayResultResponse>

    /*
    提交支付
     */
    @FormUrlEncoded
    @POST("v1/app/order/pay/result/{orderId}")
    suspend fun submitPayResult(@Path("orderId") orderId: String, @Field("password") password: String): ApiResponse<String>
}
