/*
 * Shows a centered popup with a start-notification button and a close icon. The button runs the
 * optional callback and then dismisses; the icon only dismisses. Both report the click to
 * analytics after dismissing.
 */
package com.fenvolia.train.app.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NotificationDialog(context: Context, private val onClickListener: (() -> Unit)? = null) :
    CenterPopupView(context) {

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        // The safe calls skip a listener when its view is absent from the layout.
        findViewById<Button>(R.id.bt_start_notification)?.setOnClickListener { view ->
            onClickListener?.invoke()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<ImageView>(R.id.iv_dialog_ticket_success_activity_cancel)?.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_notification
}
