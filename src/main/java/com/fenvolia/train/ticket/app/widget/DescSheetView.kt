/*
 * Shows a bottom sheet of fixed verification instructions. onCreate uses SpanUtils to build two
 * text views so that the middle phrase of each line is drawn in the F9713A colour. The cancel icon
 * dismisses the sheet, and the sheet's height is capped at a share of the screen.
 */
package com.fenvolia.train.ticket.app.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.ticket.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class DescSheetView(context: Context) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()

        // In SpanUtils, setForegroundColor applies only to the segment appended just before it.
        // create() then writes the combined text into the target TextView.
        SpanUtils.with(findViewById<TextView>(R.id.tv_1))
            .append("1、进入核验流程，请先")
            .append("确定待核验乘客及手机号").setForegroundColor(getColor(R.color.F9713A))
            .append("是否正确；").create()

        SpanUtils.with(findViewById<TextView>(R.id.tv_2)).append("2、若待核验手机号是您")
            .append("本人手机号").setForegroundColor(getColor(R.color.F9713A))
            .append("，点击“本人核验”按钮；").create()


        findViewById<ImageView>(R.id.iv_cancel)?.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {

        return R.layout.ticket_bottom_desc
    }

    /**
     * Overridden with an empty body, so dismissal runs no extra work here.
     */
    override fun onDismiss() {
    }

    override fun getMaxHeight(): Int {
        // Caps the height at 80% of XPopupUtils.getScreenHeight(context).
        return  (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }
}
