/*
 * Lists the passengers of a ticket change and shows each one's ticket type tag, name, document and
 * recomputed fare for the new seat. All rows share one ToChangeTicketParams, which supplies the
 * seat detail, seat price, hard-seat price, sleeper and speed flags; convert reads these and
 * passes them to calculateSeatPrice together with the passenger's ticketType. Discounted prices
 * are rounded to whole units with HALF_UP.
 */
package com.fenvolia.train.ticket.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.formatHidden
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.commonservice.ticket.bean.ToChangeTicketParams
import com.fenvolia.train.commonservice.ticket.bean.enums.SeatEnum
import com.fenvolia.train.commonservice.ticket.bean.response.Passenger
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.ext.getCardTypeText
import com.fenvolia.train.ticket.ext.getSeatTypeKey
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import java.math.BigDecimal
import java.math.RoundingMode

//加载改签乘车人信息
class ChangePassengerAdapter(
    list: ArrayList<Passenger>,
    private val changeTicketParams: ToChangeTicketParams
) : BaseQuickAdapter<Passenger, BaseViewHolder>(R.layout.item_change_passenger, list) {

    /**
     * Returns the fare for one passenger type; adults and any unlisted type pay seatPrice
     * unchanged.
     */
    private fun calculateSeatPrice(
        passengerType: Int,
        seatPrice: BigDecimal,
        hardSeat: BigDecimal,
        isSleeper: Boolean
    ): BigDecimal {
        var finalPrice = seatPrice
        when (passengerType) {
            PassengerType.ADULTS.type -> {

            }
            PassengerType.STUDENT.type -> {
                // Students on speed trains get 75% only in second class, e.g. 153 × 0.75 = 114.75,
                // rounded to 115; other classes keep full price.
                if (changeTicketParams.isSpeed()) {
                    if (changeTicketParams.seatDetail?.seatType ==SeatEnum.SECOND_CLASS.value) {
                        finalPrice = finalPrice.multiply(BigDecimal(0.75))
                            .setScale(0,RoundingMode.HALF_UP)
                    }
                }else{
                    // On other trains a student in hard sleeper pays half the hard-seat part plus
                    // the full sleeper surcharge: hardSeat 51, seatPrice 120 gives 26 + 69 = 95.
                    if (changeTicketParams.seatDetail?.seatType ==SeatEnum.HARD_SLEEPER.value) {
                        finalPrice = hardSeat.multiply(BigDecimal(0.5)).setScale(0,RoundingMode.HALF_UP) + seatPrice.subtract(hardSeat)
                    }else if (changeTicketParams.seatDetail?.seatType ==SeatEnum.HARD_SEAT.value||changeTicketParams.seatDetail?.seatType ==SeatEnum.NO_SEAT.value) {
                        // Hard seat and no-seat student fares are halved; other seat types stay at
                        // full price.
                        finalPrice = finalPrice.multiply(BigDecimal(0.5)).setScale(0,RoundingMode.HALF_UP)
                    }


                }

            }
            PassengerType.CHIDE.type -> {
                // Children get the same split as student hard sleepers whenever isSleeper is true,
                // on any train, and otherwise half of seatPrice.
                finalPrice = if (isSleeper) {
                    hardSeat.multiply(BigDecimal(0.5)).setScale(0,RoundingMode.HALF_UP) + seatPrice.subtract(hardSeat)
                } else {
                    finalPrice.multiply(BigDecimal(0.5)).setScale(0,RoundingMode.HALF_UP)
                }
            }
        }
        return finalPrice
    }

    override fun convert(holder: BaseViewHolder, item: Passenger) {
        val tvPassengerTicketType = holder.getView<TextView>(R.id.tv_passenger_ticket_type)
        // Adults hide the tag and students and CHIDE show their type's key; any other type leaves
        // the tag's visibility and text as a previous binding of this recycled view set them.
        when (item.ticketType) {
            PassengerType.ADULTS.type -> {
                tvPassengerTicketType.gone()
            }
            PassengerType.STUDENT.type -> {
                tvPassengerTicketType.visible()
                tvPassengerTicketType.text = PassengerType.STUDENT.key
            }
            PassengerType.CHIDE.type -> {
                tvPassengerTicketType.visible()
                tvPassengerTicketType.text = PassengerType.CHIDE.key
            }

        }

        holder.setText(R.id.tv_name, item.name)
        val cardType = getCardTypeText(item.documentType)
        // The card line is only set when a document number exists; type 1 passes 6 and 4 to
        // formatHidden, other types pass the length minus 4 and 0.
        if (!TextUtils.isEmpty(item.documentNumber)) {
            val cardNumber = if (item.documentType == 1) {
                item.documentNumber.formatHidden(6, 4, '*')
            } else {
                item.documentNumber.formatHidden(item.documentNumber!!.length - 4, 0, '*')
            }
            holder.setText(R.id.tv_card, "$cardType $cardNumber")
        }

        val seat = changeTicketParams.seatDetail?.run { getSeatTypeKey(seatType) }
        //计算价格
        val price = calculateSeatPrice(
            item.ticketType,
            changeTicketParams.seatPrice(),
            changeTicketParams.hardSeat(),
            changeTicketParams.isSleeper()
        )
        holder.setText(
            R.id.tv_price,
            "$seat ¥${price.showNoZeroString()}"
        )
    }
}
