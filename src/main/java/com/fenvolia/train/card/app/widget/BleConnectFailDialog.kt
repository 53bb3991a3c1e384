/*
 * A centered popup that takes its title, message and button callback from a BasePopViewEntry. It
 * fills the two text views in onCreate and closes after its one button is pressed.
 */
package com.fenvolia.train.card.app.widget

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.card.R
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

/**
 *连接失败弹窗
 */
class BleConnectFailDialog(context: Context,
    private val entry: BasePopViewEntry) : BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // A null title or message is replaced by an empty string before it reaches the text
        // helper.
        findViewById<TextView>(R.id.tv_ble_connect_title).text(entry.titleText ?: "")
        findViewById<TextView>(R.id.tv_ble_connect_content).text(entry.messageText ?: "")
        findViewById<TextView>(R.id.tv_ble_connect_know).onClick {
            entry.singleClickListener?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.card_pop_ble_connect_fail
}
