/*
 * Centered popup that shows a failure message and one button. Non-empty info and btInfo replace
 * the layout's text, and the button calls btClickListener before dismissing.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class CaptchaFailDialog(
    context: Context,
    var info: String = "",
    var btInfo: String = "",
    var btClickListener: (() -> Unit)? = null
): CenterPopupView(context){

    override fun getImplLayoutId(): Int = R.layout.captcha_fail

    override fun onCreate() {
        super.onCreate()
        if (!TextUtils.isEmpty(info)) {
            findViewById<TextView>(R.id.tvInfo).text = info
        }
        findViewById<TextView>(R.id.tv_captcha_fail_cancel).apply {
            if (!TextUtils.isEmpty(btInfo)) {
                text = btInfo
            }
            setOnClickListener {
                btClickListener?.invoke()
                dismiss()
            }
        }
    }

}
