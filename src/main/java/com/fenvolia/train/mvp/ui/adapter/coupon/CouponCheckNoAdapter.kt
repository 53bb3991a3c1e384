/*
 * Binds coupons that cannot be used into the same row layout, shown all in grey with the checkbox
 * hidden and no click handling. The fields shown and the pattern 3 and 5 rules match the
 * usable-coupon adapter. Here the default amount is truncated rather than rounded half up, and
 * amount and pattern are nullable.
 */
package com.fenvolia.train.mvp.ui.adapter.coupon

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.CantUse
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.traintravel.R
import java.math.BigDecimal
import java.math.RoundingMode

class CouponCheckNoAdapter(couponList: ArrayList<CantUse>) :
    BaseQuickAdapter<CantUse, BaseViewHolder>(R.layout.item_coupon_check, couponList) {

    override fun convert(holder: BaseViewHolder, item: CantUse) {
        ClickUtils.expandClickArea(holder.getView<View>(R.id.item_img_check), 50)
        // The checkbox's click area is expanded and then the checkbox is hidden, so the expansion
        // has no visible effect.
        holder.setGone(R.id.item_img_check, true)
        holder.setBackgroundResource(R.id.cl_coupon_check_item, (R.drawable.bg_coupon_no_check))
        // The amount is truncated, so 12.9 shows 12. A null amount shows "null".
        holder.setText(
            R.id.tv_coupon_check_pattern, "" + item.amount?.setScale(0, RoundingMode.DOWN)
        )
        holder.setText(R.id.tv_coupon_msg, item.marketingTitle)
        holder.setText(R.id.item_coupon_check_time, item.startTime + " ~ " + item.endTime)
        holder.setVisible(R.id.tv_left_money_check, true)
        // A null pattern matches no branch, so the truncated amount stays.
        when (item.pattern?.toInt()) {
            3 -> {
                holder.setGone(R.id.tv_left_money_check, true)
                val spanUtils = SpanUtils.with(holder.getView<TextView>(R.id.tv_coupon_check_pattern))
                // A null amount passes null into formatDecimalPlain.
                spanUtils.append(item.amount?.divide(BigDecimal(10)).formatDecimalPlain())
                spanUtils.append("折")
                spanUtils.setFontSize(SizeUtils.dp2px(14f))
                spanUtils.create()
            }
            5 -> {
                holder.setText(R.id.tv_coupon_check_pattern, "" + item.maxDeduction?.setScale(0, RoundingMode.DOWN))
            }

        }

        // All text colours are set to the same grey, marking the coupon as unavailable.
        holder.setTextColor(
            R.id.tv_coupon_money_check_availab, Color.parseColor("#ffc5c5c5")
        )
        holder.setTextColor(R.id.tv_coupon_check_pattern, Color.parseColor("#ffc5c5c5"))
        holder.setTextColor(R.id.tv_left_money_check, Color.parseColor("#ffc5c5c5"))
        holder.setTextColor(R.id.tv_coupon_msg, Color.parseColor("#ffc5c5c5"))
        holder.setTextColor(R.id.item_coupon_check_time, Color.parseColor("#ffc5c5c5"))
        holder.setText(R.id.tv_coupon_money_check_availab, item.patternExplanation)
        holder.setGone(R.id.tv_coupon_money_check_availab, TextUtils.isEmpty(item.patternExplanation))

        holder.setText(R.id.tv_coupon_des, item.additionalExplanation)
        holder.setGone(R.id.tv_coupon_des, TextUtils.isEmpty(item.additionalExplanation))
    }
}
