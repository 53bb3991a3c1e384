package com.fenvolia.train.app

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.R
import com.fenvolia.train.commonres.bean.StratifiedBean
import com.lxj.xpopup.core.CenterPopupView

/**
 * The first-run user agreement. The listener's item click gets the user's choice: 1 the user
 * agreement page, 2 the privacy policy page (the dialog stays, so the user comes back to choose),
 * 3 agree and go on, 4 refuse (both close the dialog).
 */
class UserAgreementDialog(
    context: Context,
    private val listener: StratifiedBean
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.app_dialog_user_agreement

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_user_agreement_link).setOnClickListener {
            listener.itemClickListener?.invoke(1)
        }
        findViewById<TextView>(R.id.tv_privacy_link).setOnClickListener {
            listener.itemClickListener?.invoke(2)
        }
        findViewById<TextView>(R.id.btn_user_agreement).setOnClickListener {
            dismiss()
            listener.itemClickListener?.invoke(3)
        }
        findViewById<TextView>(R.id.btn_user_disagree).setOnClickListener {
            dismiss()
            listener.itemClickListener?.invoke(4)
        }
    }
}
