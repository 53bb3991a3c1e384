/*
 * Shows a bottom-sheet popup for entering a verification code. The layout's title and confirm
 * button are relabelled, and the info string is rendered as HTML. Two optional callbacks report
 * either a tap on the send-message button or the trimmed code once it is confirmed.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView

class RegisterVerifyDialog(
    context: Context,
    private val info: String,
    private var btJumpToSendMessageListener: (() -> Unit)? = null,
    private var btRegisterDoneListener: ((verifyCode: String) -> Unit)? = null
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_information_verification
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title_layoutSpace2).text = "完成核验"
        findViewById<Button>(R.id.btRegisterDone).text = "完成核验"
        val mEditText = findViewById<EditText>(R.id.etVerifyCode)
        findViewById<ImageView>(R.id.iv_dialog_cancel_order_cancel).setOnClickListener {
            dismiss()
        }
        val tvSendInfo = findViewById<TextView>(R.id.tvSendInfo_layoutSpace1)
        // Any exception from formatting or HTML parsing is swallowed, which leaves the view's
        // existing text in place.
        if (tvSendInfo != null)
            try {
                tvSendInfo.text = Html.fromHtml(String.format(info))
            } catch (e: Exception) {

            }

        // This button leaves the popup open; only the close icon and a successful confirm dismiss
        // it.
        findViewById<Button>(R.id.btJumpToSendMessage).setOnClickListener {
            btJumpToSendMessageListener?.invoke()
        }
        findViewById<Button>(R.id.btRegisterDone).setOnClickListener {
            val verifyCode: String = mEditText.getText().toString()
            val txt = verifyCode.trim()
            // Whitespace-only input counts as empty: a toast appears and the popup stays open.
            // Otherwise " 1234 " reaches the callback as "1234", and the popup then dismisses.
            if (TextUtils.isEmpty(txt)) {
                ToastUtils.showShort("请输入验证码")
            } else {
                btRegisterDoneListener?.invoke(txt)
                dismiss()
            }
        }
    }
}
