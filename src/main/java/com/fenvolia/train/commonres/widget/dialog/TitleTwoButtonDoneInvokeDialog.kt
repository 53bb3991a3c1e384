/*
 * Fills a centered popup from a BasePopViewEntry: the title and both button labels come from the
 * entry, the message view is hidden, and the button colors are fixed in code.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * Centered dialog with a title and two buttons; each button runs its listener and then dismisses.
 */
class TitleTwoButtonDoneInvokeDialog(context: Context, val basePopViewEntry: BasePopViewEntry) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_title_two_button_outsize_false
    }

    override fun onCreate() {
        super.onCreate()
        // Safe calls skip any of these views the layout lacks, so missing ids are silently ignored
        // here.
        findViewById<TextView>(R.id.tv_title)?.text(basePopViewEntry.titleText)
        findViewById<TextView>(R.id.tv_cancel)?.text(basePopViewEntry.leftText)
        findViewById<TextView>(R.id.tv_confirm)?.text(basePopViewEntry.rightText)
        findViewById<TextView>(R.id.customer_message)?.gone()
        // Unlike the safe calls around it, these lookups throw if the layout has no tv_cancel or
        // tv_confirm.
        findViewById<TextView>(R.id.tv_cancel)!!.setTextColor(ColorUtils.getColor(R.color.c_909399))
        findViewById<TextView>(R.id.tv_confirm)!!.setTextColor(ColorUtils.getColor(R.color._007aff))
        findViewById<TextView>(R.id.tv_cancel)?.onClick {
            // A null listener is skipped, so the button still dismisses the dialog.
            basePopViewEntry.leftClickListener?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm)?.onClick {
            basePopViewEntry.rightClickListener?.invoke()
            dismiss()
        }
    }
}
