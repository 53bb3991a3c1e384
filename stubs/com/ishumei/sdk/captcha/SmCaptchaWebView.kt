// Stand-in for the ShuMei captcha view (com.ishumei.sdk.captcha.SmCaptchaWebView): there is no
// captcha service here, so it shows a local page with one "verify" button; pressing it reports
// success to the app with a locally made request id.
package com.ishumei.sdk.captcha

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import java.util.UUID

class SmCaptchaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    class SmOption {
        var organization: String? = null
        var appId: String? = null
        var mode: String? = null
        var tipMessage: String? = null
        var deviceId: String? = null
    }

    interface ResultListener {
        fun onError(code: Int)
        fun onReady()
        fun onSuccess(data: CharSequence?, accessed: Boolean)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: ResultListener? = null

    /**
     * Shows the challenge; returns [SMCAPTCHA_SUCCESS], or [SMCAPTCHA_INVALID_OPTION] when the
     * option has no organization.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun initWithOption(option: SmOption, listener: ResultListener): Int {
        if (option.organization.isNullOrEmpty()) return SMCAPTCHA_INVALID_OPTION
        this.listener = listener
        settings.javaScriptEnabled = true
        addJavascriptInterface(Bridge(), "SmCaptcha")
        val tip = (option.tipMessage ?: "").replace("<", "&lt;")
        loadDataWithBaseURL(
            null,
            "<html><body style='text-align:center'><p>$tip</p>" +
                    "<button onclick='SmCaptcha.pass()'>验证</button></body></html>",
            "text/html", "utf-8", null
        )
        mainHandler.post { this.listener?.onReady() }
        return SMCAPTCHA_SUCCESS
    }

    /** Passes the challenge, as pressing the button does. */
    fun verify() {
        val result = listener ?: return
        mainHandler.post { result.onSuccess(UUID.randomUUID().toString(), true) }
    }

    /** Stops the challenge: no result is reported any more. */
    fun disableCaptcha() {
        listener = null
        isEnabled = false
    }

    private inner class Bridge {
        @JavascriptInterface
        fun pass() = verify()
    }

    companion object {
        const val SMCAPTCHA_SUCCESS = 0
        const val SMCAPTCHA_INVALID_OPTION = 1001
    }
}
