/*
 * Wraps the SmCaptchaWebView from R.layout.captcha in a centered popup and forwards its init,
 * error, ready and success callbacks to optional listeners, so a null listener turns that event
 * into a no-op.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.utils.SmCaptchaUtil
import com.ishumei.sdk.captcha.SmCaptchaWebView
import com.lxj.xpopup.core.CenterPopupView

class CaptchaDialog(
    context: Context,
    private val onInitListener: ((Int) -> Unit)? = null,
    private val onErrorListener: ((Int) -> Unit)? = null,
    private val onReadyListener: (() -> Unit)? = null,
    private val onSuccessListener: ((CharSequence?, Boolean) -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.captcha
    }

    override fun onCreate() {
        super.onCreate()
        // Runs once the popup content exists, so the view lookup can find sm_captcha; success data
        // and the isStop flag pass through unchanged.
        SmCaptchaUtil.initSmCaptchaWebView(
            findViewById(R.id.sm_captcha),
            { code -> onInitListener?.invoke(code) },
            { code -> onErrorListener?.invoke(code) },
            { onReadyListener?.invoke() },
            { data, isStop -> onSuccessListener?.invoke(data, isStop) }
        )
    }

    fun disableCaptcha() {
        // The ?. call skips disabling when the lookup returns null.
        findViewById<SmCaptchaWebView>(R.id.sm_captcha)?.disableCaptcha()
    }
}
