/*
 * Centered popup that shows the current name as the default and lets the user type a new one.
 * Confirm passes non-empty text to confirmClickListener and cancel calls cancelClickListener, and
 * both buttons then dismiss the popup.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fenvolia.train.app.utils.setLengthFilter
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class BleRenameDialog(
    context: Context,
    private val defaultName: String,
    private var confirmClickListener: ((String) -> Unit)? = null,
    private var cancelClickListener: (() -> Unit)? = null
): CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_ble_rename

    override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * 8.4f).toInt()

    override fun onCreate() {
        super.onCreate()
        // The suffix marks the shown name as the default one.
        findViewById<TextView>(R.id.tv_ble_rename_name).text = "$defaultName（默认）"
        findViewById<Button>(R.id.btn_dialog_cancel).setOnClickListener {
            cancelClickListener?.invoke()
            dismiss()
        }
        val etName = findViewById<EditText>(R.id.edit_ble_rename_name).apply {
            setLengthFilter(10)
        }
        findViewById<Button>(R.id.btn_ble_rename_sure).setOnClickListener {
            // An empty field skips the callback, but the popup is still dismissed, so the caller
            // gets no rename at all.
            etName.text.toString().takeIf { !TextUtils.isEmpty(it) }?.let {
                confirmClickListener?.invoke(it)
            }
            dismiss()
        }
    }



}
