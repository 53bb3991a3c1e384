/*
 * Centered login-consent popup whose message carries two clickable links. rightAction receives a
 * code saying what was chosen: 1 for the first link, 2 for the second, and 3 for the right button.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

class LoginCheckSheetView(
    context: Context,
    val rightStr: String = "同意并登录",
    val rightAction: (Int) -> Unit
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.login_check_dialog_center

    override fun onCreate() {
        super.onCreate()
        // The left button only closes the popup and never calls rightAction.
        findViewById<Button>(R.id.btn_dialog_left).onClick {
            dismiss()
        }
        // In SpanUtils, setClickSpan applies to the most recently appended segment, so each click
        // span covers only the link text just before it, not the whole sentence.
        SpanUtils.with(findViewById<TextView>(R.id.tv_dialog_message))
            .append("为保障您的个人信息安全，登录前需要您阅读并同意")
            .append(StringUtils.getString(R.string.tv_start_h5))
            .setClickSpan(
                getColor(R.color.color_text_press),
                false,
                View.OnClickListener {
                    rightAction.invoke(1)
                })
            .append(StringUtils.getString(R.string.login_and))
            .append(StringUtils.getString(R.string.login_privacy_pacy))
            .setClickSpan(getColor(R.color.color_text_press), false, View.OnClickListener {
                rightAction.invoke(2)
            })
            .create()
        findViewById<Button>(R.id.btn_dialog_right).text(rightStr)
        // The popup is dismissed before code 3 is delivered, so the callback runs with the popup
        // already closing.
        findViewById<Button>(R.id.btn_dialog_right).onClick {
            dismiss()
            rightAction.invoke(3)
        }
    }
}
