/*
 * Shows a centered popup whose title, body text and confirm button label come from the
 * constructor. Two optional callbacks are attached to its two clickable views.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 添加乘车人验证12306帐号和密码弹窗
 */
class About12306UserDialog(
    context: Context,
    val title:String,
    val tvPhonePwd:String,
    val doneBt:String,
    var logClickListener: (()->Unit)? = null,
    var donetClickListener: (()->Unit)? = null
    ) : CenterPopupView(context) {

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 8.4f).toInt()
    }

    /**
     * Each click handler runs its optional callback before dismissing, so the popup still closes
     * when the callback is null.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_verfic_title).text = title
        findViewById<TextView>(R.id.tv_phone_pwd).text = tvPhonePwd
        // The confirm button is looked up as a TextView to set its label and as a Button to set
        // its listener; both lookups use the same view id.
        findViewById<TextView>(R.id.btn_user_12306_login2).text = doneBt
        findViewById<TextView>(R.id.tv_user_go_login).setOnClickListener {
            logClickListener?.invoke()
            dismiss()
        }
        findViewById<Button>(R.id.btn_user_12306_login2).setOnClickListener {
            donetClickListener?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_about_12306_user
    }
}
