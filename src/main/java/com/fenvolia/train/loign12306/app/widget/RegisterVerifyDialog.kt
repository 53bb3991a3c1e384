/*
 * Collects a verification code in a bottom popup. The upper text is the bean's message rendered as
 * HTML. One button runs actionOne and keeps the popup open, while the done button passes the code
 * to actionTwo and closes, or shows a toast when no code was entered.
 */
package com.fenvolia.train.loign12306.app.widget

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.loign12306.app.bean.RegisterVerifyBean
import com.fenvolia.train.login12306.R

class RegisterVerifyDialog(context: Context,
                           private val basePopViewEntry: RegisterVerifyBean) : BaseBottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_information_verification

    override fun onCreate() {
        super.onCreate()
        // The title and the done button both show the same string resource.
        findViewById<TextView>(R.id.tv_title_layoutSpace2).text = StringUtils.getString(R.string.login12306_check_success)
        findViewById<Button>(R.id.btRegisterDone).text = StringUtils.getString(R.string.login12306_check_success)
        val etVerifyCode = findViewById<EditText>(R.id.etVerifyCode)
        findViewById<ImageView>(R.id.iv_dialog_cancel_order_cancel).onClick {
            dismiss()
        }
        // The safe call skips this block if the layout has no such view.
        findViewById<TextView>(R.id.tvSendInfo_layoutSpace1)?.let {
            try {
                // A null message becomes an empty string. Formatting with no arguments throws on a
                // specifier such as %d; the catch then logs it and leaves the view's text as it
                // was.
                val message = String.format(basePopViewEntry.messageText ?: "")
                it.text = Html.fromHtml(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<Button>(R.id.btJumpToSendMessage).onClick {
            // No dismiss here, so the popup stays up for the code to be typed afterwards.
            basePopViewEntry.actionOne?.invoke()
        }
        findViewById<Button>(R.id.btRegisterDone).onClick {
            // Trimming means input of only spaces counts as empty, and " 1234 " is passed on as
            // "1234".
            val checkCode = etVerifyCode.text.toString().trim()
            if (TextUtils.isEmpty(checkCode)) {
                ToastUtils.showShort(StringUtils.getString(R.string.login12306_enter_code))
            } else {
                // The callback runs before dismiss, so it sees the popup still showing.
                basePopViewEntry.actionTwo?.invoke(checkCode)
                dismiss()
            }
        }
    }

}
