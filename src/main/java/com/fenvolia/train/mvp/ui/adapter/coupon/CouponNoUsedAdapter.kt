/*
 * Binds each unused coupon row. The face value is first written as a whole number, and then the
 * pattern code may replace it with a discount figure or a deduction cap. Optional explanation
 * lines and the detail text are shown or hidden for each item. Rows are recycled, so every view
 * whose visibility depends on the item is set both ways on each bind. Any exception during binding
 * is caught and logged, and the remaining steps for that row are skipped.
 */
package com.fenvolia.train.mvp.ui.adapter.coupon

import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.traintravel.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class CouponNoUsedAdapter(list: ArrayList<CouponDetailsResponse>) : BaseQuickAdapter<CouponDetailsResponse, BaseViewHolder>(R.layout.item_coupon_no_used, list) {

    override fun convert(holder: BaseViewHolder, item: CouponDetailsResponse) {
        try {
            holder.setText(R.id.tv_coupon_msg, item.marketingTitle)
            holder.setText(R.id.tv_coupon_time, item.startTime + " ~ " + item.endTime)
            holder.setText(R.id.tv_coupon_detail, item.instruction)
            // RoundingMode.DOWN drops the fraction, so an amount of 12.9 shows as 12. Patterns 3
            // and 5 overwrite this text below.
            holder.setText(R.id.tv_coupon_money, "${
                BigDecimal(item.amount).setScale(
                    0,
                    RoundingMode.DOWN
                )
            }")
            // This is reset on every bind because pattern 3 hides it, and the holder may be reused
            // for a row with another pattern.
            holder.setVisible(R.id.tv_left_money, true)
            when (item.pattern) {
                // These patterns, and any code not listed, keep the whole-number amount set above.
                0, 1, 2 -> {
                }
                3 -> {
                    //打折
                    holder.setGone(R.id.tv_left_money, true)
                    SpanUtils.with(holder.getView<TextView>(R.id.tv_coupon_money))
                        .apply {
                            // Dividing by 10 always terminates, so divide needs no scale. An
                            // amount of 85 becomes 8.5 before formatDecimalPlain. The 14dp size
                            // applies only to the suffix character appended next, because
                            // SpanUtils styles the segment currently being built.
                            append(BigDecimal(item.amount).divide(BigDecimal(10)).formatDecimalPlain().toString())
                            append("\u6298")
                            setFontSize(SizeUtils.dp2px(14.0F))
                        }
                        .create()
                }
                5 -> {
                    // 立减金
                    holder.setText(
                        R.id.tv_coupon_money,
                        "" + item.maxDeduction?.setScale(0, RoundingMode.DOWN)
                    )
                }

            }
            holder.setText(R.id.tv_coupon_shold, item.patternExplanation)
            // TextUtils.isEmpty treats null as empty. The explicit else branch is needed to show a
            // view that was hidden in an earlier bind.
            if (TextUtils.isEmpty(item.patternExplanation)) {
                holder.setGone(R.id.tv_coupon_shold, true)
            } else {
                holder.setGone(R.id.tv_coupon_shold, false)
            }
            holder.setText(R.id.tv_coupon_des, item.additionalExplanation)
            if (TextUtils.isEmpty(item.additionalExplanation)) {
                holder.setGone(R.id.tv_coupon_des, true)
            } else {
                holder.setGone(R.id.tv_coupon_des, false)
            }
            // isflag picks the expanded look: the instruction text, the selected icon and the full
            // background, or else the hidden detail with the cancel icon and the hint background.
            if (item.isflag) {
                holder.setVisible(R.id.tv_coupon_detail, true)
                holder.getView<ImageView>(R.id.img_item_coupon)
                    .setBackgroundResource(R.drawable.item_notify_coupon_select)
                holder.getView<RelativeLayout>(R.id.rl_coupon_no_used)
                    .setBackgroundResource(R.drawable.item_coupon_bottom)
            } else {
                holder.setGone(R.id.tv_coupon_detail, true)
                holder.getView<ImageView>(R.id.img_item_coupon)
                    .setBackgroundResource(R.drawable.item_notify_cancel)
                holder.getView<RelativeLayout>(R.id.rl_coupon_no_used)
                    .setBackgroundResource(R.drawable.item_coupon_bottom_hint)
            }
        } catch (e: Exception) {
            Log.d("TAG", "convert: $e")
        }


    }
}
