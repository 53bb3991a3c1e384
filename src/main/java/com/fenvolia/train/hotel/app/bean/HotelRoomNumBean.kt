/*
 * Draws a selectable room-count label in a FastAdapter list. The adapter inflates
 * hotel_item_room_num, getViewHolder wraps that view, and bindView styles the label from the
 * item's isSelected flag. With @Parcelize, labelText and rooms can be carried in a Bundle.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.hotel.R
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.android.parcel.Parcelize
import com.mikepenz.fastadapter.items.AbstractItem

@Parcelize
open class HotelRoomNumBean(var labelText: String? = null,
                       var rooms: Int? = null): AbstractItem<HotelRoomNumBean.ViewHolder>(), Parcelable {
    /**
     * This is 0 for every instance, which is the same value HotelSearchMenuComplexBean returns.
     */
    override val type: Int
        get() = 0
    override val layoutRes: Int
        get() = R.layout.hotel_item_room_num

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<HotelRoomNumBean>(view) {
        var label: TextView = view.findViewById(R.id.hotel_tv_item_room_num)

        /**
         * A null labelText is shown as empty text. Each branch sets both the text colour and the
         * background, so a recycled view keeps no earlier styling.
         */
        override fun bindView(item: HotelRoomNumBean, payloads: List<Any>) {
            label.text(item.labelText?:"")
            if(item.isSelected){
                label.setTextColor(R.color._007AFF.getColor())
                label.setBackgroundResource(R.drawable.hotel_shape_item_16_007aff)
            }else{
                label.setTextColor(R.color._3c3c3c.getColor())
                label.setBackgroundResource(R.drawable.hotel_shape_item_16_white)
            }
        }

        /**
         * This is left empty because bindView resets every property it styles on each bind.
         */
        override fun unbindView(item: HotelRoomNumBean) {
        }

    }

}
