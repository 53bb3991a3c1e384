/*
 * A rename popup that shows the current default name, limits the input through setLengthFilter,
 * and on confirm hands the typed text to the optional callback. Both buttons dismiss the popup.
 */
package com.fenvolia.train.card.app.widget

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.fenvolia.train.card.R
import com.fenvolia.train.commonres.ext.setLengthFilter
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

/**
 * 修改名称弹窗
 */
class BleRenameDialog(context: Context,
    private var defaultName: String,
    private var confirmClickListener: ((name: String) -> Unit)? = null) : BaseCenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val nameView = findViewById<TextView>(R.id.tv_ble_rename_name)
        // The default name is shown here only as a label, and this code does not prefill it into
        // the edit field.
        nameView.text = "$defaultName（默认）"
        findViewById<TextView>(R.id.tv_dialog_cancel).onClick {
            dismiss()
        }
        val editView = findViewById<EditText>(R.id.edit_ble_rename_name)
        editView.setLengthFilter( 10)
        findViewById<TextView>(R.id.tv_ble_rename_sure).onClick {
            val text = editView.text.toString()
            // An empty entry skips the callback but still dismisses, so confirming with no text
            // acts like cancel.
            if (!TextUtils.isEmpty(text)) {
                confirmClickListener?.invoke(text)
            }
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.card_dialog_ble_rename
}
