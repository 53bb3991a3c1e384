/*
 * Draws a selectable menu row in a FastAdapter list. The adapter inflates
 * hotel_search_menu_complex_item, getViewHolder wraps that view, and bindView draws the label
 * based on isSelected. A selected row gets an end drawable in the accent colour, while other rows
 * show plain text in text_3c. The desc and myTag fields are kept on the item and survive
 * parceling, but the view holder never displays them.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.fenvolia.train.commonres.ext.setEndDrawableImageAndText
import com.fenvolia.train.commonres.ext.setEndText4
import com.fenvolia.train.hotel.R
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.android.parcel.Parcelize
import com.mikepenz.fastadapter.items.AbstractItem

@Parcelize
open class HotelSearchMenuComplexBean(var label: String? = null,
                                        var desc: String? = null,
                                        var myTag: Int? = null) : AbstractItem<HotelSearchMenuComplexBean.ViewHolder>() , Parcelable {

    /**
     * This is 0 for every instance, which matches HotelRoomNumBean.
     */
    override val type: Int
        get() = 0
    override val layoutRes: Int
        get() = R.layout.hotel_search_menu_complex_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<HotelSearchMenuComplexBean>(view) {
        var label: TextView = view.findViewById(R.id.tv_hotel_search_menu_complex_item_label)

        /**
         * In both branches a null label is shown as empty text, and 0f is passed as the padding or
         * spacing value.
         */
        override fun bindView(item: HotelSearchMenuComplexBean, payloads: List<Any>) {
            if (item.isSelected) {
                // fourth argument left at its default, last one given explicitly
                label.setEndDrawableImageAndText(R.drawable.home_cb_checked, item.label ?: "", R.color.colorAccent, drawablePadding = 0f)
            } else {
                label.setEndText4(item.label ?: "", R.color.text_3c, 0f)
            }
        }

        /**
         * This is left empty because bindView sets the label's text and colour on every bind.
         */
        override fun unbindView(item: HotelSearchMenuComplexBean) {
        }
    }
}
