/*
 * Binds one RobInformationBean per row of a multi-type list. The row's item type picks one of
 * seven layouts registered in init, and convert fills that layout from the bean's robTaskDetail.
 * Only types 1, 3 and 6 get data bound here, and rows of the other registered types show their
 * layout as inflated. Type 1 also wires a checkbox that shows or hides a content block. Type 6
 * builds a nested passenger list.
 */
package com.fenvolia.train.rob.adapter

import android.text.TextUtils
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonservice.rob.bean.RobInformationBean
import com.fenvolia.train.rob.R

class RobInformationAdapter : BaseMultiItemQuickAdapter<RobInformationBean,BaseViewHolder>() {

    init {
        // The base adapter picks the layout by the number each bean reports as its item type, so
        // these numbers must match the values the beans carry.
        addItemType(0, R.layout.rob_item_rob_service)
        addItemType(1, R.layout.rob_item_rob_detail)
        addItemType(2, R.layout.rob_item_rob_cancel)
        addItemType(3, R.layout.rob_item_rob_coupon)
        addItemType(4, R.layout.rob_item_rob_agreement)
        addItemType(5, R.layout.rob_item_rob_refund_details)
        addItemType(6, R.layout.rob_item_rob_ticket_order)
    }
    override fun convert(holder: BaseViewHolder, item: RobInformationBean) {
        val robTaskDetail = item.robTaskDetail
        // Branches on the holder's view type, which is the registered item-type number; types 0,
        // 2, 4 and 5 match no branch and get nothing set.
        when(holder.itemViewType){
            1 -> {
                val cbRobDetailCheck = holder.getView<CheckBox>(R.id.cb_rd_check)
                // The listener is set again on every bind and replaces the previous one, so it
                // always acts on this holder; checked shows cl_rd_content with the rob_zk label,
                // unchecked hides it with the rob_sq label.
                cbRobDetailCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked){
                        holder.setGone(R.id.cl_rd_content,false)
                        cbRobDetailCheck.text(StringUtils.getString(R.string.rob_zk))
                    }else {
                        holder.setGone(R.id.cl_rd_content,true)
                        cbRobDetailCheck.text(StringUtils.getString(R.string.rob_sq))
                    }
                }

                holder.setText(R.id.tv_rd_stroke,robTaskDetail?.stationDesc ?: "")
                // Passenger names are joined with a full-width comma, so passengers A and B give
                // "A，B"; a missing detail or passenger list passes null here instead of an empty
                // string.
                holder.setText(R.id.tv_rd_passenger,robTaskDetail?.passengerList?.map { it.name }?.joinToString("，"))
                holder.setText(R.id.tv_rd_date,robTaskDetail?.scrambleDate ?: "")
                holder.setText(R.id.tv_rd_train,robTaskDetail?.scrambleTrainNo ?: "")
            }
            3 -> {
                val tvRiCoupons = holder.getView<TextView>(R.id.tv_ri_coupons)
                tvRiCoupons.setCompoundDrawables(null,null,null,null)
                // Shows a minus sign, the currency string and the coupon amount as formatted by
                // showNoZeroString; the compound drawables are cleared first so no icon sits
                // beside the text.
                tvRiCoupons.text("- ${StringUtils.getString(R.string.rmb)}${robTaskDetail?.couponAmount.showNoZeroString()}")
            }
            6 ->{
                // Type 6 binds nothing unless both the task detail and its ticket info are
                // present, leaving the layout's own text in place.
                if (robTaskDetail != null){
                    //车票信息
                    val ticketInfo = robTaskDetail.ticketInfo
                    if (ticketInfo != null){
                        holder.setText(R.id.tv_rto_take_num,"取票号：${ticketInfo.shortTicketNumber}")
                        // Departure and arrival strings are parsed with the yyyy-MM-dd HH:mm:ss
                        // pattern, and each parsed Date is shown twice, once as a month-day date
                        // and once as a time.
                        val departureTime = TimeUtils.string2Date(ticketInfo.departureTime, "yyyy-MM-dd HH:mm:ss")
                        holder.setText(R.id.tv_rto_start_date,
                            DateUtil.formatDateToMonthDayStringChinese(
                                departureTime))
                        holder.setText(R.id.tv_rto_start_time,
                            DateUtil.formatDateToTimeString(
                                departureTime))
                        val arrivalTime = TimeUtils.string2Date(ticketInfo.arrivalTime, "yyyy-MM-dd HH:mm:ss")
                        holder.setText(R.id.tv_rto_end_date,
                            DateUtil.formatDateToMonthDayStringChinese(
                                arrivalTime))
                        holder.setText(R.id.tv_rto_end_time,
                            DateUtil.formatDateToTimeString(
                                arrivalTime))
                        holder.setText(R.id.tv_rto_start_station,ticketInfo.departureStation.lastIndexContains())
                        holder.setText(R.id.tv_rto_end_station,ticketInfo.arrivalStation.lastIndexContains())
                        // A missing duration is treated as 0 before being turned into a day, hour
                        // and minute string.
                        holder.setText(R.id.tv_rto_full_time,"全程${DateUtil.turnDayHourMinuteString(ticketInfo.historyDuration ?: 0L)}")
                        holder.setText(R.id.tv_rto_train_num,ticketInfo.trainNumber)
                        holder.setText(R.id.tv_rto_ticket_gate,ticketInfo.ticketCheck)
                        // Hides the gate view when ticketCheck is null or empty, after its text
                        // has been set.
                        holder.setGone(R.id.tv_rto_ticket_gate,TextUtils.isEmpty(ticketInfo.ticketCheck))
                        //乘车人
                        val rvRtoPassenger = holder.getView<RecyclerView>(R.id.tv_rto_passenger)
                        // A fresh passenger adapter is created on every bind, with an empty list
                        // when the detail has no passengers.
                        rvRtoPassenger.adapter = RtoPassengerAdapter(item.robTaskDetail?.passengerList ?: arrayListOf())
                        rvRtoPassenger.dividerLine(R.color.device_line)
                    }
                }
            }
        }
    }
}
