/*
 * Lists RobPassenger rows with BaseQuickAdapter and layout rob_item_rto_passenger. Each row binds
 * the name, a ticket type tag, the certificate type and masked number, carriage and seat, and seat
 * type with price.
 */
package com.fenvolia.train.rob.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.formatHidden
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonservice.passenger.bean.PassengerCardTypeEnum
import com.fenvolia.train.commonservice.rob.bean.RobPassenger
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.app.ext.getCertificateTypeName
import com.fenvolia.train.rob.app.ext.getSeatTypeKey

class RtoPassengerAdapter(msgList: java.util.ArrayList<RobPassenger>) :
    BaseQuickAdapter<RobPassenger, BaseViewHolder>(R.layout.rob_item_rto_passenger, msgList) {

    override fun convert(holder: BaseViewHolder, item: RobPassenger) {
        holder.setText(R.id.tv_rtop_name, item.name)
        // Adults hide the tag, while students and children show their PassengerType key. Any other
        // value changes neither the tag's visibility nor its text.
        when (item.ticketType) {
            PassengerType.ADULTS.type -> {
                holder.setGone(R.id.tv_rtop_ticket_type, true)
            }
            PassengerType.STUDENT.type -> {
                holder.setGone(R.id.tv_rtop_ticket_type, false)
                holder.setText(R.id.tv_rtop_ticket_type, PassengerType.STUDENT.key)
            }
            PassengerType.CHIDE.type -> {
                holder.setGone(R.id.tv_rtop_ticket_type, false)
                holder.setText(R.id.tv_rtop_ticket_type, PassengerType.CHIDE.key)
            }
        }
        val cartNumber = if (item.passportType == PassengerCardTypeEnum.ID_CARD.value) {
            //如果是身份证显示前六后4为的身份证号
            item.passportNum?.formatHidden(6, 4, '*')
        } else {
            //其他显示前后4位的证件号
            item.passportNum?.let { it.formatHidden(it.length - 4, 0, '*') }
        }
        // A null passportType falls back to 0 for the type-name lookup; one space joins the name
        // and the number.
        holder.setText(R.id.tv_rtop_number, "${getCertificateTypeName(item.passportType ?: 0)} " + cartNumber)
        // Every row shows the same status string resource.
        holder.setText(R.id.tv_rtop_status, StringUtils.getString(R.string.rob_cpcg))
        holder.setText(R.id.tv_rtop_car_num, "${item.carriageNo}  ${item.seatNumber}")
        // A null seatType likewise looks up key 0, and the price is passed through
        // showNoZeroString after a ￥ sign.
        holder.setText(R.id.tv_rtop_seat_num, "${getSeatTypeKey(item.seatType ?: 0)} ￥${item.ticketPrice.showNoZeroString()}")
    }
}
