/*
 * A centered popup with a title, an input prefilled with message, and cancel and confirm buttons
 * whose labels come from the constructor. Confirm with empty input shows emptyStr as a toast and
 * keeps the dialog open. Otherwise confirm passes the text to luggageDeleteClickListener and
 * dismisses.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.utils.setLengthSpaceFilter
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * des:确定取消的弹窗
 */
class CenterInputDialog(
        context: Context,
        private val title: String,
        private val message: String,
        private val cancelBtn: String,
        private val doneBtn: String,
        private val emptyStr: String = StringUtils.getString(R.string.input_name)
) : CenterPopupView(context) {

    /**
     * If this is left null, a non-empty confirm only dismisses.
     */
    var luggageDeleteClickListener: ((message: String) -> Unit)? = null
    override fun getMaxWidth(): Int {
        // The result of XPopupUtils.getScreenHeight times 8.4 is truncated to Int.
        return (XPopupUtils.getScreenHeight(context) * 8.4f).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        val tvTitle = findViewById<TextView>(R.id.tv_dialog_title)
        tvTitle.text = title

        val etMessage: EditText = findViewById(R.id.et_dialog_input_message)
        // The input is given setLengthSpaceFilter with 10 before any prefill text is set.
        etMessage.setLengthSpaceFilter(10)
        if (!TextUtils.isEmpty(message)) {
            etMessage.setText(message)
        }
        // Puts the caret after any prefilled text. With no message the length is 0, so the caret
        // starts at the beginning.
        etMessage.setSelection(etMessage.text.length)

        val btnCancel: Button = findViewById(R.id.btn_dialog_cancel)
        btnCancel.text = cancelBtn
        btnCancel.setOnClickListener {
            dismiss()
        }

        val btnDoneName: Button = findViewById(R.id.btn_dialog_sure)
        btnDoneName.text = doneBtn
        btnDoneName.setOnClickListener {
            // Only zero-length text counts as empty, so a lone space would still reach the
            // listener.
            if (TextUtils.isEmpty(etMessage.text.toString())) {
                ToastUtils.showShort(emptyStr)
            } else {
                luggageDeleteClickListener?.invoke(etMessage.text.toString())
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_input
    }
}
