/*
 * Binds selectable coupons into item_coupon_check rows and keeps at most one of them selected.
 * convert resets each recycled row, fills amount, title and validity, and switches the amount text
 * by pattern. A tap on the row or on its checkbox flips the item's isFlag, clears isFlag on every
 * other entry in the shared list, rebinds all rows so the checkboxes follow the flags, and reports
 * the new state to selectListener.
 */
package com.fenvolia.train.coupon.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.coupon.bean.CanUse
import com.fenvolia.train.coupon.R
import java.math.BigDecimal
import java.math.RoundingMode

class CouponCheckAdapter(list: ArrayList<CanUse>) :
    BaseQuickAdapter<CanUse, BaseViewHolder>(R.layout.item_coupon_check, list) {

    /**
     * This is the same list given to the base adapter, so flags cleared here are the ones convert
     * reads back when the rows rebind.
     */
    private val couponList: java.util.ArrayList<CanUse> = list


    /**
     * Receives the tapped coupon's new checked state. For example, tapping an already selected
     * coupon again passes false, which means nothing is selected.
     */
    var selectListener: ((Boolean, CanUse) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CanUse) {
        ClickUtils.expandClickArea(holder.getView<CheckBox>(R.id.item_img_check),50)
        holder.setBackgroundResource(R.id.cl_coupon_check_item, R.drawable.coupon_bg_check)
        // The default text rounds amount half up to a whole number, so "12.5" becomes 13. Patterns
        // 3 and 5 overwrite this text below.
        holder.setText(
            R.id.tv_coupon_check_pattern,
            item.amount?.let { BigDecimal(it).setScale(0, RoundingMode.HALF_UP).toString() } ?: ""
        )

        val checkBox = holder.getView<CheckBox>(R.id.item_img_check);
        checkBox.isChecked = item.isFlag
        holder.setText(R.id.tv_coupon_msg, item.marketingTitle)

        holder.setText(R.id.item_coupon_check_time, item.startTime + " ~ " + item.endTime)
        // Rows are recycled, so the label is shown again here before pattern 3 can hide it.
        holder.setVisible(R.id.tv_left_money_check, true)

        when (item.pattern) {
            3 -> {

                holder.setGone(R.id.tv_left_money_check, true)
                // Pattern 3 shows amount divided by ten followed by the 折 suffix, so amount 85
                // becomes 8.5折. The 14dp size applies to the suffix span, and create() replaces
                // the text set above.
                SpanUtils.with(holder.getView<TextView>(R.id.tv_coupon_check_pattern))
                    .append(item.amount?.let { BigDecimal(it).divide(BigDecimal(10)).showNoZeroString() } ?: "").append("折")
                    .setFontSize(SizeUtils.dp2px(14f))
                    .create()
            }
            5->{
                val maxDeduction = item.maxDeduction
                // Pattern 5 shows maxDeduction truncated toward zero, so 12.9 shows as 12.
                holder.setText(R.id.tv_coupon_check_pattern, "" + (maxDeduction?.setScale(0, RoundingMode.DOWN)))
            }
        }


        holder.setTextColor(R.id.tv_coupon_money_check_availab, Color.parseColor("#fff94b2f"))
        holder.setTextColor(R.id.tv_coupon_check_pattern, Color.parseColor("#fff94b2f"))
        holder.setTextColor(R.id.tv_left_money_check, Color.parseColor("#fff94b2f"))
        holder.setTextColor(R.id.tv_coupon_msg, Color.parseColor("#ff171717"))
        holder.setTextColor(R.id.item_coupon_check_time, Color.parseColor("#ff909399"))

        holder.setText(R.id.tv_coupon_money_check_availab, item.patternExplanation)
        holder.setGone(R.id.tv_coupon_money_check_availab, TextUtils.isEmpty(item.patternExplanation))

        holder.setText(R.id.tv_coupon_des, item.additionalExplanation)
        holder.setGone(R.id.tv_coupon_des, TextUtils.isEmpty(item.additionalExplanation))

        // Toggling one coupon clears the selection of all others
        holder.itemView.onClick {
            item.isFlag = !item.isFlag
            checkBox.isChecked = item.isFlag
            for (i in 0 until couponList.size) {
                if (i != holder.adapterPosition) {
                    couponList[i].isFlag = false
                }
            }
            // Rebinds every row so that the checkboxes of cleared items uncheck as well.
            notifyDataSetChanged()
            selectListener?.invoke(item.isFlag, item)
        }
        checkBox.onClick {
            item.isFlag = !item.isFlag
            checkBox.isChecked = item.isFlag
            for (i in 0 until couponList.size) {
                if (i != holder.adapterPosition) {
                    couponList[i].isFlag = false
                }
            }
            notifyDataSetChanged()
            selectListener?.invoke(item.isFlag, item)
        }
    }
}
