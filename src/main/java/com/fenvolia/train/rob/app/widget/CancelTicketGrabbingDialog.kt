/*
 * Shows a centered popup asking whether to stop ticket grabbing. The cancel button runs the
 * entry's left-click callback and then closes, while the keep button only closes.
 */
package com.fenvolia.train.rob.app.widget

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.rob.R

class CancelTicketGrabbingDialog(context: Context, private val entry: BasePopViewEntry) :
    BaseCenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.rob_dialog_cancel_ticket_grabbing

    override fun onCreate() {
        super.onCreate()
        // 取消抢票
        findViewById<TextView>(R.id.tv_ctg_cancel).onClick {
            // The callback may be null, in which case the popup still closes.
            entry.leftClickListener?.invoke()
            dismiss()
        }
        // 继续抢票
        findViewById<TextView>(R.id.tv_ctg_keep).onClick {
            dismiss()
        }
    }
}
