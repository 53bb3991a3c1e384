/*
 * Shows a centered popup reporting a failed Bluetooth connection. Its single acknowledge view runs
 * the optional click callback and then dismisses the popup.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 蓝牙连接失败弹窗
 */
class BleConnectFailDialog(
    context: Context,
    private val click:(() -> Unit)? = null
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Dismisses the popup even when no callback was given.
        findViewById<TextView>(R.id.tv_ble_connect_know).setOnClickListener {
            click?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.ble_connect_fail
    }
}
