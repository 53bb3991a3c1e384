/*
 * Shows a centred dialog built from a BasePopViewEntry that asks the user to confirm a ticket
 * change. onCreate writes titleText and messageText into two text views and wires two buttons.
 * Cancel only dismisses the dialog. Confirm runs rightClickListener, if one is set, before
 * dismissing. Every lookup uses a safe call, so a view missing from the layout is skipped.
 */
package com.fenvolia.train.ticket.app.widget

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.ticket.R
import com.lxj.xpopup.core.CenterPopupView

class ChangeTicketPopView(
    context: Context,
    private val basePopViewEntry: BasePopViewEntry
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.ticket_dialog_center_change

    override fun onCreate() {
        super.onCreate()
        // 显示是否更改车次
        findViewById<TextView>(R.id.tv_trainNo)?.text(basePopViewEntry.titleText)
        // 显示是否更改座位
        findViewById<TextView>(R.id.tv_seat)?.text(basePopViewEntry.messageText)
        findViewById<TextView>(R.id.tv_cancel)?.onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm)?.onClick {
            basePopViewEntry.rightClickListener?.invoke()
            dismiss()
        }
    }
}
