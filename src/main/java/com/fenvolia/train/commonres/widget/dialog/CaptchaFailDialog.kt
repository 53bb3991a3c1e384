/*
 * Shows a centered popup for a failed captcha with a message and a single button, both texts taken
 * from basePopViewEntry. Tapping the button runs the entry's singleClickListener, if set, and then
 * dismisses the popup.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

class CaptchaFailDialog(
    context: Context,
    private val basePopViewEntry: BasePopViewEntry
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.captcha_fail
    }

    override fun onCreate() {
        super.onCreate()
        // An empty message keeps the text set in the layout.
        if (!TextUtils.isEmpty(basePopViewEntry.messageText)) {
            findViewById<TextView>(R.id.tvInfo).text = basePopViewEntry.messageText
        }
        findViewById<TextView>(R.id.tv_captcha_fail_cancel).let {
            // As with the message, an empty singleText keeps the button label from the layout.
            if (!TextUtils.isEmpty(basePopViewEntry.singleText)) {
                it.text = basePopViewEntry.singleText
            }
            // The listener is invoked before dismiss is called, and a null listener still lets the
            // tap close the popup.
            it.onClick {
                basePopViewEntry.singleClickListener?.invoke()
                dismiss()
            }
        }
    }
}
