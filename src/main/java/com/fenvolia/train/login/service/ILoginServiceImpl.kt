/*
 * Implements the login service contract, sending each login-related request through a
 * BaseViewModel's rxHttpRequestNew block and writing the response data into a MutableLiveData
 * supplied by the caller. The slide-captcha flow is the only part with state. loginCheck creates
 * the dialog and stores it in captchaDialog. The dialog's result callback then routes to
 * onLoginSlidePass or onLoginSlide, and both later disable and dismiss that same stored dialog.
 * cancelLogOut sends its request only when a member id is stored in mmkv.
 */
package com.fenvolia.train.login.service

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CaptchaDialog
import com.fenvolia.train.commonres.widget.dialog.CaptchaFailDialog
import com.fenvolia.train.commonres.widget.dialog.LoginCheckSheetView
import com.fenvolia.train.commonservice.login.bean.CancelLogOutResponse
import com.fenvolia.train.commonservice.login.bean.LoginRequest
import com.fenvolia.train.commonservice.login.bean.LoginResponse
import com.fenvolia.train.commonservice.login.service.ILoginService
import com.fenvolia.train.commonservice.repository.UserRepository
import com.fenvolia.train.commonservice.user.request.LoginSlidePassRequest
import com.fenvolia.train.commonservice.user.request.SmsRequest
import com.ishumei.smantifraud.SmAntiFraud
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import settings.AppSettings

/**
 * The ARouter path lets other modules look up this implementation through the router by path,
 * without a compile-time dependency on the class.
 */
@Route(path = "/login/service/ILoginServiceImpl")
class ILoginServiceImpl : ILoginService {
    /**
     * Kept as a field so that requests finishing later can close the dialog loginCheck opened;
     * each loginCheck call with needCaptcha replaces it, so only the latest dialog is reachable.
     */
    var captchaDialog: CaptchaDialog? = null
    override fun init(context: Context?) {
    }

    override fun showCheckProPopView(context: Context, rightStr: String, rightAction: (Int) -> Unit) {
        // rightAction is passed to the sheet unchanged, so the caller receives whatever Int the
        // sheet reports.
        LoginCheckSheetView(context, rightStr, rightAction).showPopupView(context, false).toggle()
    }

    override fun getCodeReq(baseViewModel: BaseViewModel, loginLiveDate: MutableLiveData<String>, phoneNum: String) {
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                val data = UserRepository.getSmsCode(
                    SmsRequest(
                        phoneNum
                    )
                ).await().data
                loginLiveDate.value = data
            }
            loadingType = 1
        }
    }

    override fun loginReq(
        baseViewModel: BaseViewModel,
        loginLiveDate: MutableLiveData<LoginResponse>,
        headers: String,
        loginResult: LoginRequest,
        showLoading: Boolean
    ) {
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                val data = UserRepository.onLogin(headers, loginResult).await().data
                loginLiveDate.value = data
            }
            // The caller's showLoading picks between the two loading types: true gives 1, false
            // gives 0.
            loadingType = if (showLoading) 1 else 0
            requestCode = "/v1/user_center/login"
        }
    }

    override fun loginCheck(
        baseViewModel: BaseViewModel,
        needCaptcha: Boolean,
        phoneNum: String,
        success: (LoginResponse) -> Unit,
        failAction: (() -> Unit)?
    ) {
        // The current top activity hosts both dialogs, so this must run while an activity is in
        // the foreground.
        val context = ActivityUtils.getTopActivity()
        // When needCaptcha is false, no request is sent; the user only sees the fail dialog.
        if (needCaptcha) {
            captchaDialog = CaptchaDialog(context, {
                Log.e("TAG", "数美验证 init: $it")
            }, {
                Log.e("TAG", "数美验证 error: $it")
            }, {
                Log.e("TAG", "数美验证 ready")
            }, { response, result ->
                Log.e("TAG", "数美验证 success: $response / $result")
                if (result) { // 验证正确
                    onLoginSlidePass(baseViewModel, phoneNum, response.toString(), success)
                } else { // 验证失败
                    onLoginSlide(baseViewModel, phoneNum, failAction)
                }
            })
            captchaDialog?.showPopupView(context, false, true)?.toggle()
        } else {
            CaptchaFailDialog(context, BasePopViewEntry(messageText = "验证失败次数过多，请稍后重试"))
                .showPopupView(context).toggle()
        }
        // Runs in both branches as soon as the dialog is shown, not after the captcha finishes.
        AppSettings.getInstance().setFlag(false)
    }

    private fun onLoginSlide(baseViewModel: BaseViewModel, phoneNum: String, failAction: (() -> Unit)? = null) {
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                val context = ActivityUtils.getTopActivity()
                val data = UserRepository.onLoginSlide(phoneNum).await()
                if (data.data != true) {
                    captchaDialog?.disableCaptcha()
                    captchaDialog?.dismiss()
                    failAction?.invoke()
                    CaptchaFailDialog(context, BasePopViewEntry(messageText = "验证失败次数过多，请稍后重试"))
                        .showPopupView(context).toggle()
                } else {
                    // On true the captcha dialog stays open and only the server message is shown,
                    // so the user can slide again.
                    showMessage(data.msg)
                }
            }
            loadingType = 1
            requestCode = "/v1/user_center/app/member/slide/%s"
        }
    }

    private fun onLoginSlidePass(
        baseViewModel: BaseViewModel,
        phoneNum: String,
        sequence: String,
        success: (LoginResponse) -> Unit
    ) {
        // The request pairs the captcha response text with the SmAntiFraud device id.
        val request = LoginSlidePassRequest(sequence, SmAntiFraud.getDeviceId())
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                success.invoke(UserRepository.onLoginSlidePass(phoneNum, request).await().data!!)
                captchaDialog?.disableCaptcha()
                captchaDialog?.dismiss()
            }
            loadingType = 1
            requestCode = "/v1/user_center/app/member/slidePass/%s"
        }
    }

    override fun loginOutReq(
        baseViewModel: BaseViewModel,
        loginOutLiveDate: MutableLiveData<String>,
        showLoading: Boolean
    ) {
        baseViewModel.rxHttpRequestNew {
            onRequest = {
                val data = UserRepository.loginOut().await().data
                loginOutLiveDate.value = data
            }
            loadingType = 1
            requestCode = "/v1/user_center/logout"
        }
    }

    override fun cancelLogOut(
        baseViewModel: BaseViewModel,
        loginOutLiveDate: MutableLiveData<String>,
        showLoading: Boolean
    ) {
        // The empty default means that when no member id is stored, no request is sent and
        // loginOutLiveDate is left unchanged.
        val memberId = mmkv.decodeString("member_id", "")
        if (memberId.isNotEmpty()) {
            baseViewModel.rxHttpRequestNew {
                onRequest = {
                    val data = UserRepository.cancelLogout(
                        CancelLogOutResponse(
                            memberId
                        )
                    ).await().data
                    loginOutLiveDate.value = data
                }
                loadingType = 1
                requestCode = "/v1/user_center/app/member/status"
            }
        }
    }
}
