/*
 * Describes a hotel search filter node that is both a FastAdapter list item and a Parcelable.
 * Nodes nest through subFilterInfos, and itemType picks between two layouts and two binding paths:
 * itemType 0 uses the left-column layout, and any other value, null included, uses the grandson
 * layout. The adapter creates a ViewHolder from a view inflated from layoutRes. bindView then
 * styles that view from the item's isSelected state and its hasSelect flag.
 */
package com.fenvolia.train.commonres.bean

import com.mikepenz.fastadapter.items.AbstractItem
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.text
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.android.parcel.Parcelize
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@Parcelize
open class HotelSearchFilterResponse(
    var id: String? = null,
    var filterType: String? = null,
    var filterTypeNameCn: String? = null,
    var hotelFilterWeightInSide: String? = null,
    var userDistribution: String? = null,
    var subFilterInfos: ArrayList<HotelSearchFilterResponse>? = null,
    var subExceptHotFilterInfos: ArrayList<HotelSearchFilterResponse>? = null,
    var hotelFilterWeightOutSide: String? = null,
    var hasSubNode: Boolean? = null,
    var hasExceptHotSubNode: String? = null,
    var parentTypeName: String? = null,
    var selectMode: Boolean? = null,
    var filterIcon: String? = null,
    var filterNameCn: String? = null,
    var hasSelect: Boolean = false,
    var itemType: Int? = null
) : AbstractItem<HotelSearchFilterResponse.ViewHolder>(), Parcelable {

    /**
     * A null itemType does not equal 0, so it falls through to the grandson layout. This test must
     * stay in step with the branch in bindView, or the view ids looked up there will not exist.
     */
    override val layoutRes: Int get() {
        return if (itemType == 0) R.layout.hotel_search_filter_pop_left_item
        else R.layout.hotel_search_filter_grandson_item
    }

    override val type: Int get() = 0

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val view: View) : FastAdapter.ViewHolder<HotelSearchFilterResponse>(view) {
        override fun bindView(item: HotelSearchFilterResponse, payloads: List<Any>) {
            // This is the same itemType test as in layoutRes, so the ids found here belong to the
            // layout that was inflated.
            if (item.itemType == 0) {
                val tvFilterName = view.findViewById<TextView>(R.id.tv_hsp_pop_filter_left_item)
                val ivRound = view.findViewById<ImageView>(R.id.iv_hsp_pop_filter_left_round)

                tvFilterName.text(item.filterNameCn ?: "")
                // isSelected is the selection state inherited from AbstractItem and is separate
                // from the hasSelect field. Selected rows get blue text on white, and other rows
                // get dark text on the line_wide colour.
                if (item.isSelected) {
                    tvFilterName.setTextColor(getColor(com.fenvolia.train.commonres.R.color._007AFF))
                    tvFilterName.setBackgroundColor(getColor(com.fenvolia.train.commonres.R.color.white))
                } else {
                    tvFilterName.setTextColor(getColor(com.fenvolia.train.commonres.R.color._3c3c3c))
                    tvFilterName.setBackgroundColor(getColor(com.fenvolia.train.commonres.R.color.line_wide))
                }
                // hasSelect controls only the round marker, so a row can show the marker without
                // being the selected row.
                if (item.hasSelect) ivRound.visible() else ivRound.gone()
            } else {
                val tvFilterGSName = view.findViewById<TextView>(R.id.tv_hotel_search_filter_grandson_item)
                tvFilterGSName.text(item.filterNameCn ?: "")
                // Grandson items swap background drawables rather than background colours, and
                // they have no round marker.
                if (item.isSelected) {
                    tvFilterGSName.setTextColor(getColor(com.fenvolia.train.commonres.R.color._007AFF))
                    tvFilterGSName.setBackgroundResource(com.fenvolia.train.commonres.R.drawable.shape_ff007aff_4_border)
                } else {
                    tvFilterGSName.setTextColor(getColor(com.fenvolia.train.commonres.R.color._3c3c3c))
                    tvFilterGSName.setBackgroundResource(com.fenvolia.train.commonres.R.drawable.shape_f5f8fc_4_full)
                }
            }
        }

        override fun unbindView(item: HotelSearchFilterResponse) {
        }

    }
}
