/*
 * Pairs a login view with a model that makes three requests: a plain login, a slide-verified login
 * for a phone number, and a check of whether that number is registered. Each result arrives as an
 * RxJava Observable wrapping BaseResponse. The view supplies its phone input and its Context. In
 * return it receives login success, error codes, countdown text and captcha state.
 */
package com.fenvolia.train.core.contract

import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.LoginRequest
import com.fenvolia.train.app.entity.request.LoginSlidePassRequest
import com.fenvolia.train.app.entity.response.LoginResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface LoginView : IView {
    fun getPhoneNum(): String
    fun setPhoneRegistered(registered: Boolean)
    fun checkPhone()
    fun getViewContext(): Context
    fun updateCountdown(seconds: String)
    fun onLoginSuccess()
    fun onLoginErrorCode(code: String)
    fun showCaptchaDialog(show: Boolean)
    fun onCaptchaResult(show: Boolean)
}

interface LoginContractModel : IModel {
    fun login(loginRequest: LoginRequest): Observable<BaseResponse<LoginResponse>>
    fun loginSlidePass(tel: String, loginSlidePassRequest: LoginSlidePassRequest): Observable<BaseResponse<LoginResponse>>
    fun checkTel(tel: String): Observable<BaseResponse<Boolean>>
}
