/*
 * Shows a centered agreement popup whose text is built with SpanUtils and includes two clickable
 * spans and an accept button. Every action passes a code to onConfirmClick and then dismisses: 0
 * for the first link, 1 for the second, and 2 for the button.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.core.CenterPopupView

class UserAgreementDialog(
    context: Context,
    private var onConfirmClick: ((type: Int) -> Unit)? = null
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // SpanUtils applies each setClickSpan to the piece appended just before it, so the
        // tv_start_h5 and login_privacy_pacy texts are the links. create() writes the result into
        // the TextView.
        SpanUtils.with(findViewById<TextView>(com.fenvolia.train.R.id.tv_user_agreement)).apply {
            append(StringUtils.getString(R.string.user_agreement_one))
            append(StringUtils.getString(R.string.tv_start_h5))
            setClickSpan(ArmsUtils.getColor(context, R.color.color_text_press), false
            ) {
                onConfirmClick?.invoke(0)
                dismiss()
            }
            append(StringUtils.getString(R.string.with))
            append(StringUtils.getString(R.string.login_privacy_pacy))
            setClickSpan(ArmsUtils.getColor(context, R.color.color_text_press), false
            ) {
                onConfirmClick?.invoke(1)
                dismiss()
            }
            // The trailing text has no span after it, so it is not clickable.
            append(context.getString(R.string.user_agreement_two))
        }.create()

        findViewById<TextView>(R.id.btn_user_agreement).setOnClickListener {
            onConfirmClick?.invoke(2)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_center_user_agreement
}
