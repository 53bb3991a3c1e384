/*
 * Centered dialog that shows a title and message from a BasePopViewEntry and one button that only
 * closes it. The entry's button texts and click listeners are not used here, so callers get no
 * callback when it closes.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

class SingleButtonDialog(context: Context, val basePopViewEntry: BasePopViewEntry) :
    BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_single_button

    override fun onCreate() {
        super.onCreate()
        //标题
        findViewById<TextView>(R.id.tv_dialog_title)?.apply {
            text(basePopViewEntry.titleText)
        }
        findViewById<TextView>(R.id.tv_dialog_info)?.apply {
            text(basePopViewEntry.messageText)
        }
        findViewById<TextView>(R.id.tv_dialog_info)?.apply {
            // The message is left-aligned in code, which overrides any gravity the layout sets for
            // tv_dialog_info.
            gravity = Gravity.START
        }
        findViewById<Button>(R.id.btn_dialog_single_done)?.apply {
            onClick {
                dismiss()
            }
        }
    }
}
