/*
 * Shows a centered confirmation popup with a caller-supplied message and button labels. Cancel
 * only dismisses, while confirm runs tripRemindClickListener, if set, and then dismisses.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class TripRemindDialog(
    context: Context,
    private val message: String,
    private val cancelBtn: String,
    private val doneBtn: String,
    var tripRemindClickListener: (() -> Unit)? = null
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_dialog_passenger_info_message).apply {
            (this as TextView).text = message
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelBtn
            setOnClickListener { dismiss() }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = doneBtn
            setOnClickListener {
                tripRemindClickListener?.invoke()
                dismiss() }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_center_passenger_info
}
