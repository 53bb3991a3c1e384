/*
 * Binds each TrainPassengerResponse to a passenger row on the order confirmation screen. Each row
 * shows the name, a passenger type label, a card line and selection controls. The card line
 * depends on both passenger type and card type, and HK_TW numbers are handled differently from
 * other card types. Selection state is kept on the item itself (isSelected), so a toggle followed
 * by notifyDataSetChanged rebinds every row. The host reacts through the two listener properties,
 * and a click does nothing while its listener is null.
 */
package com.fenvolia.train.ticket.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.formatHidden
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.getDrawable
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerCardTypeEnum
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.ext.getCardTypeText
import com.fenvolia.train.ticket.ext.getPassengerTypeKey
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

/**
 * 乘客列表
 */
class PassengerAdapter(
  data: ArrayList<TrainPassengerResponse>
) : BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(
  R.layout.item_train_order_confirm_passenger, data
) {

  /**
   * The host sets this. It receives the item and its position when the right-hand operation view
   * of a selected row is tapped.
   */
  var itemClickListener: ((TrainPassengerResponse, position: Int) -> Unit)? = null
  /**
   * Called with no arguments when the seat info view is tapped. That view is only made visible on
   * CHIDE rows.
   */
  var deleteListener: (() -> Unit)? = null

  override fun convert(
    holder: BaseViewHolder,
    item: TrainPassengerResponse
  ) {
    val ivOperationLeft: ImageView = holder.getView(R.id.tv_operation_left)
    val tvPassengerName: TextView = holder.getView(R.id.tv_passenger_name)
    val tvPassTypeName: TextView = holder.getView(R.id.tv_passenger_ticket_type)
    val tvPassCardInfo: TextView = holder.getView(R.id.tv_passenger_card_info)
    val tvOperationRight: TextView = holder.getView(R.id.tv_operation_right)
    val tvSeatInfo: TextView = holder.getView(R.id.tv_passenger_seat_info)
    tvPassengerName.text(item.passengerName)
    tvPassTypeName.text = getPassengerTypeKey(item.passengerType)
    when (item.passengerType) {
      PassengerType.ADULTS.type, PassengerType.STUDENT.type -> {
        tvSeatInfo.gone()
        // HK_TW numbers longer than 6 characters go through formatHidden with counts 4 and 2. A
        // number of 6 characters or fewer is printed as is, so a 6-character number appears in
        // full.
        if (item.passengerPassportType == PassengerCardTypeEnum.HK_TW.value) {
          if (item.passengerPassportNum?.let { it.length > 6 } == true) {
            val hidden = item.passengerPassportNum.formatHidden(4, 2, '*')
            tvPassCardInfo.text("${getCardTypeText(item.passengerPassportType)}  $hidden")
          } else {
            tvPassCardInfo.text("${getCardTypeText(item.passengerPassportType)}  ${item.passengerPassportNum}")
          }
        } else {
          // Every card type other than HK_TW uses formatHidden with counts 6 and 4, with no length
          // check first.
          val hidden = item.passengerPassportNum.formatHidden(6, 4, '*')
          tvPassCardInfo.text("${getCardTypeText(item.passengerPassportType)}  $hidden")
        }
      }
      PassengerType.CHIDE.type -> {
        tvSeatInfo.visible()
        // Local child rows show the less_than_1_5_meters string, filled with the passenger name,
        // in place of card details.
        if (item.isLocal) {
          val info = String.format(StringUtils.getString(R.string.less_than_1_5_meters), item.passengerName)
          tvPassCardInfo.text(info)
        } else {
          if (item.passengerPassportType == PassengerCardTypeEnum.HK_TW.value) {
            if (item.passengerPassportNum?.let { it.length > 6 } == true) {
              val hidden = item.passengerPassportNum.formatHidden(4, 2, '*')
              tvPassCardInfo.text("${getCardTypeText(item.passengerPassportType)}  $hidden")
            } else {
              tvPassCardInfo.text("${getCardTypeText(item.passengerPassportType)}  ${item.passengerPassportNum}")
            }
          } else {
            val hidden = item.passengerPassportNum.formatHidden(6, 4, '*')
            tvPassCardInfo.text("${getCardTypeText(item.passengerPassportType)}  $hidden")
          }
        }
      }
    }
    if (item.isSelected) {
      // Only the row at position 0 gets the drawable background. Every other selected row gets a
      // plain colour fill.
      if (holder.adapterPosition == 0) {
        tvOperationRight.background = getDrawable(R.drawable.ticket_shape_text_radius_8)
      } else {
        tvOperationRight.setBackgroundColor(getColor(R.color.shape_text_radius_8_color))
      }
      ivOperationLeft.setImageResource(R.drawable.ticket_ic_operation_change_passenger_show_delete)
    } else {
      ivOperationLeft.setImageResource(R.drawable.ticket_ic_operation_change_passenger)
    }
    tvOperationRight.visibleOrGone(item.isSelected)
    // Flips selection on the bound item and redraws the whole list. This re-runs convert for every
    // row, updating the icon, the background and the visibility of the right-hand view.
    ivOperationLeft.onClick {
      item.isSelected = !item.isSelected
      notifyDataSetChanged()
    }
    tvOperationRight.onClick {
      // adapterPosition is read at click time, not at bind time, so it reflects any moves since
      // binding. It can be -1 (RecyclerView.NO_POSITION) while the row is being removed.
      itemClickListener?.invoke(item, holder.adapterPosition)
    }
    tvSeatInfo.onClick {
      deleteListener?.invoke()
    }
  }
}
