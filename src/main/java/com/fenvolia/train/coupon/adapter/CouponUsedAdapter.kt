/*
 * Binds used or expired coupons into item_coupon_used_new rows. The state given at construction
 * picks one stamp image for every row. convert then fills title, expiry, instruction and type
 * text, builds the price with SpanUtils by pattern, and lets the tvDes checkbox hide or show the
 * instruction.
 */
package com.fenvolia.train.coupon.adapter

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getString
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.coupon.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.math.BigDecimal

class CouponUsedAdapter(list: java.util.ArrayList<CouponDetailsResponse>,private val state:Int) : BaseQuickAdapter<CouponDetailsResponse, BaseViewHolder>(
    R.layout.item_coupon_used_new, list){

    override fun convert(holder: BaseViewHolder, item: CouponDetailsResponse) {
        // Only USED gets the used stamp. EXPIRED, and any other state value, gets the expired
        // stamp.
        if(state == CouponStatusType.USED){
            holder.getView<ImageView>(R.id.tvToUse).setImageResource(R.drawable.coupon_item_used_already)
        }else{
            holder.getView<ImageView>(R.id.tvToUse).setImageResource(R.drawable.coupon_item_expired_already)
        }

        val tvDescDetail = holder.getView<TextView>(R.id.tvDescDetail)
        holder.setText(R.id.tvCouponTitle,item.marketingTitle)
        holder.setText(R.id.tvCouponTime,item.expiryTime)
        holder.setText(R.id.tvDescDetail,item.instruction)
        holder.setText(R.id.tvCouponType,item.patternExplanation)

        val spanUtils = SpanUtils.with(holder.getView<TextView>(R.id.tvCouponPrice))
        // Pattern 3 shows amount over ten at 30sp bold, then a 16sp 折, so 85 gives 8.5折. A null
        // amount leaves only the suffix.
        if(item.pattern ==3 ){
            spanUtils.append(item.amount?.let { BigDecimal(it).divide(BigDecimal(10)).showNoZeroString() } ?: "")
                .setFontSize(30,true).setBold().append("折")
                .setFontSize(16,true)

        }else{
            spanUtils.append(getString(R.string.rmb)).setFontSize(16, true)
            // Pattern 5 shows maxDeduction. Other patterns parse amount as a number and format it
            // with showNoZeroString, unlike the unused list, which appends it raw.
            if(item.pattern ==5){
                item?.maxDeduction?.let {
                    spanUtils.append(it.showNoZeroString())
                }
            }else{
                spanUtils.append(item.amount?.let { BigDecimal(it).showNoZeroString() } ?: "")
            }
            spanUtils.setFontSize(30,true).setBold()

        }
        spanUtils.create()
        // Checked hides the instruction text and unchecked shows it.
        holder.getView<CheckBox>(R.id.tvDes).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                tvDescDetail.gone()
            }else{
                tvDescDetail.visible()
            }
        }
    }

}
