/*
 * Binds each SeatDetail to a row showing the seat name and an availability label that depends on
 * seatCnt. Counts above 20 get the fixed ticket_you text, zero gets ticket_wu in grey, and
 * anything between is formatted as a number in the F9713A color.
 */
package com.fenvolia.train.ticket.adapter

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.switchTicket
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.ticket.R

/**
 * @desc  余票详情 adapter
 */
class SeatTypeAdapter(list: List<SeatDetail>) :
    BaseQuickAdapter<SeatDetail, BaseViewHolder>(R.layout.ticket_item_seat_details, list.toMutableList()) {
        override fun convert(helper: BaseViewHolder, item: SeatDetail) {
            helper.setText(R.id.tv_seat_type,item.seatName.toString())
            // The threshold is strict, so seatCnt 21 shows the ticket_you label while seatCnt 20
            // falls through to the numeric branch.
            if (item.seatCnt >20){
                helper.setText(R.id.tv_seat_num, StringUtils.getString(R.string.ticket_you))
            }else{
                if (item.seatCnt ==0){
                    helper.setText(R.id.tv_seat_num,StringUtils.getString(R.string.ticket_wu))
                    helper.setTextColor(R.id.tv_seat_type, ColorUtils.getColor(R.color.ffc5c5c5))
                    helper.setTextColor(R.id.tv_seat_num, ColorUtils.getColor(R.color.ffc5c5c5))
                    // When the switchTicket flag is on, a sold-out row shows ticket_qiangp in
                    // F9713A, which replaces the grey count color and the ticket_wu text set just
                    // above.
                    if (switchTicket){
                        helper.setTextColor(R.id.tv_seat_num, ColorUtils.getColor(R.color.F9713A))
                        helper.setText(R.id.tv_seat_num, StringUtils.getString(R.string.ticket_qiangp))
                    }
                }else{
                    // Counts from 1 to 20 are passed as the argument to the ticket_z format
                    // pattern. For example, seatCnt 5 fills the pattern's placeholder with 5.
                    helper.setText(R.id.tv_seat_num, java.lang.String.format(StringUtils.getString(R.string.ticket_z), item.seatCnt))
                    helper.setTextColor(R.id.tv_seat_num, ColorUtils.getColor(R.color.F9713A))
                }
            }
        }
}
