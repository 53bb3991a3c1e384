/*
 * Binds coupons that cannot be used into the same item_coupon_check layout, in a greyed, read-only
 * form. convert hides the checkbox, uses the no-check background and paints every text view in one
 * grey. It fills title, validity and explanations, and picks the amount text by pattern the same
 * way as the selectable list, with no click handling.
 */
package com.fenvolia.train.coupon.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonservice.coupon.bean.CantUse
import com.fenvolia.train.coupon.R
import java.math.BigDecimal
import java.math.RoundingMode

class CouponCheckNoAdapter(list: ArrayList<CantUse>) :
    BaseQuickAdapter<CantUse, BaseViewHolder>(R.layout.item_coupon_check, list) {



    override fun convert(holder: BaseViewHolder, item: CantUse) {
        ClickUtils.expandClickArea(holder.getView<View>(R.id.item_img_check),50)
        // Hiding the checkbox is what makes these rows unselectable, and no click listener is
        // attached.
        holder.setGone(R.id.item_img_check, true)
        holder.setBackgroundResource(R.id.cl_coupon_check_item, R.drawable.coupon_bg_no_check)
        // The default amount text is truncated toward zero, so 12.9 shows as 12, unlike the
        // half-up rounding of the selectable list.
        holder.setText(
            R.id.tv_coupon_check_pattern,
            "" + item.amount?.setScale(0, RoundingMode.DOWN)
        )


        holder.setText(R.id.tv_coupon_msg, item.marketingTitle)

        holder.setText(R.id.item_coupon_check_time, item.startTime + " ~ " + item.endTime)
        // Reset for recycled rows, because pattern 3 hides this label.
        holder.setVisible(R.id.tv_left_money_check, true)

        // pattern is converted with toInt before matching. Only 3 (amount over ten with 折) and 5
        // (maxDeduction truncated) change the default text.
        when (item.pattern?.toInt()) {
            3 -> {
                holder.setGone(R.id.tv_left_money_check, true)
                SpanUtils.with(holder.getView<TextView>(R.id.tv_coupon_check_pattern))
                    .append(item.amount?.divide(BigDecimal(10)).showNoZeroString()).append("折").setFontSize(SizeUtils.dp2px(14f))
                    .create()
            }
            5->{
                val maxDeduction = item.maxDeduction
                holder.setText(R.id.tv_coupon_check_pattern, "" + (maxDeduction?.setScale(0, RoundingMode.DOWN)))
            }
        }


        holder.setTextColor(R.id.tv_coupon_money_check_availab, Color.parseColor("#ffc5c5c5"))
        holder.setTextColor(R.id.tv_coupon_check_pattern, Color.parseColor("#ffc5c5c5"))
        holder.setTextColor(R.id.tv_left_money_check, Color.parseColor("#ffc5c5c5"))
        holder.setTextColor(R.id.tv_coupon_msg, Color.parseColor("#ffc5c5c5"))
        holder.setTextColor(R.id.item_coupon_check_time, Color.parseColor("#ffc5c5c5"))

        holder.setText(R.id.tv_coupon_money_check_availab, item.patternExplanation)
        // Empty explanations collapse their views so that no blank line is left.
        holder.setGone(R.id.tv_coupon_money_check_availab, TextUtils.isEmpty(item.patternExplanation))


        holder.setText(R.id.tv_coupon_des, item.additionalExplanation)
        holder.setGone(R.id.tv_coupon_des, TextUtils.isEmpty(item.additionalExplanation))



    }
}
