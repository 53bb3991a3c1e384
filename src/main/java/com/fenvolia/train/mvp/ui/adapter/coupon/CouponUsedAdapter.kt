/*
 * Binds each used or expired coupon row with the same amount, pattern and explanation logic as the
 * unused list. It differs in layout, view ids and a stamp icon chosen by the constructor's state.
 * Nothing here is wrapped in a try, so an exception from BigDecimal propagates out of convert.
 * Views whose visibility depends on the item are set both ways on each bind, so recycled holders
 * do not keep a previous row's state.
 */
package com.fenvolia.train.mvp.ui.adapter.coupon

import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.traintravel.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

/**
 * A state of 0 selects the used stamp for every row, and any other value selects the expired
 * stamp.
 */
class CouponUsedAdapter(list: ArrayList<CouponDetailsResponse>, private val state: Int) : BaseQuickAdapter<CouponDetailsResponse, BaseViewHolder>(R.layout.item_coupon_used, list) {
    override fun convert(holder: BaseViewHolder, item: CouponDetailsResponse) {
        if (state == 0) {
            holder.getView<ImageView>(R.id.img_icon_item_coupon)
                .setImageResource(R.drawable.item_coupon_used_already)
        } else {
            holder.getView<ImageView>(R.id.img_icon_item_coupon)
                .setImageResource(R.drawable.item_coupon_expired_already)
        }
        // This is the whole-number amount with the fraction truncated, so 30.5 shows as 30.
        // Patterns 3 and 5 replace it below.
        holder.setText(
            R.id.tv_coupon_money_used,
            "" + BigDecimal(item.amount).setScale(0, RoundingMode.DOWN)
        )
        holder.setText(R.id.tv_coupon_msg_used, item.marketingTitle)
        holder.setText(R.id.tv_coupon_time_used, item.startTime + " ~ " + item.endTime)
        holder.setText(R.id.tv_coupon_detail_used, item.instruction)
        // This is restored on each bind because pattern 3 hides it for discount coupons.
        holder.setVisible(R.id.tv_left_money, true)
        when (item.pattern) {
            0, 1, 2 -> {
            }
            3 -> {
                //打折
                SpanUtils.with(holder.getView<TextView>(R.id.tv_coupon_money_used))
                    .apply {
                        // An amount of 75 gives 7.5 before formatting. The 14dp font size is
                        // applied to the suffix segment only.
                        append(BigDecimal(item.amount).divide(BigDecimal(10)).formatDecimalPlain().toString())
                        append("\u6298")
                        setFontSize(SizeUtils.dp2px(14.0F))
                    }
                    .create()
                holder.setGone(R.id.tv_left_money, true)
            }
            // Shows the deduction cap, truncated to a whole number, in place of the amount. A null
            // maxDeduction is concatenated as the text null.
            5 -> {
                // 立减金
                holder.setText(
                    R.id.tv_coupon_money_used,
                    "" + item.maxDeduction?.setScale(0, RoundingMode.DOWN)
                )
            }

        }
        holder.setText(R.id.tv_coupon_shold_used, item.patternExplanation)
        // A null or empty explanation hides the line, and a present one shows it again on a reused
        // holder.
        if (TextUtils.isEmpty(item.patternExplanation)) {
            holder.setGone(R.id.tv_coupon_shold_used, true)
        } else {
            holder.setGone(R.id.tv_coupon_shold_used, false)
        }
        holder.setText(R.id.tv_coupon_des, item.additionalExplanation)
        if (TextUtils.isEmpty(item.additionalExplanation)) {
            holder.setGone(R.id.tv_coupon_des, true)
        } else {
            holder.setGone(R.id.tv_coupon_des, false)
        }
        if (item.isflag) {
            holder.setVisible(R.id.tv_coupon_detail_used, true)
            holder.getView<ImageView>(R.id.img_item_coupon)
                .setBackgroundResource(R.drawable.item_notify_coupon_select)
            holder.getView<RelativeLayout>(R.id.rl_coupon_used)
                .setBackgroundResource(R.drawable.item_coupon_bottom)
        } else {
            holder.setGone(R.id.tv_coupon_detail_used, true)
            holder.getView<ImageView>(R.id.img_item_coupon)
                .setBackgroundResource(R.drawable.item_notify_cancel)
            holder.getView<RelativeLayout>(R.id.rl_coupon_used)
                .setBackgroundResource(R.drawable.item_coupon_bottom_hint)
        }
        // Enlarges the image's touch area by 50 pixels on every side through a touch delegate on
        // its parent, and this is reapplied on each bind.
        ClickUtils.expandClickArea(holder.getView(R.id.img_item_coupon), 50)
    }
}
