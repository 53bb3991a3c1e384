/*
 * Centered popup that writes hard-coded title, message and button text over the shared layout's
 * views in onCreate. Tapping the button calls reConnectionClickListener and then closes the popup.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class BleScanFailDialog(
    context: Context,
    private var reConnectionClickListener: (() -> Unit)? = null,
): CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.ble_connect_fail

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_ble_connect_title).text = "查找失败"
        findViewById<TextView>(R.id.tv_ble_connect_content).text = "请检查蓝牙功能是否开启或行李卡开关是否打开"
        findViewById<TextView>(R.id.tv_ble_connect_know).text = "重新连接"
        // The listener runs before dismiss, so a retry can start while the popup is still
        // attached.
        findViewById<TextView>(R.id.tv_ble_connect_know).setOnClickListener {
            reConnectionClickListener?.invoke()
            dismiss()
        }
    }


}
