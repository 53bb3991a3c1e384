/*
 * Pairs the main screen's view with a model that fetches a status, logs in by phone after slide
 * verification and checks whether a phone is registered. The view supplies its Activity. It
 * receives captcha outcomes, login success or error codes, the registration state and calls to
 * refresh user info.
 */
package com.fenvolia.train.core.contract

import android.app.Activity
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.LoginSlidePassRequest
import com.fenvolia.train.app.entity.response.LoginResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface MainView : IView {
    fun getActivity(): Activity
    fun onCaptchaResult(success: Boolean)
    fun startCaptchaVerify(success: Boolean, tel: String)
    fun onLoginSuccess()
    fun handleLoginError(code: String)
    fun markFragmentReady()
    fun showPhoneRegistered(registered: Boolean)
    fun onRefreshUserInfo()
}

interface Main1ContractModel : IModel {
    fun fetchStatus(): Observable<BaseResponse<Any>>
    fun loginSlidePass(tel: String, loginSlidePassRequest: LoginSlidePassRequest): Observable<BaseResponse<LoginResponse>>
    fun checkTel(tel: String): Observable<BaseResponse<Boolean>>
}
