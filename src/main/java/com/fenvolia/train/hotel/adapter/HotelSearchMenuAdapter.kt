/*
 * Binds the hotel search filter menu bar: each entry shows its label and, based on its status
 * value, a text colour and an arrow icon.
 */
package com.fenvolia.train.hotel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelSearchMenuBean

class HotelSearchMenuAdapter(list: ArrayList<HotelSearchMenuBean>) :
  BaseQuickAdapter<HotelSearchMenuBean, BaseViewHolder>(R.layout.hotel_search_menu_item, list) {
  override fun convert(holder: BaseViewHolder, item: HotelSearchMenuBean) {
    val tvLabel = R.id.tv_hotel_search_menu_item_label
    // A null label is written as an empty string, so a recycled row never keeps the previous
    // label.
    holder.setText(tvLabel, item.label ?: "")
    // Status is compared with the enum's value field; an unknown value gets the default text
    // colour, but the icon keeps whatever image it last showed.
    when (item.status) {
      HotelSearchMenuStatusEnum.STATUS_DEFAULT.value -> {
        holder.setTextColor(tvLabel, getColor(R.color.text_3c))
        holder.setImageResource(
          R.id.iv_hotel_search_menu_item_icon,
          R.drawable.hotel_search_down_arrow
        )
      }
      HotelSearchMenuStatusEnum.STATUS_CHECKED_SHOW.value -> {
        holder.setTextColor(tvLabel, getColor(R.color.colorAccent))
        holder.setImageResource(R.id.iv_hotel_search_menu_item_icon, R.drawable.ic_up_press)
      }
      HotelSearchMenuStatusEnum.STATUS_CHECKED_HIDE.value -> {
        holder.setTextColor(tvLabel, getColor(R.color.colorAccent))
        holder.setImageResource(
          R.id.iv_hotel_search_menu_item_icon,
          R.drawable.ticket_ic_down_press
        )
      }
      else -> holder.setTextColor(tvLabel, getColor(R.color.text_3c))
    }
  }

  /**
   * The payload overload is empty, so change notifications that carry a payload leave the row as
   * it is.
   */
  override fun convert(holder: BaseViewHolder, item: HotelSearchMenuBean, payloads: List<Any>) {}
}
