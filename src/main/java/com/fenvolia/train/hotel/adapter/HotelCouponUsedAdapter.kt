/*
 * Renders coupons that cannot be used, in the hotel_bottom_coupon_un_selected_item layout. Each
 * card gets the same title, expiry, limits, member badge and price rendering as the usable-coupon
 * list. The cbDes view carries the reason the coupon cannot be used, and no selection state or
 * click handling is bound.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getString
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.hotel.R

import java.math.BigDecimal
import java.util.ArrayList

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class HotelCouponUsedAdapter(list: ArrayList<CouponDetailsResponse>) :
    BaseQuickAdapter<CouponDetailsResponse, BaseViewHolder>(R.layout.hotel_bottom_coupon_un_selected_item,list)  {
    override fun convert(holder: BaseViewHolder, item: CouponDetailsResponse) {

        holder.setText(R.id.tvTitle, item.marketingTitle)
        holder.setText(R.id.tvTime, item.expiryTime)
        holder.setText(R.id.tvDes, item.patternExplanation)
        // cbDes holds cantUseReason here, whereas the usable list uses that view as a toggle.
        holder.setText(R.id.cbDes, item.cantUseReason)
        // Hidden when empty, so a recycled row does not show stale limits text.
        if (item.additionalExplanation.isNotEmpty()){
            holder.itemView.findViewById<TextView>(R.id.tvLimits).visible()
            holder.itemView.findViewById<TextView>(R.id.tvLimits).text=item.additionalExplanation
        }else
            holder.itemView.findViewById<TextView>(R.id.tvLimits).gone()
        holder.itemView.findViewById<ImageView>(R.id.ivNewCustomer)
            .visibleOrGone(item.applyMember==1)

        val builder =
            SpanUtils.with(holder.getView<TextView>(R.id.tvPrice))
        // Pattern 3 divides amount by 10 and appends "折", so 85 becomes "8.5折"; division by 10
        // terminates, so the BigDecimal division cannot throw.
        if (item.pattern!=null&&item.pattern==3){
            //折扣
            val amount = item.amount
            if (amount!=null){
                val bigAmount=BigDecimal(amount)
                val result=bigAmount.divide(BigDecimal(10))
                builder.append(result.showNoZeroString())
            }
            builder.setFontSize(30,true).setBold()
            builder.append("折").setFontSize(16,true)
        }else{
            //直降
            builder.append(R.string.rmb.getString())
            builder.setFontSize(16,true)
            // For pattern 5 the figure after the currency sign is maxDeduction; every other
            // non-discount pattern appends amount unchanged.
            if (item.pattern!=null&&item.pattern==5){
                val maxDeduction = item.maxDeduction
                if (maxDeduction!=null)
                    builder.append(maxDeduction.showNoZeroString())
            }else{
                val amount = item.amount
                if (amount!=null)
                    builder.append(amount)
            }
            builder.setFontSize(30,true).setBold()
        }
        // create() applies the accumulated spans to tvPrice; nothing is shown until it runs.
        builder.create()


    }
}
