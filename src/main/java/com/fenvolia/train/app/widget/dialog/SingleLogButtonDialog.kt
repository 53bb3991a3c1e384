/*
 * Shows a centered popup with a title, a message and one button that closes it. The text from
 * setInfo is kept in fields and copied into the views in onCreate. If the views already exist,
 * setInfo also updates them at once, so it works whether it is called before or after the popup is
 * shown.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView

import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class SingleLogButtonDialog(context: Context) : CenterPopupView(context) {
    var title = ""
    var info = ""
    private var buttonString = ""
    private var titleTextView: TextView? = null
    private var infoTextView: TextView? = null
    private var doneButton: Button? = null
    fun setInfo(
        title: String,
        info: String,
        buttonString: String = "我知道了"
    ) {
        this.title = title
        this.info = info
        this.buttonString = buttonString
        // The views are only looked up in onCreate, so before that they are null and the stored
        // fields alone carry the text into onCreate.
        if (titleTextView != null && infoTextView != null && doneButton != null) {
            titleTextView?.text = title
            infoTextView?.text = info
            doneButton?.text = buttonString
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cancel_log_button
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 8.4f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        titleTextView = findViewById(R.id.tv_dialog_title)
        infoTextView = findViewById(R.id.tv_dialog_info)
        doneButton = findViewById(R.id.btn_dialog_single_done)
        titleTextView?.text = title
        infoTextView?.text = info
        doneButton?.text = buttonString
        doneButton?.setOnClickListener {
            dismiss()
        }
    }
}
