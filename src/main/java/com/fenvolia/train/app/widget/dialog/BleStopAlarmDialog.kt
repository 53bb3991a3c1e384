/*
 * Centered popup with a single action: tapping the stop view invokes stopListener, if one was
 * given, and then dismisses the popup.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class BleStopAlarmDialog(
    context: Context,
    private var stopListener: (() -> Unit)? = null
): CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.ble_stop_alarm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_ble_stop_alarm).setOnClickListener {
            stopListener?.invoke()
            dismiss()
        }
    }

}
