/*
 * Binds each passenger of a ticket order to a row of the order detail screen. Each row shows the
 * name, a ticket-type label, the masked document number, the carriage and seat, the seat type with
 * its price, and the status text. Whether the refund and change buttons show depends on three
 * things in turn: the order status held in TicketOrderDetailViewModel, then the passenger's own
 * status, then the order's purchase channel, which can hide both buttons. The click handlers do no
 * work here; they post a bean or an id into the view model's LiveData fields for whatever observes
 * them.
 */
package com.fenvolia.train.ticket.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.formatHidden
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.getDrawable
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.text4Html
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.passenger.bean.PassengerCardTypeEnum
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.commonservice.ticket.bean.enums.OrderEnum
import com.fenvolia.train.commonservice.ticket.bean.enums.PassengerStatusEnum
import com.fenvolia.train.commonservice.ticket.bean.response.Passenger
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.app.bean.livedate.ChangeTicktBean
import com.fenvolia.train.ticket.app.bean.livedate.ReturnTicketBean
import com.fenvolia.train.ticket.ext.getCardTypeText
import com.fenvolia.train.ticket.ext.getSeatTypeKey
import com.fenvolia.train.ticket.viewmodel.TicketOrderDetailViewModel
import java.util.ArrayList
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * isChange marks rows of a changed ticket. For these rows the change button is never shown, and
 * the flag travels in the beans posted on click. The list is kept so that convert can tell which
 * row is last.
 */
class DetailPassengerAdapter(private val list: ArrayList<Passenger>, private val mViewModel: TicketOrderDetailViewModel, private val isChange: Boolean = false) : BaseQuickAdapter<Passenger, BaseViewHolder>(
    R.layout.item_order_detail_passenger, list) {

    var position: Int = 0

    override fun convert(holder: BaseViewHolder, item: Passenger) {
        val passengerName = holder.getView<TextView>(R.id.tv_passengerName)
        val cardType = holder.getView<TextView>(R.id.tv_cardType)
        val seatPrice = holder.getView<TextView>(R.id.tv_seatPrice)
        val trainNo = holder.getView<TextView>(R.id.tvTrainNo)
        val orderType = holder.getView<TextView>(R.id.tv_orderType)
        val confirm = holder.getView<TextView>(R.id.tv_confirm)
        val change = holder.getView<TextView>(R.id.tv_change)
        val offlineText = holder.getView<TextView>(R.id.tv_offline_text)
        val refund = holder.getView<TextView>(R.id.tv_refund_detail)
        val line = holder.getView<View>(R.id.line)
        // Hides the divider under the last row only; with three passengers, only the row at
        // adapterPosition 2 loses it.
        line.visibleOrGone(holder.adapterPosition != list.size - 1)
        offlineText.text(item.offlineInfo)
        val passenger = holder.getView<TextView>(R.id.tv_passenger_ticket_type)
        passengerName.text = item.name
        // Adults get no label, while student and child rows show the type's key as a label.
        when (item.ticketType) {
            PassengerType.ADULTS.type -> passenger.gone()
            PassengerType.STUDENT.type -> {
                passenger.visible()
                passenger.text = PassengerType.STUDENT.key
            }
            PassengerType.CHIDE.type -> {
                passenger.visible()
                passenger.text = PassengerType.CHIDE.key
            }
            else -> {
            }
        }
        // The refund-detail link appears only when the passenger has a refund application id,
        // which its click handler posts.
        if (TextUtils.isEmpty(item.refundApplyId)) {
            refund.gone()
        } else {
            refund.visible()
        }
        // ID cards, and HK/TW numbers longer than six characters, go to formatHidden with fixed
        // counts. A shorter HK/TW number is shown unchanged, and a null one becomes empty. For
        // other types the first count is the length minus four, so a 10-character number gives
        // formatHidden(6, 0, '*').
        val number = if (item.documentType == PassengerCardTypeEnum.ID_CARD.value) {
            item.documentNumber.formatHidden(6, 4, '*')
        } else if (item.documentType == PassengerCardTypeEnum.HK_TW.value) {
            if (item.documentNumber?.length ?: 0 > 6) item.documentNumber.formatHidden(4, 2, '*') else item.documentNumber
                    ?: ""
        } else {
            // document number 其他
            item.documentNumber?.let { it.formatHidden(it.length - 4, 0, '*') } ?: ""
        }
        cardType.text(getCardTypeText(item.documentType) + " " + number)


        trainNo.text("${item.carriageNo ?: ""} ${item.seatNumber ?: ""}")
        seatPrice.text("${getSeatTypeKey(item.seatType)} ¥${showNoZeroString(item.ticketPrice)}")
        orderType.text4Html(item.statusContent)
        val status = mViewModel.orderStatus
        // Buttons are configured only for these five order statuses. Within them, a ticketed
        // passenger gets refund and change, a passenger with END status gets change only, and any
        // other passenger status hides both.
        if (status == OrderEnum.FOUR.value || status == OrderEnum.FIVE.value || status == OrderEnum.TWENTY_FIVE.value || status == OrderEnum.TWELVE.value || status == OrderEnum.TWENTY_SIX.value) {
            when (item.status) {
                PassengerStatusEnum.TICKET_SUCCESS.value -> {
                    confirm.background = getDrawable(R.drawable.ticket_shape_ticket_detail_btn_seleced)
                    confirm.setTextColor(getColor(R.color.color_text_press))
                    confirm.text(StringUtils.getString(R.string.refund_t))
                    // For a changed ticket the change button is not styled and stays gone, so only
                    // refund remains.
                    if (!isChange) {
                        change.background = getDrawable(R.drawable.ticket_shape_ticket_detail_btn_un_seleced)
                        change.setTextColor(getColor(R.color.color_text_un_press))
                        change.text(StringUtils.getString(R.string.change))
                    }
                    confirm.visible()
                    change.visibleOrGone(!isChange)
                }
                PassengerStatusEnum.END.value -> {
                    if (!isChange) {
                        change.background = getDrawable(R.drawable.ticket_shape_ticket_detail_btn_un_seleced)
                        change.setTextColor(getColor(R.color.color_text_un_press))
                        change.text(StringUtils.getString(R.string.change))
                    }
                    confirm.gone()
                    change.visibleOrGone(!isChange)
                }
                else -> {
                    confirm.gone()
                    change.gone()
                }
            }
        }
        val orderDetail = mViewModel.orderDetail.value

        // This runs after the status block so that purchase channels 3 and 4 hide both buttons,
        // whatever the statuses allowed.
        if (orderDetail?.buyTicketChannel == 3) {
            change.gone()
            confirm.gone()
        } else if (orderDetail?.buyTicketChannel == 4) {
            change.gone()
            confirm.gone()
        }
        // Listeners are replaced on each bind so that a recycled row posts for its current
        // passenger.
        change.onClick {
            // 改签
            mViewModel.changeTicket.value = ChangeTicktBean(isChange, item)
        }
        confirm.onClick {
            // 退票
            if (item.status == PassengerStatusEnum.TICKET_SUCCESS.value) {
                mViewModel.returnTicket.value = ReturnTicketBean(isChange, item)
            }
        }
        refund.onClick {
            // A null refund id posts nothing.
            item.refundApplyId?.let {
                //退票详情
                mViewModel.refundDetail.value = it
            }
        }
    }

}
