/*
 * Binds hotel order records to list rows: the hotel image and names, room count, price, stay dates
 * and nights, an optional HTML payment note, two action buttons and a status label. convert runs
 * top to bottom for each row. Button visibility and the status label come from two separate passes
 * over orderState. A pending cancellation application overrides only the label. Formatted text
 * comes from string resources through StringUtils, and numeric fields are converted to Int before
 * they are formatted.
 */
package com.fenvolia.train.hotel.adapter

import com.fenvolia.train.hotel.app.ext.*

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.checkUrl
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.getYYYY_MM_DD
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.text4Html
import com.fenvolia.train.commonservice.hotel.Record
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelOrderStateEnum
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class HotelOrderAdapter(date:ArrayList<Record>) : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_hotel_order_list,date){

    override fun convert(holder: BaseViewHolder, item: Record) {
        // 酒店图标
        val ivHotelImage = holder.itemView.findViewById<ImageView>(R.id.ivHotelImage)
        // 操作按钮
        val tvSwitchButton = holder.itemView.findViewById<TextView>(R.id.tvSwitchButton)
        // 删除按钮
        val tvDeleteOrder = holder.itemView.findViewById<TextView>(R.id.tvDeleteOrder)
        // 价格
        val tvHotelPrice = holder.itemView.findViewById<TextView>(R.id.tvHotelPrice)
        //订单状态
        val tvRoomType = holder.itemView.findViewById<TextView>(R.id.tvRoomType)
        //描述
        val tvH5Desc = holder.itemView.findViewById<TextView>(R.id.tvH5Desc)
        // The HTML note is rendered only when it is non-empty, and the next line hides the view
        // otherwise, so a recycled row does not show an earlier order's note.
        if (item.paymentDescription.isNotEmpty()) {
            tvH5Desc.text4Html(item.paymentDescription)
        }
        tvH5Desc.visibleOrGone(item.paymentDescription.isNotEmpty())
        //酒店头像
        ivHotelImage.loadImage(checkUrl(item.hotelIcon,"https://img.example"),circleCrop = true)
        //酒店名称
        holder.itemView.findViewById<TextView>(R.id.tvHotelName).text(item.hotelName)
        //房间名称
        holder.itemView.findViewById<TextView>(R.id.tvRoomName).text(item.roomName)
        //房间数量
        item.roomNum?.let {
            // The room count is converted to Int for the format string; when roomNum is null, this
            // view's text is left as it was.
            val roomNum =  it.toInt()
            holder.itemView.findViewById<TextView>(R.id.tvRoomNum).text(String.format(StringUtils.getString(R.string.hotel_room),roomNum))
        }
        //价格数量
        item.orderAmount?.let { SpanUtils.with(tvHotelPrice)
            .append(StringUtils.getString(R.string.rmb))
            .setFontSize(SizeUtils.dp2px(12F))
            .append(it.toString())
            .setFontSize(SizeUtils.dp2px(16F))
            .create()
        }

        // Date and night formatting is wrapped so that any exception is printed and binding still
        // reaches the button and status sections below. Arrival and departure are milliseconds,
        // formatted with the shared year-month-day pattern.
        try {
            val arrivalDate = item.arrivalDate.let { TimeUtils.millis2String(it,getYYYY_MM_DD()) }
            val endDate = item.departureDate.let { TimeUtils.millis2String(it,getYYYY_MM_DD()) }
            holder.itemView.findViewById<TextView>(R.id.tvRoomTime).text(String.format(StringUtils.getString(R.string.hotel_start_end),arrivalDate,endDate))
            // The night count line is written only when nightNum is present, passed as an Int to
            // the format string.
            item.nightNum?.let {
                val nightNum = it.toInt()
                holder.itemView.findViewById<TextView>(R.id.tvRoomCount).text(String.format(StringUtils.getString(R.string.hotel_night),nightNum))
            }

        }catch (e:Throwable){
            e.printStackTrace()
        }
//          待支付
        when (item.orderState) {
            // Every branch sets the visibility of both buttons, so a recycled row always gets its
            // own buttons. The switch button reads as pay for WAIT_PAY and as the waiting text for
            // WAIT_CONFIRM.
            HotelOrderStateEnum.WAIT_PAY.value -> {
                tvSwitchButton.visible()
                tvDeleteOrder.gone()
                tvSwitchButton.text(StringUtils.getString(R.string.to_pay))
            }
//          待确认
            HotelOrderStateEnum.WAIT_CONFIRM.value -> {
                tvSwitchButton.visible()
                tvSwitchButton.text(StringUtils.getString(R.string.hotel_wait_sure))
                tvDeleteOrder.gone()
            }
//          超时取消
            HotelOrderStateEnum.TIME_OUT.value -> {
                // Timed-out, confirmed and checked-in orders show no action button, the same as
                // any unrecognised state in the else branch.
                tvSwitchButton.gone()
                tvDeleteOrder.gone()
            }
//          确认成功
            HotelOrderStateEnum.CONFIRM_SURE.value -> {
                tvSwitchButton.gone()
                tvDeleteOrder.gone()
            }
//          已入住
            HotelOrderStateEnum.CHECKED_IN.value -> {
                tvSwitchButton.gone()
                tvDeleteOrder.gone()
            }
//          已取消
            HotelOrderStateEnum.CANCEL_SURE.value -> {
                // Cancelled, finished and not-checked-in orders share one layout: a delete button
                // plus the switch button with the hotel_zcyd text.
                tvSwitchButton.visible()
                tvDeleteOrder.visible()
                tvDeleteOrder.text(StringUtils.getString(R.string.hotel_del_order))
                tvSwitchButton.text(StringUtils.getString(R.string.hotel_zcyd))
            }
//          已消费
            HotelOrderStateEnum.FINISH.value -> {
                tvSwitchButton.visible()
                tvDeleteOrder.visible()
                tvDeleteOrder.text(StringUtils.getString(R.string.hotel_del_order))
                tvSwitchButton.text(StringUtils.getString(R.string.hotel_zcyd))
            }
//          未入住
            HotelOrderStateEnum.NO_CHECKED_IN.value -> {
                tvSwitchButton.visible()
                tvDeleteOrder.visible()
                tvDeleteOrder.text(StringUtils.getString(R.string.hotel_del_order))
                tvSwitchButton.text(StringUtils.getString(R.string.hotel_zcyd))
            }
            else -> {
                tvDeleteOrder.gone()
                tvSwitchButton.gone()
            }
        }
//      订单状态
        if (item.applicationStatus != null && item.applicationStatus == 1) {
            // An applicationStatus of 1 replaces the state label with the fixed literal in dark
            // text, whatever orderState is; the action buttons chosen above stay as they are.
            tvRoomType.text("取消中")
            tvRoomType.setTextColor(getColor(R.color._3C3C3C))
        } else {
            when (item.orderState) {
                HotelOrderStateEnum.WAIT_PAY.value -> {
                    // For WAIT_PAY the label depends on payType. A value of 2 formats hotel_dzfdbj
                    // with the order amount, skipped when orderAmount is null. A value of 1 uses
                    // hotel_dzfff. Any other value writes no text, while the red colour below is
                    // applied in every case.
                    if (item.payType == 2) {
                        item.orderAmount?.let {
                            tvRoomType.text(String.format(StringUtils.getString(R.string.hotel_dzfdbj),it.toString()))
                        }
                    } else if (item.payType == 1) {
                        tvRoomType.text(StringUtils.getString(R.string.hotel_dzfff))
                    }
                    tvRoomType.setTextColor(getColor(R.color.Hotel_FF4444))
                }
                HotelOrderStateEnum.WAIT_CONFIRM.value -> {
                    tvRoomType.text(StringUtils.getString(R.string.hotel_dqr))
                    tvRoomType.setTextColor(getColor(R.color.Hotel_FF4444))
                }
                else -> {
                    // All other states, including those given buttons above, take their label from
                    // getOrderStateText in dark text.
                    tvRoomType.text(getOrderStateText(item.orderState))
                    tvRoomType.setTextColor(getColor(R.color._3C3C3C))
                }
            }
        }
    }
}
