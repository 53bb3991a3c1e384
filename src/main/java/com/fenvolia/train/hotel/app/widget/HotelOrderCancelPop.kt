/*
 * Fills a centered dialog from one HotelBasePopViewEntry when it is created. The background image
 * and the left, right and single buttons are each shown only when their entry field is set, and
 * are gone otherwise. Tapping a button closes the dialog and calls the entry's matching optional
 * listener. The main message comes from the first of four cases that applies: HTML text, a penalty
 * sentence when penaltyAmount is positive, hidden when messageText is empty, or plain messageText.
 * The centre and description lines are hidden when their text is empty.
 */
package com.fenvolia.train.hotel.app.widget

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelBasePopViewEntry
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.math.BigDecimal

class HotelOrderCancelPop(context: Context, private val basePopViewEntry: HotelBasePopViewEntry): BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.hotel_dialog_center
    }

    override fun onCreate() {
        super.onCreate()
        // Each view is looked up by id and called through a null-safe call, so if the layout has
        // no view with that id, the step is skipped.
        if (basePopViewEntry.background == null) {
            findViewById<ImageView>(R.id.img_bg)?.gone()
        } else {
            findViewById<ImageView>(R.id.img_bg)?.visible()
            findViewById<ImageView>(R.id.img_bg)?.setImageDrawable(basePopViewEntry.background)
        }
        if (TextUtils.isEmpty(basePopViewEntry.leftText)) {
            findViewById<TextView>(R.id.btn_dialog_left)?.gone()
        } else {
            findViewById<TextView>(R.id.btn_dialog_left)?.visible()
            findViewById<TextView>(R.id.btn_dialog_left)?.text(basePopViewEntry.leftText)
        }
        if (TextUtils.isEmpty(basePopViewEntry.rightText)) {
            findViewById<TextView>(R.id.btn_dialog_right)?.gone()
        } else {
            findViewById<TextView>(R.id.btn_dialog_right)?.visible()
            findViewById<TextView>(R.id.btn_dialog_right)?.text(basePopViewEntry.rightText)
        }
        if (TextUtils.isEmpty(basePopViewEntry.singleText)) {
            findViewById<TextView>(R.id.btn_dialog_single)?.gone()
        } else {
            findViewById<TextView>(R.id.btn_dialog_single)?.visible()
            findViewById<TextView>(R.id.btn_dialog_single)?.text(basePopViewEntry.singleText)
        }
        // The left and right buttons dismiss the dialog before calling their listener, while the
        // single button calls its listener first and then dismisses.
        findViewById<TextView>(R.id.btn_dialog_left)?.onClick {
            dismiss()
            basePopViewEntry.leftClickListener?.invoke()
        }
        findViewById<TextView>(R.id.btn_dialog_right)?.onClick {
            dismiss()
            basePopViewEntry.rightClickListener?.invoke()
        }
        findViewById<TextView>(R.id.btn_dialog_single)?.onClick {
            basePopViewEntry.singleClickListener?.invoke()
            dismiss()
        }
        // isHtml is checked first, so an HTML message never shows the penalty sentence, even when
        // a positive amount is set.
        if (basePopViewEntry.isHtml) {
            findViewById<TextView>(R.id.tv_dialog_message)?.setText(Html.fromHtml(basePopViewEntry.messageText))
        } else if (basePopViewEntry.penaltyAmount > BigDecimal.ZERO) {
                    SpanUtils.with(findViewById<TextView>(R.id.tv_dialog_message))
                .append("亲，取消此订单将会收取约")
                .append(basePopViewEntry.penaltyAmount.setScale(2).toString())
                .setForegroundColor(getColor(R.color.text_fail))
                .append("的违约金，确定要取消吗？")
                .create()
        }else if (TextUtils.isEmpty(basePopViewEntry.messageText)) {
            findViewById<TextView>(R.id.tv_dialog_message)?.gone()
        } else {
            findViewById<TextView>(R.id.tv_dialog_message)?.setText(basePopViewEntry.messageText)
        }
        // The centre and description lines are only hidden when empty and never set visible here,
        // so they stay as the layout defines them when they have text.
        if (TextUtils.isEmpty(basePopViewEntry.messageCenter)) {
            findViewById<TextView>(R.id.tv_dialog_message_center)?.gone()
        } else {
            findViewById<TextView>(R.id.tv_dialog_message_center)?.setText(basePopViewEntry.messageCenter)
        }
        if (TextUtils.isEmpty(basePopViewEntry.messageDes)) {
            findViewById<TextView>(R.id.tv_dialog_message_des)?.gone()
        } else {
            findViewById<TextView>(R.id.tv_dialog_message_des)?.setText(basePopViewEntry.messageDes)
        }
    }
}
