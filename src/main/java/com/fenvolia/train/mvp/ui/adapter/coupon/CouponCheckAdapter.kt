/*
 * Binds usable coupons into checkable rows where only one coupon can be chosen at a time. Tapping
 * the row or its checkbox toggles that coupon's isFlag and reports the new state and position
 * through onCheckedChangeListener. It then clears isFlag on every other coupon and refreshes the
 * whole list. Because coupons is the adapter's own data list, each rebind redraws every checkbox
 * from these flags.
 */
package com.fenvolia.train.mvp.ui.adapter.coupon

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.CanUse
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.traintravel.R
import java.math.BigDecimal
import java.math.RoundingMode

class CouponCheckAdapter(private val coupons: ArrayList<CanUse>) :
    BaseQuickAdapter<CanUse, BaseViewHolder>(R.layout.item_coupon_check, coupons) {
    /**
     * Receives the new checked state and the adapter position after each toggle. When it is null,
     * toggling still happens but nothing is reported.
     */
    var onCheckedChangeListener: ((Boolean, Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CanUse) {
        ClickUtils.expandClickArea(holder.getView<View>(R.id.item_img_check), 50)
        holder.setBackgroundResource(R.id.cl_coupon_check_item, (R.drawable.bg_coupon_check))
        // By default the amount is rounded half up to a whole number, so 12.5 shows 13. Patterns 3
        // and 5 replace this text below.
        holder.setText(
            R.id.tv_coupon_check_pattern, "" + BigDecimal(item.amount).setScale(
                0, RoundingMode.HALF_UP
            )
        )
        val check = holder.getView<CheckBox>(R.id.item_img_check)
        check.isChecked = item.isFlag
        holder.setText(R.id.tv_coupon_msg, item.marketingTitle)
        holder.setText(
            R.id.item_coupon_check_time, item.startTime + " ~ " + item.endTime
        )

        // Visibility is reset first because pattern 3 hides this view, and a recycled row would
        // otherwise keep it hidden.
        holder.setVisible(R.id.tv_left_money_check, true)
        when (item.pattern) {
            3 -> {
                holder.setGone(R.id.tv_left_money_check, true)
                // For pattern 3 the amount is divided by 10 and followed by "折", so 85 gives 8.5.
                // create() writes the built text into the view, replacing the rounded amount, and
                // the 14dp size applies to the "折" span.
                val spanUtils = SpanUtils.with(holder.getView<TextView>(R.id.tv_coupon_check_pattern))
                spanUtils.append(
                    BigDecimal(item.amount).divide(BigDecimal(10)).formatDecimalPlain()
                )
                spanUtils.append("折")
                spanUtils.setFontSize(SizeUtils.dp2px(14f))
                spanUtils.create()
            }
            5 -> {
                // For pattern 5, maxDeduction is truncated, so 9.99 shows 9. A null value shows
                // "null" through string concatenation.
                holder.setText(R.id.tv_coupon_check_pattern, "" + item.maxDeduction?.setScale(0, RoundingMode.DOWN))
            }
        }
        holder.setTextColor(
            R.id.tv_coupon_money_check_availab, Color.parseColor("#fff94b2f")
        )
        holder.setTextColor(R.id.tv_coupon_check_pattern, Color.parseColor("#fff94b2f"))
        holder.setTextColor(R.id.tv_left_money_check, Color.parseColor("#fff94b2f"))
        holder.setTextColor(R.id.tv_coupon_msg, Color.parseColor("#ff171717"))
        holder.setTextColor(R.id.item_coupon_check_time, Color.parseColor("#ff909399"))
        holder.setText(R.id.tv_coupon_money_check_availab, item.patternExplanation)
        holder.setGone(R.id.tv_coupon_money_check_availab, TextUtils.isEmpty(item.patternExplanation))

        holder.setText(R.id.tv_coupon_des, item.additionalExplanation)
        holder.setGone(R.id.tv_coupon_des, TextUtils.isEmpty(item.additionalExplanation))
        // The row listener and the checkbox listener below run identical steps, so either tap
        // leaves the same state.
        holder.itemView.setOnClickListener { v: View? ->
            item.isFlag = !item.isFlag
            check.isChecked = item.isFlag
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener?.invoke(item.isFlag, holder.adapterPosition)
            }
            //取消其他优惠券的选中
            for (i in coupons.indices) {
                if (i != holder.adapterPosition) {
                    coupons[i].isFlag = (false)
                }
            }
            notifyDataSetChanged()
        }
        check.setOnClickListener { view: View? ->
            item.isFlag = !item.isFlag
            check.isChecked = item.isFlag
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener?.invoke(item.isFlag, holder.adapterPosition)
            }
            //取消其他优惠券的选中
            for (i in coupons.indices) {
                if (i != holder.adapterPosition) {
                    coupons[i].isFlag = (false)
                }
            }
            notifyDataSetChanged()
        }
    }
}
