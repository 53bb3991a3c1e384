/*
 * A centered confirmation popup whose title, message and two button labels come from the
 * constructor and are written into the layout in onCreate. Cancel only dismisses. Confirm runs
 * luggageDeleteClickListener, if set, then dismisses.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class LuggageDeleteDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val cancelBtn: String,
    private val doneBtn: String
) : CenterPopupView(context) {

    /**
     * When null, the confirm button only closes the popup.
     */
    var luggageDeleteClickListener: (() -> Unit)? = null

    override fun getMaxWidth(): Int {
        // Truncated toward zero, e.g. a value of 100 from XPopupUtils.getScreenWidth gives 840.
        return (XPopupUtils.getScreenWidth(context) * 8.4f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // 标题
        findViewById<TextView>(R.id.tv_dialog_title).text = title
        findViewById<TextView>(R.id.et_dialog_input_message).text = message
        // An empty message hides the message view entirely, so only the title and the two buttons
        // remain.
        if (message.isEmpty()) findViewById<TextView>(R.id.et_dialog_input_message).visibility = View.GONE
        // 取消按钮
        findViewById<Button>(R.id.btn_dialog_cancel).run {
            text = cancelBtn
            setOnClickListener {
              dismiss()
            }
        }
        // 确定按钮
        findViewById<Button>(R.id.btn_dialog_sure).run {
            text = doneBtn
            setOnClickListener {
                luggageDeleteClickListener?.invoke()
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_delete
    }
}
