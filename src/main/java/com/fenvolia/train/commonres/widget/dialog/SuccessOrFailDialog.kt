/*
 * Centered result dialog whose icon depends on SuccessOrFailBean.isSuccess. Its title, message and
 * button texts come from the same bean. The three view fields are assigned only in onCreate, so
 * they stay null until then. The one button closes the dialog.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.SuccessOrFailBean
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

class SuccessOrFailDialog(context: Context, private val successOrFailBean: SuccessOrFailBean) :
    BaseCenterPopupView(context) {

    private var titleTextView: TextView? = null
    private var infoTextView: TextView? = null
    private var doneButton: Button? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_success_or_fail
    }

    override fun onCreate() {
        super.onCreate()
        // Only the icon differs between the two outcomes; the text comes from the bean either way.
        if (successOrFailBean.isSuccess) {
            findViewById<ImageView>(R.id.iv_icon_tip)?.apply {
                setImageResource(R.drawable.img_dialog_icon)
            }
        } else {
            findViewById<ImageView>(R.id.iv_icon_tip)?.apply {
                setImageResource(R.drawable.icon_pay_fail)
            }
        }
        titleTextView = findViewById(R.id.tv_dialog_title)
        infoTextView = findViewById(R.id.tv_dialog_tip_info)
        doneButton = findViewById(R.id.bt_done)
        titleTextView?.text(successOrFailBean.titleText)
        infoTextView?.text(successOrFailBean.messageText)
        doneButton?.text(successOrFailBean.rightText)
        // The button runs no callback from the bean; it only dismisses.
        doneButton?.onClick { dismiss() }
    }
}
