/*
 * Centered popup that hosts an SmCaptchaWebView. onCreate hands the view to
 * SmCaptchaHelper.initCaptcha with four callbacks that forward init, error, ready and success
 * events to the optional constructor listeners. disableCaptcha lets the caller switch the widget
 * off afterwards.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import com.fenvolia.train.R
import com.fenvolia.train.app.utils.SmCaptchaHelper
import com.ishumei.sdk.captcha.SmCaptchaWebView
import com.lxj.xpopup.core.CenterPopupView

class CaptchaDialog(
    context: Context,
    private val onInitListener: ((result: Int) -> Unit)? = null,
    private val onErrorListener: ((errorCode: Int) -> Unit)? = null,
    private val onReadyListener: (() -> Unit)? = null,
    private val onSuccessListener:((deviceId: CharSequence, isRobot: Boolean) -> Unit)? = null,
): CenterPopupView(context) {

    /**
     * The layout comes from the traintravel R class, while the view id uses the train R class
     * imported above.
     */
    override fun getImplLayoutId(): Int = com.fenvolia.traintravel.R.layout.captcha

    override fun onCreate() {
        super.onCreate()
        val smCaptchaWebView = findViewById<SmCaptchaWebView>(R.id.sm_captcha)
        SmCaptchaHelper.initCaptcha(smCaptchaWebView, {
            onInitListener?.invoke(it)
        }, {
            onErrorListener?.invoke(it)
        }, {
            onReadyListener?.invoke()
        }, { deviceId, isRobot ->
            onSuccessListener?.invoke(deviceId, isRobot)
        })

    }

    fun disableCaptcha(){
        val smCaptchaWebView =  findViewById<SmCaptchaWebView>(R.id.sm_captcha)
        // The safe call skips disabling when the lookup yields null.
        smCaptchaWebView?.disableCaptcha()
    }
}
