package com.fenvolia.train.app.widget

import android.content.Context
import android.widget.TextView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centre tip with one button that closes it. A title or message given empty keeps the layout's own
 * words (the tip about travelling with a child).
 */
class ConfirmView(context: Context, private val title: String, private val message: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.confirm_view

    override fun onCreate() {
        super.onCreate()
        if (title.isNotEmpty()) findViewById<TextView>(R.id.tv_confirm_title).text = title
        if (message.isNotEmpty()) findViewById<TextView>(R.id.tv_confirm_message).text = message
        findViewById<TextView>(R.id.tv_confirm_sure).setOnClickListener { dismiss() }
    }
}
