/*
 * Shows a bottom sheet explaining the passenger verification steps, capped at 90% of screen
 * height. It styles two instruction lines with an orange highlighted phrase each, and wires a
 * close icon that runs an optional callback before dismissing the sheet.
 */
package com.fenvolia.train.app.widget.ticketdialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.train.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class VerifyDescSheetView : BottomPopupView {

    /**
     * Optional. When null, tapping the close icon only dismisses the sheet.
     */
    private var cancelClickListener: (() -> Unit)? = null

    constructor(
        context: Context,
        cancelClickListener: (() -> Unit)? = null,
    ) : super(context) {
        this.cancelClickListener = cancelClickListener
    }

    override fun getImplLayoutId(): Int = com.fenvolia.traintravel.R.layout.bottom_verify_desc

    /**
     * Caps the sheet at 90% of the value XPopupUtils.getScreenHeight returns for this context, truncated to an int.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .9f).toInt()

    override fun initPopupContent() {
        super.initPopupContent()

        // SpanUtils applies setForegroundColor only to the segment appended just before it, so
        // only the middle phrase of each line turns orange.
        SpanUtils.with(findViewById<TextView>(R.id.tv_1))
            .append("1、进入核验流程，请先")
            .append("确定待核验乘客及手机号")
            .setForegroundColor(Color.parseColor("#F9713A"))
            .append("是否正确；")
            .create()
        SpanUtils.with(findViewById<TextView>(R.id.tv_2))
            .append("2、若待核验手机号是您")
            .append("本人手机号")
            .setForegroundColor(Color.parseColor("#F9713A"))
            .append("，点击“本人核验”按钮；")
            .create()

        findViewById<ImageView>(R.id.iv_cancel)?.apply {
            setOnClickListener {
                // The callback runs before dismiss, while the sheet is still showing.
                cancelClickListener?.invoke()
                dismiss()
            }
        }
    }

    override fun onDismiss() {
    }
}
