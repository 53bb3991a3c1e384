/*
 * Shows each passenger of a ticket-grab order. A row holds a ticket-type badge, the name, the
 * certificate name with a masked number, carriage and seat, and seat type with price. The status
 * line is a fixed "出票成功" in green.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.PassportTypeEnum
import com.fenvolia.train.app.entity.response.Passenge
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.getCertificateName
import com.fenvolia.train.app.utils.getSeatTypeKey
import com.fenvolia.train.app.utils.maskString
import com.fenvolia.train.app.widget.ext.strNotEmpty
import com.fenvolia.traintravel.R

class GobPassengerAdapter(list: ArrayList<Passenge>):
    BaseQuickAdapter<Passenge, BaseViewHolder>(R.layout.item_rob_order_detail_passenger, list) {

    override fun convert(holder: BaseViewHolder, item: Passenge) {
            // Adults hide the badge, while students and children show the key of their
            // PassengerType.
            when (item.ticketType) {
                PassengerType.ADULTS.type -> {
                    holder.setGone(R.id.tv_passenger_ticket_type, true)
                }
                PassengerType.STUDENT.type -> {
                    holder.setGone(R.id.tv_passenger_ticket_type, false)
                    holder.setText(R.id.tv_passenger_ticket_type, PassengerType.STUDENT.key)
                }
                PassengerType.CHIDE.type -> {
                    holder.setGone(R.id.tv_passenger_ticket_type, false)
                    holder.setText(R.id.tv_passenger_ticket_type, PassengerType.CHIDE.key)
                }
            }

        holder.setText(R.id.tv_passengerName,item.name)

        // ID cards pass 6 and 4 to maskString. Other documents pass the number's length minus 4,
        // and 0. For example, a 9-character passport number gives 5 and 0.
        val num =
            if (item.passportType == PassportTypeEnum.ID_CARD.value) {
                item.passportNum?.let { maskString(it, 6, 4, '*') }
            } else {
                item.passportNum?.let { maskString(it, item.passportNum.strNotEmpty().length-4, 0, '*') }
            }
        // A null passportType falls back to 0 before getCertificateName resolves the label.
        holder.setText(R.id.tv_cardType, "${(item.passportType ?: 0).getCertificateName()} $num")

        // Two spaces separate the carriage number from the seat number.
        holder.setText(R.id.tvTrainNo, "${item.carriageNo}  ${item.seatNumber}")
        // A null seatType falls back to 0 for getSeatTypeKey, and the price goes through
        // formatDecimalPlain after the "￥" sign.
        holder.setText(
            R.id.tv_seatPrice,
            "${(item.seatType ?: 0).getSeatTypeKey()} ￥${item.ticketPrice.formatDecimalPlain()}"
        )
        // The status text and colour are constant and do not depend on the item.
        holder.setText(R.id.tv_orderType, "出票成功")
        holder.setTextColor(R.id.tv_orderType, Color.parseColor("#49BB7B"))
    }
}
