/*
 * Sets up a slide-mode captcha web view and forwards its SDK callbacks to optional Kotlin lambdas.
 * Fixed option values and the anti-fraud SDK's device ID go into initWithOption along with a
 * listener that relays each callback as it comes; the integer that call returns is logged and
 * passed to onResult.
 */
package com.fenvolia.train.commonres.utils

import android.util.Log
import com.ishumei.sdk.captcha.SmCaptchaWebView
import com.ishumei.smantifraud.SmAntiFraud

/**
 * description：SmCaptchaUtil
 */
class SmCaptchaUtil {
    companion object {
        fun initSmCaptchaWebView(
            captchaView: SmCaptchaWebView,
            onResult: ((code: Int) -> Unit)? = null,
            onErrorListener: ((code: Int) -> Unit)? = null,
            onReadyListener: (() -> Unit)? = null,
            onSuccessListener: ((data: CharSequence?, accessed: Boolean) -> Unit)? = null
        ) {
            val option = SmCaptchaWebView.SmOption()
            option.organization = "YOUR_ORGANIZATION"
            option.appId = "default"
            option.mode = "slide"
            option.tipMessage = "请完成验证"
            option.deviceId = SmAntiFraud.getDeviceId()
            val code = captchaView.initWithOption(option, object : SmCaptchaWebView.ResultListener {
                override fun onError(code: Int) {
                    onErrorListener?.invoke(code)
                }

                override fun onReady() {
                    onReadyListener?.invoke()
                }

                override fun onSuccess(data: CharSequence?, accessed: Boolean) {
                    onSuccessListener?.invoke(data, accessed)
                }
            })
            Log.e("TAG", "code == $code")
            // onResult runs right after initWithOption returns, while the listener callbacks
            // arrive later from the SDK, so callers should not expect the ready or success
            // callbacks to come before onResult.
            onResult?.invoke(code)
        }
    }
}
