/*
 * A FastAdapter list item that shows one speed label and draws it larger and darker when it is
 * selected. The selection flag is kept in the private isSel constructor property, which the
 * isSelected override reads and writes. Because isSel is a constructor property, Parcelize carries
 * the selection along when the item is parcelled. On each bind, the ViewHolder reads isSelected to
 * choose the text size and colour.
 */
package com.fenvolia.train.rob.app.bean

import android.graphics.Color
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.rob.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import kotlinx.android.parcel.Parcelize

@Parcelize
open class RobSpeedLabelBean(var labelText: String? = null, private var isSel: Boolean = false) :
    AbstractItem<RobSpeedLabelBean.ViewHolder>(), Parcelable {

    /**
     * Every instance reports type 0, so the adapter treats all of these items as a single view
     * type.
     */
    override val type: Int
        get() = 0

    override val layoutRes: Int
        get() = R.layout.rob_item_speed_progress

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override var isSelected: Boolean
        get() = isSel
        set(selected) {
            this.isSel = selected
        }


    class ViewHolder(view: View) : FastAdapter.ViewHolder<RobSpeedLabelBean>(view) {

        var label: TextView = view.findViewById(R.id.tv_rob_item_speed_progress_label)

        /**
         * Null label text binds as an empty string. Both branches set the size and the colour, so
         * a recycled view never keeps the style of a previous item.
         */
        override fun bindView(item: RobSpeedLabelBean, payloads: List<Any>) {
            label.text(item.labelText ?: "")
            if (item.isSelected) {
                label.textSize = 14F
                label.setTextColor(R.color._3C3C3C.getColor())
            } else {
                label.textSize = 11F
                label.setTextColor(Color.parseColor("#868F95"))
            }
        }

        override fun unbindView(item: RobSpeedLabelBean) {
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
