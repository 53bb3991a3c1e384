/*
 * Shows one price range as a selectable FastAdapter list item that can also be parceled. The
 * adapter builds a ViewHolder from the hotel_search_price_item layout through getViewHolder.
 * bindView then writes the range label and sets the text color and background from the item's
 * selected flag.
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
open class HotelSearchPriceListItemBean(
    var minP: Int? = null,
    var maxP: Int? = null
) : AbstractItem<HotelSearchPriceListItemBean.ViewHolder>(), Parcelable {

    override val layoutRes: Int
        get() = R.layout.hotel_search_price_item

    /**
     * Ten keeps these rows apart from the star item, which reports type 1, when both share one
     * adapter.
     */
    override val type: Int
        get() = 10

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<HotelSearchPriceListItemBean>(view) {
        var labelView: TextView

        init {
            labelView = view.findViewById(R.id.tv_search_price_item)
        }

        override fun bindView(item: HotelSearchPriceListItemBean, payloads: List<Any>) {
            // A minP of 1000 shows "¥1000以上" whatever maxP holds, so minP 200 and maxP 500 show
            // "¥200-500".
            labelView.text(if (1000 == item.minP) "¥1000以上" else "¥${item.minP}-${item.maxP}")
            // Both branches set the color and the background, so a recycled holder never keeps the
            // look of the row it showed before.
            if (item.isSelected) {
                labelView.setTextColor(getColor(R.color._007AFF))
                labelView.setBackgroundResource(R.drawable.shape_ff007aff_4_border)
            } else {
                labelView.setTextColor(getColor(R.color._3c3c3c))
                labelView.setBackgroundResource(R.drawable.shape_f5f8fc_4_full)
            }
        }

        /**
         * Nothing is cleared here because the next bindView overwrites the label, color and
         * background.
         */
        override fun unbindView(item: HotelSearchPriceListItemBean) {

        }
    }


}
