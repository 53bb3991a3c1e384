/*
 * Shows a centered popup that fills a title and two labels from a BasePopViewEntry. Each of the
 * two click targets runs its optional listener and then closes the popup.
 */
package com.fenvolia.train.loign12306.app.widget

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.login12306.R

class About12306UserDialog(context: Context,
                           val basePopViewEntry: BasePopViewEntry) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_about_12306_user

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_verfic_title).text = basePopViewEntry.messageText
        findViewById<TextView>(R.id.tv_phone_pwd).text = basePopViewEntry.leftText
        findViewById<TextView>(R.id.btn_user_12306_login2).text = basePopViewEntry.rightText

        // The listener runs before dismiss; when it is null, the tap just closes the popup.
        findViewById<TextView>(R.id.tv_user_go_login).onClick {
            basePopViewEntry.leftClickListener?.invoke()
            dismiss()
        }

        // The right action is bound to the same view whose label was set from rightText.
        findViewById<Button>(R.id.btn_user_12306_login2).onClick {
            basePopViewEntry.rightClickListener?.invoke()
            dismiss()
        }

    }

}
