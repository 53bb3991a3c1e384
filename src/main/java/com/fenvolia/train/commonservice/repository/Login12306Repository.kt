/*
 * Wraps the railway-account and passenger endpoints as typed requests. Each method builds one
 * RxHttp call and returns an Await, so nothing is sent until a caller awaits it in a coroutine,
 * and the reply is parsed into ApiResponse of the stated type. Calls pair up through shared types:
 * registerVerify12306 yields the Register12306Response that register12306 posts, and
 * get12306SmsCode and rest12306Password both post an Sms12306Bean. Likewise login12306Verify and
 * login12306 both post a Login12306Request, and the TrainPassengerResponse items from
 * getUsed12306AccountList are what logout12306 and del12306Password send back. The object keeps no
 * state between calls.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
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
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import java.util.ArrayList

object Login12306Repository {

    /**
     * 获取12306所有账号
     */
    fun getUsed12306AccountList(): Await<ApiResponse<ArrayList<TrainPassengerResponse>>> {
        // The empty anonymous subclass of ResponseParser fixes the type argument in its superclass
        // signature, where it stays readable at runtime despite erasure; every method here repeats
        // this pattern with its own result type.
        return RxHttp.get("/v1/train/app/railway/list")
            .toParser(object : ResponseParser<ArrayList<TrainPassengerResponse>>() {})
    }

    /**
     * 获取12306账号信息
     */
    fun getAccount12306(): Await<ApiResponse<Account12306Response>> {
        return RxHttp.get("/v1/train/app/railway/account")
            .toParser(object : ResponseParser<Account12306Response>() {})
    }

    /**
     * 登录验证码验证
     */
    fun login12306Verify(login12306Bean: Login12306Request): Await<ApiResponse<String>> {
        // postBody with setBody sends the Login12306Request as the request body, and the
        // verification result comes back only as a String.
        return RxHttp.postBody("/v1/train/app/railway/message-verify")
            .setBody(login12306Bean)
            .toParser(object : ResponseParser<String>() {})
    }

    /**
     * 登录
     */
    fun login12306(login12306Bean: Login12306Request): Await<ApiResponse<Login12306Response>> {
        return RxHttp.postBody("/v1/train/app/railway/login")
            .setBody(login12306Bean)
            .toParser(object : ResponseParser<Login12306Response>() {})
    }

    /**
     * 登出
     */
    fun logout12306(trainPassengerResponse: TrainPassengerResponse): Await<ApiResponse<String>> {
        return RxHttp.postBody("/v1/train/app/railway/logout")
            .setBody(trainPassengerResponse)
            .toParser(object : ResponseParser<String>() {})
    }

    /**
     * 12306重置密码
     */
    fun rest12306Password(Sms12306Bean: Sms12306Bean): Await<ApiResponse<String>> {
        return RxHttp.postBody("/v1/train/app/railway/reset/password")
            .setBody(Sms12306Bean)
            .toParser(object : ResponseParser<String>() {})
    }

    /**
     * 12306忘记密码短信验证请求
     */
    fun get12306SmsCode(Sms12306Bean: Sms12306Bean): Await<ApiResponse<String>> {
        return RxHttp.postBody("/v1/train/app/railway/find/password")
            .setBody(Sms12306Bean)
            .toParser(object : ResponseParser<String>() {})
    }

    fun del12306Password(trainPassengerResponse: TrainPassengerResponse): Await<ApiResponse<String>> {
        // A DELETE that still carries the passenger object as its body, unlike the path-only GET
        // calls in this object.
        return RxHttp.deleteBody("/v1/train/app/railway/user")
            .setBody(trainPassengerResponse)
            .toParser(object : ResponseParser<String>() {})
    }

    /**
     * 注册12306验证码验证
     */
    fun registerVerify12306(register12306Bean: Register12306Bean): Await<ApiResponse<Register12306Response>> {
        // The parsed Register12306Response is the body that register12306 later posts, so this
        // call has to succeed first.
        return RxHttp.postBody("/v1/train/app/railway/register-verify")
            .setBody(register12306Bean)
            .toParser(object : ResponseParser<Register12306Response>() {})
    }

    /**
     * 注册12306
     */
    fun register12306(register12306Response: Register12306Response): Await<ApiResponse<String>> {
        return RxHttp.postBody("/v1/train/app/railway/register")
            .setBody(register12306Response)
            .toParser(object : ResponseParser<String>() {})
    }

    /**
     * 分页查询乘车人列表
     */
    fun queryPassengerList(pageNo: Int, pageSize: Int): Await<ApiResponse<ArrayList<TrainPassengerResponse>>> {
        // Path placeholders are filled in order, so pageNo 1 and pageSize 20 request
        // /v1/train/app/passenger/list/1/20.
        return RxHttp.get("/v1/train/app/passenger/list/%s/%s", pageNo, pageSize)
            .toParser(object : ResponseParser<ArrayList<TrainPassengerResponse>>() {})
    }

    /**
     * 获取乘车人证件类型
     */
    fun getPassengerType(): Await<ApiResponse<ArrayList<PassengerTypeResponse>>> {
        return RxHttp.get("/v1/train/app/passenger/passport_type")
            .toParser(object : ResponseParser<ArrayList<PassengerTypeResponse>>() {})
    }

    /**
     * 获取座位类型详情
     */
    fun getChannel(seatType: String,ticketPrice:String): Await<ApiResponse<ArrayList<SeatDetailChild>>> {
        // Both strings go into the path as given, e.g. seatType "A" and ticketPrice "99.5" give
        // /v1/train/app/api/reserve_channel/A/99.5.
        return RxHttp.get("/v1/train/app/api/reserve_channel/%s/%s",seatType,ticketPrice)
            .toParser(object : ResponseParser<ArrayList<SeatDetailChild>>() {})
    }
}
