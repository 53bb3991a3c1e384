/*
 * Shows a centered popup that asks for an SMS code to confirm identity, with first-time-setup
 * wording for type 0 and reset wording for any other type. The host supplies two callbacks:
 * getSmsCodeAction runs when the get-code button is tapped, and verifyCode receives the typed
 * code. The host reports back through setSmsCodeSuccess, which starts a resend countdown, or
 * through verifyError. The countdown Job is the only state kept between calls, and onDestroy
 * cancels it.
 */
package com.fenvolia.train.pay.app.widget

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvolia.train.commonres.ext.enabled
import com.fenvolia.train.commonres.ext.formatHidden
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.pay.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.toast

class PayAuthenticationView(
    context: Context,
    val type: Int = 0,
    private val getSmsCodeAction: () -> Unit,
    private val verifyCode: (String) -> Unit
) : BaseCenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.pay_dialog_authentication
    private var countDownTimer: Job? = null

    override fun onCreate() {
        super.onCreate()
        // The stored phone number is read from MMKV under phone_num and passed through
        // formatHidden(3, 4, '*') before it is shown.
        findViewById<TextView>(R.id.tvPhoneNum).text(mmkv.decodeString("phone_num", "").formatHidden(3, 4, '*'))
        findViewById<TextView>(R.id.tvLeft).onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tvRight).onClick {
            // An empty field shows a toast instead, so verifyCode never receives an empty string.
            if (findViewById<EditText>(R.id.etCode).mText().isNotEmpty()) {
                verifyCode(findViewById<EditText>(R.id.etCode).mText())
            } else {
                "请输入验证码".toast()
            }
        }
        findViewById<TextView>(R.id.tvGetCode).onClick {
            getSmsCodeAction()
        }
        if(type == 0) {
            findViewById<TextView>(R.id.tvContent).text(
                "首次使用钱包余额，为了您的资金安全，请先验证本人身份后，设置支付密码")
        }else {
            findViewById<TextView>(R.id.tvContent).text(
                "为了您的资金安全，请先验证本人身份后，再重置支付密码")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.let {
            if (it.isActive) it.cancel()
        }
    }

    /**
     * Clearing the field here means a reopened popup starts with no code and no keyboard.
     */
    override fun onDismiss() {
        super.onDismiss()
        findViewById<EditText>(R.id.etCode).let {
            it.setText("")
            KeyboardUtils.hideSoftInput(it)
        }
    }

    fun setSmsCodeSuccess() {
        KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.etCode))
        countDownTimer = launch {
            // Each pass waits one second before updating the label. It reads 59秒 after 1 s and 1秒
            // after 59 s. At i = 0, after 60 s, the button is re-enabled and its text restored.
            for (i in 59 downTo 0) {
                delay(1000)
                if (i == 0) {
                    if (countDownTimer?.isActive == true) {
                        countDownTimer?.cancel()
                    }
                    findViewById<TextView>(R.id.tvGetCode).enabled(true)
                    findViewById<TextView>(R.id.tvGetCode).text("发送验证码")
                } else {
                    findViewById<TextView>(R.id.tvGetCode).enabled(false)
                    findViewById<TextView>(R.id.tvGetCode).text("${i}秒")
                }
            }
        }
    }

    /**
     * 验证失败时清空输入的验证码
     */
    fun verifyError(){
        findViewById<EditText>(R.id.etCode)?.setText("")
    }
}
