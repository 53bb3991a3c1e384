/*
 * Declares the phone number change contract: a view that reports errors, countdown seconds and
 * mode switches, and a model whose three calls each return an Observable of BaseResponse<Any> for
 * one request.
 */
package com.fenvolia.train.base.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.UpdatePhoneReq
import com.fenvolia.train.app.entity.request.VerifyNewPhoneReq
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface UpdatePhoneNumView : IView {
    fun onError(msg: String)
    fun clearLoginStateAndGoHome()
    fun startVerification()
    fun updateCountdown(seconds: Long)
    fun switchToNewPhoneMode()
}

interface UpdatePhoneNumContract : IModel {
    fun verifyNewPhone(userInfo: VerifyNewPhoneReq): Observable<BaseResponse<Any>>
    fun submitNewPhone(userInfo: VerifyNewPhoneReq): Observable<BaseResponse<Any>>
    fun updatePhone(userInfo: UpdatePhoneReq): Observable<BaseResponse<Any>>
}
