/*
 * Shows a centred popup with an optional message and one acknowledge button. Tapping the button
 * runs the optional callback and then closes the popup.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class Passenger12306DeleteDialog(context: Context, private val msg: String? = null, private var knowListener: (() -> Unit)? = null) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.passenger_12306_delete
    }

    override fun onCreate() {
        super.onCreate()
        val tvPs12306DeleteMsg = findViewById<TextView>(R.id.tv_ps_12306_delete_msg)
        // A null message clears the text view, so any default text in the layout is replaced.
        tvPs12306DeleteMsg.text = msg ?: ""
        findViewById<TextView>(R.id.tv_ps_12306_know).setOnClickListener {
            // The callback runs before dismiss, while the popup is still showing.
            knowListener?.invoke()
            dismiss()
        }
    }
}
