/*
 * Shows a bottom popup with two numbered verification instructions, each with one phrase drawn in
 * a highlight color, and a cancel icon that dismisses it. onCreate builds both styled texts with
 * SpanUtils and wires the icon. The popup's height is capped at 90% of the screen height.
 */
package com.fenvolia.train.ticket.app.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.ticket.R
import com.lxj.xpopup.util.XPopupUtils

class VerifyDescSheetView(
    context: Context,
) : BaseBottomPopupView(context) {

    override fun onDismiss() {
    }

    override fun getImplLayoutId(): Int = R.layout.bottom_verify_desc


    override fun onCreate() {
        super.onCreate()
        // SpanUtils applies setForegroundColor to the segment appended just before it, so only the
        // middle phrase is colored. create() then writes the combined text into tv_1, and the same
        // pattern fills tv_2.
        SpanUtils.with(findViewById<TextView>(R.id.tv_1))
            .append("1、进入核验流程，请先")
            .append("确定待核验乘客及手机号")
            .setForegroundColor(getColor(R.color.F9713A))
            .append("是否正确；")
            .create()
        SpanUtils.with(findViewById<TextView>(R.id.tv_2))
            .append("2、若待核验手机号是您")
            .append("本人手机号")
            .setForegroundColor(getColor(R.color.F9713A))
            .append("，点击“本人核验”按钮；")
            .create()
        // The safe call means no close handler is set if the layout has no iv_cancel.
        findViewById<ImageView>(R.id.iv_cancel)?.onClick {
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // This allows 0.9 of XPopupUtils.getScreenHeight(context), compared with 0.6 in the price sheets.
        return (XPopupUtils.getScreenHeight(context) * 0.9f).toInt()
    }
}
