/*
 * Wraps the backend's member, login, SMS, phone, feedback and upload endpoints as RxHttp calls,
 * one method per endpoint. Each method builds a request and fills any %s placeholders in the path
 * from its arguments. Body requests also serialise the given request object. Every call is then
 * converted with toAwait and an anonymous ResponseParser subclass, so the expected data type is
 * known when parsing. The returned Await sends nothing by itself; a coroutine must call await on
 * it, which yields the ApiResponse wrapper or throws on failure. The object holds no state, so
 * calls may be made in any order.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonservice.login.bean.CancelLogOutResponse
import com.fenvolia.train.commonservice.login.bean.LoginRequest
import com.fenvolia.train.commonservice.login.bean.LoginResponse
import com.fenvolia.train.commonservice.login.bean.UserInfo
import com.fenvolia.train.commonservice.user.PushSwitchReq
import com.fenvolia.train.commonservice.user.QueryInfoByPhoneReq
import com.fenvolia.train.commonservice.user.UpdatePhoneReq
import com.fenvolia.train.commonservice.user.VerifyNewPhoneReq
import com.fenvolia.train.commonservice.user.request.LoginSlidePassRequest
import com.fenvolia.train.commonservice.user.request.MemberInfoRequest
import com.fenvolia.train.commonservice.user.request.SendInfoRequest
import com.fenvolia.train.commonservice.user.request.SmsRequest
import com.fenvolia.train.commonservice.user.response.ChatInfoResponse
import com.fenvolia.train.commonservice.user.response.MemberInfoResponse
import com.fenvolia.train.commonservice.user.response.TemplateQuestionResponse
import com.fenvolia.train.commonservice.user.response.UserLevelInfoResponse

import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object UserRepository {
    /**
     * The object expression subclasses ResponseParser anonymously, which keeps the type argument
     * String? in the class signature where it can be read at runtime. Every method below repeats
     * this with its own data type.
     */
    fun verifyNewPhone(info: VerifyNewPhoneReq): Await<ApiResponse<String?>> {
        return RxHttp.postBody("/v1/user_center/app/member/phone/can_update_new_phone")
            .setBody(info).toAwait(object : ResponseParser<String?>() {})
    }

    fun verifyPhone(info: VerifyNewPhoneReq): Await<ApiResponse<String?>> {
        return RxHttp.postBody("/v1/user_center/app/member/phone/verify")
            .setBody(info).toAwait(object : ResponseParser<String?>() {})
    }
    fun updatePhoneNum(info: UpdatePhoneReq): Await<ApiResponse<String?>> {
        return RxHttp.putBody("/v1/user_center/app/member/phone")
            .setBody(info).toAwait(object : ResponseParser<String?>() {})
    }
    fun updateUserInfo(info: UserInfo):Await<ApiResponse<String?>> {
        return RxHttp.putBody("/v1/user_center/app/member")
            .setBody(info).toAwait(object : ResponseParser<String?>() {})
    }

    /**
     * Posts to the same path as onMemberInfo; only the request and parsed response types differ,
     * so both must match what that one endpoint accepts and returns.
     */
    fun getInfoByPhone(info: QueryInfoByPhoneReq):Await<ApiResponse<UserInfo?>> {
        return RxHttp.postBody("/v1/user_center/app/member/info")
            .setBody(info).toAwait(object : ResponseParser<UserInfo?>() {})
    }
    fun pushSwitch(info: PushSwitchReq):Await<ApiResponse<String?>> {
        return RxHttp.putBody("/v1/user_center/app/member/pushSwitch")
            .setBody(info).toAwait(object : ResponseParser<String?>() {})
    }
    fun cancelLogout(logout: CancelLogOutResponse):Await<ApiResponse<String?>>{
        return RxHttp.postBody("/v1/user_center/app/member/status")
            .setBody(logout).toAwait(object : ResponseParser<String?>() {})
    }
    fun feedBack(msg :SendInfoRequest):Await<ApiResponse<String?>>{
        return RxHttp.postBody("/v1/operation/app/feedback/proposal")
            .setBody(msg).toAwait(object : ResponseParser<String?>() {})
    }

    fun getSmsCode(sms_result: SmsRequest) : Await<ApiResponse<String?>> {
        return RxHttp.postBody("/v1/user_center/app/sms/api/code")
            .setBody(sms_result).toAwait(object : ResponseParser<String?>() {})
    }
    /**
     * The phone number goes into the path rather than the body: with tel "123" the request is sent
     * to /v1/user_center/app/member/slidePass/123.
     */
    fun onLoginSlidePass(tel: String, loginSlidePassRequest: LoginSlidePassRequest) : Await<ApiResponse<LoginResponse?>> {
        return RxHttp.postBody("/v1/user_center/app/member/slidePass/%s", tel)
            .setBody(loginSlidePassRequest).toAwait(object : ResponseParser<LoginResponse?>() {})
    }
    /**
     * This is a GET with the number in the path, and its data is parsed as a nullable Boolean.
     * Callers must therefore handle null separately from true or false.
     */
    fun onLoginSlide(tel: String) : Await<ApiResponse<Boolean?>> {
        return RxHttp.get("/v1/user_center/app/member/slide/%s", tel).toAwait(object : ResponseParser<Boolean?>() {})
    }
    /**
     * The headers argument is one value, sent as the auth-type header alongside the serialised
     * LoginRequest.
     */
    fun onLogin( headers: String,loginResult: LoginRequest ) : Await<ApiResponse<LoginResponse?>> {
        return RxHttp.postBody("/v1/user_center/login")
            .addHeader("auth-type", headers)
            .setBody(loginResult).toAwait(object : ResponseParser<LoginResponse?>() {})
    }

    fun onMemberInfo( memberInfoRequest: MemberInfoRequest) : Await<ApiResponse<MemberInfoResponse?>> {
        return RxHttp.postBody("/v1/user_center/app/member/info")
            .setBody(memberInfoRequest).toAwait(object : ResponseParser<MemberInfoResponse?>() {})
    }
    /**
     * addFiles attaches every path in the list under the same form field name, file. serviceName
     * fills the path segment, and the data comes back as a list of strings.
     */
    fun onUploadsImage(serviceName: String, file: ArrayList<String>) : Await<ApiResponse<ArrayList<String>?>> {
        return RxHttp.postForm("/v1/file/app/img/%s/uploads_public", serviceName)
            .addFiles("file",file).toAwait(object : ResponseParser<ArrayList<String>?>() {})
    }
    /**
     * postJson with no body or parameters, so only the path identifies the action.
     */
    fun loginOut() : Await<ApiResponse<String?>> {
        return RxHttp.postJson("/v1/user_center/logout").toAwait(object : ResponseParser<String?>() {})
    }
    fun getUserLevelInfo() : Await<ApiResponse<UserLevelInfoResponse?>> {
        return RxHttp.get("/member/v1/app/member/level/info").toAwait(object : ResponseParser<UserLevelInfoResponse?>() {})
    }
    /**
     * Both page values are strings placed into the path in order: pageNum "1" and pageSize "20"
     * give /v1/operation/app/feedback/msg/1/20.
     */
    fun getChatInfoHistory(pageNum: String, pageSize: String): Await<ApiResponse<ArrayList<ChatInfoResponse>?>>{
        return RxHttp.get("/v1/operation/app/feedback/msg/%s/%s",pageNum, pageSize).toAwait(object : ResponseParser<ArrayList<ChatInfoResponse>?>() {})
    }
    fun sendMessage(msg :SendInfoRequest):Await<ApiResponse<String?>>{
        return RxHttp.postBody("/v1/operation/app/feedback/msg")
            .setBody(msg).toAwait(object : ResponseParser<String?>() {})
    }

    fun getTemplateQuestion(bizType:String):Await<ApiResponse<ArrayList<TemplateQuestionResponse>?>>{
        return RxHttp.get("/v1/operation/app/api/question/template/%s",bizType)
            .toAwait(object : ResponseParser<ArrayList<TemplateQuestionResponse>?>() {})
    }
    /**
     * PUT with both values only in the path and no body. Its data is parsed as a list of
     * ChatInfoResponse rather than a status string.
     */
    fun template( id:String,helpfulFlag:String):Await<ApiResponse<ArrayList<ChatInfoResponse>?>>{
        return RxHttp.putJson("/v1/operation/app/api/question/template/%s/%s",id,helpfulFlag)
            .toAwait(object : ResponseParser<ArrayList<ChatInfoResponse>?>() {})
    }
}
