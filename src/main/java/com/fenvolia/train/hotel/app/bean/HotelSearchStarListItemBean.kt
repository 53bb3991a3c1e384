/*
 * Shows one labelled option as a selectable FastAdapter list item that can also be parceled.
 * getViewHolder wraps the hotel_search_price_star_item layout. bindView fills the label and styles
 * it by the item's selected flag.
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
open class HotelSearchStarListItemBean(
    var id: Int? = null,
    var label: String? = null
) : AbstractItem<HotelSearchStarListItemBean.ViewHolder>(), Parcelable {

    override val layoutRes: Int
        get() = R.layout.hotel_search_price_star_item

    /**
     * One keeps these rows apart from the price item's type 10 when both share one adapter.
     */
    override val type: Int
        get() = 1

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<HotelSearchStarListItemBean>(view) {
        var labelView: TextView

        init {
            labelView = view.findViewById(R.id.tv_search_price_star_item)
        }

        override fun bindView(item: HotelSearchStarListItemBean, payloads: List<Any>) {
            // A null label shows as empty text.
            labelView.text(item.label ?: "")
            // Selected rows get blue text and a border, and the rest get dark text on a filled
            // background. Setting both states each time keeps recycled holders from showing stale
            // styling.
            if (item.isSelected) {
                labelView.setTextColor(getColor(R.color._007AFF))
                labelView.setBackgroundResource(R.drawable.shape_ff007aff_4_border)
            } else {
                labelView.setTextColor(getColor(R.color._3c3c3c))
                labelView.setBackgroundResource(R.drawable.shape_f5f8fc_4_full)
            }
        }

        override fun unbindView(item: HotelSearchStarListItemBean) {

        }
    }


}
