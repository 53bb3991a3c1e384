/*
 * Renders coupons the user can pick, one card per CouponDetailsResponse, inside a
 * BaseTrackerAdapter that passes an enabled flag into bind. Each card fills in title, expiry,
 * optional limits text and a member badge. SpanUtils builds the price as either a discount such as
 * "8.5折" or a currency amount. A checkbox toggles the description panel. setCoupons and getCoupons
 * both work on the same list the adapter was built with, so replacing its contents and calling
 * notifyDataSetChanged is how new data reaches the screen.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.train.commonres.ext.enabled
import com.fenvolia.train.commonres.ext.getString
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.widget.track.BaseTrackerAdapter
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.hotel.R

import java.math.BigDecimal
import java.util.ArrayList

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class HotelCouponNoUsedAdapter(list: ArrayList<CouponDetailsResponse>) :
    BaseTrackerAdapter<CouponDetailsResponse>(R.layout.hotel_bottom_coupon_selected_item,list)  {
    /**
     * This is the constructor's list, also handed to the base class, so mutating it changes the
     * rows shown.
     */
    private val coupons = list
    override fun bind(
        holder: BaseTrackerHolder,
        item: CouponDetailsResponse,
        enabled:Boolean
    ) {
        val flDes = holder.getView<FrameLayout>(R.id.flDes)
        holder.setText(R.id.tvTitle, item.marketingTitle)
        holder.setText(R.id.tvTime, item.expiryTime)
        // The limits text is hidden when empty; the else branch matters because recycled holders
        // would otherwise keep a previous coupon's text.
        if (item.additionalExplanation.isNotEmpty()){
            holder.itemView.findViewById<TextView>(R.id.tvLimits).visible()
            holder.itemView.findViewById<TextView>(R.id.tvLimits).text=item.additionalExplanation
        }else
            holder.itemView.findViewById<TextView>(R.id.tvLimits).gone()
        holder.setText(R.id.tvDes, item.patternExplanation)
        holder.setText(R.id.tvDesDetail, item.instruction)
        // The new-customer badge appears only when applyMember equals 1.
        holder.itemView.findViewById<ImageView>(R.id.ivNewCustomer)
            .visibleOrGone(item.applyMember==1)

        val builder =
            SpanUtils.with(holder.getView<TextView>(R.id.tvPrice))
        // Pattern 3 is a discount: amount 85 is divided by 10 to give 8.5, followed by "折".
        // Dividing by 10 always yields a finite decimal, so BigDecimal.divide without a rounding
        // mode cannot throw here.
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
        builder.create()
        val cb = holder.getView<CheckBox>(R.id.cbDes)
        // Checking the box hides the description panel flDes and unchecking shows it; the listener
        // is reassigned on each bind, replacing the one from the row's previous item.
        cb.setOnCheckedChangeListener{ buttonView, isChecked ->
            if (isChecked)
                flDes.gone()
            else
                flDes.visible()
        }
        // Applies the enabled flag from the base adapter to the selection icon.
        holder.getView<ImageView>(R.id.couponCheckBox).enabled(enabled)

    }
    fun setCoupons(data: ArrayList<CouponDetailsResponse>){
        // The list is cleared and refilled in place rather than replaced, so the base adapter and
        // getCoupons callers keep seeing the same object.
        coupons.clear()
        coupons.addAll(data)
        notifyDataSetChanged()
    }
    /**
     * Returns the live list rather than a copy, so changes made by callers show up in the adapter.
     */
    fun getCoupons()=coupons
}
