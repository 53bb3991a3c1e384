package com.fenvolia.train.app.utils.sms

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.SmsRequest
import com.fenvolia.train.app.utils.obtainRetrofitService
import com.fenvolia.train.mvp.model.LoginService
import io.reactivex.Observable

/** Sends a login code to a phone (requestSmsCode and sendSms are one request). */
object SmsService {
    @JvmStatic
    fun requestSmsCode(context: Context?, request: SmsRequest): Observable<BaseResponse<Any>> =
        obtainRetrofitService(LoginService::class.java).sendSms(request)

    /** the phone is the request's; the first argument is the screen's copy of it */
    @JvmStatic
    fun sendSms(phone: String?, request: SmsRequest): Observable<BaseResponse<Any>> = requestSmsCode(Utils.getApp(), request)
}
