/*
 * Binds unused coupons into item_coupon_no_used_new rows: title, expiry, instruction and type
 * text, plus a price built with SpanUtils whose large number depends on pattern. Each row's tvDes
 * checkbox toggles whether the instruction text is visible.
 */
package com.fenvolia.train.coupon.adapter

import android.widget.CheckBox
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

class CouponNoUsedAdapter(list: java.util.ArrayList<CouponDetailsResponse>) : BaseQuickAdapter<CouponDetailsResponse, BaseViewHolder>(
        R.layout.item_coupon_no_used_new, list){


    override fun convert(holder: BaseViewHolder, item: CouponDetailsResponse) {
        val tvDescDetail = holder.getView<TextView>(R.id.tvDescDetail)
        holder.setText(R.id.tvCouponTitle,item.marketingTitle)
        holder.setText(R.id.tvCouponTime,item.expiryTime)
        holder.setText(R.id.tvDescDetail,item.instruction)
        holder.setText(R.id.tvCouponType,item.patternExplanation)

        val spanUtils = SpanUtils.with(holder.getView<TextView>(R.id.tvCouponPrice))
            // Pattern 3 shows amount over ten at 30sp bold with a 16sp 折 suffix, so 85 gives 8.5折.
            // Other patterns show a 16sp currency sign before a 30sp bold number.
            if(item.pattern ==3 ){
                item.amount?.let{
                    spanUtils.append(BigDecimal(it).divide(BigDecimal(10)).showNoZeroString())
                }
                spanUtils.setFontSize(30,true).setBold().append("折")
                    .setFontSize(16,true)

            }else{
                spanUtils.append(getString(R.string.rmb)).setFontSize(16, true)
                // Pattern 5 shows maxDeduction. Any other pattern appends amount exactly as
                // received, without formatting.
                if(item.pattern ==5){
                    item?.maxDeduction?.let {
                        spanUtils.append(it.showNoZeroString())
                    }
                }else{
                    item.amount?.let {
                        spanUtils.append(it)
                    }
                }
                spanUtils.setFontSize(30,true).setBold()

            }
        // create() writes the assembled spans into tvCouponPrice.
        spanUtils.create()
        // Checked hides the instruction and unchecked shows it. The listener is replaced on every
        // bind.
        holder.getView<CheckBox>(R.id.tvDes).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                tvDescDetail.gone()
            }else{
                tvDescDetail.visible()
            }
        }
    }

}
