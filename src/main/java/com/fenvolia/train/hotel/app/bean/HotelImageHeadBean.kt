/*
 * Describes one header entry in a FastAdapter list that shows a label followed by a count. Its
 * nested ViewHolder styles the text and the background according to whether the item is selected.
 * @Parcelize makes the constructor's label and size parcelable.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.fenvolia.train.commonres.ext.color
import com.fenvolia.train.hotel.R
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.android.parcel.Parcelize
import com.mikepenz.fastadapter.items.AbstractItem

@Parcelize
open class HotelImageHeadBean(
    var label: String? = null,
    var size: Int? = null
) : AbstractItem<HotelImageHeadBean.ViewHolder>(), Parcelable {
    class ViewHolder(view: View) : FastAdapter.ViewHolder<HotelImageHeadBean>(view) {
        var label: TextView = view.findViewById(R.id.tv_hotel_img_head_label)
        override fun bindView(item: HotelImageHeadBean, payloads: List<Any>) {
            // A selected entry draws both the label and the count in white over the selected
            // background. Otherwise the label and the count each get their own color.
            if (item.isSelected) {
                SpanUtils.with(label)
                    .append(item.label ?: "")
                    .setForegroundColor(R.color.white.color)
                    .append(" ${item.size}")
                    .setForegroundColor(R.color.white.color)
                    .create()
                label.setBackgroundResource(R.drawable.hotel_shape_bg007aff_16_full)
            } else {
                SpanUtils.with(label)
                    .append(item.label ?: "")
                    .setForegroundColor(R.color._171717.color)
                    .append(" ${item.size}")
                    .setForegroundColor(R.color.text_86.color)
                    .create()
                label.setBackgroundResource(R.drawable.hotel_shape_f5f8fc_16_full)
            }

        }

        override fun unbindView(item: HotelImageHeadBean) {

        }

    }

    override val layoutRes: Int get() {
        return R.layout.hotel_item_image_head
    }

    override val type: Int get() {
        // FastAdapter uses this value to tell item kinds apart, so it must not match any other
        // item type in the same adapter.
        return 10
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }
}
