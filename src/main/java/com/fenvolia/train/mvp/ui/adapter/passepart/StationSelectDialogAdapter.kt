/*
 * Renders a vertical station timeline for a selection dialog. Each row shows a time, a name, a
 * ring marker, and connector lines above and below. updateRing first sets line visibility and a
 * grey ring from the row's position. convert then restyles the row by stationType: it overrides
 * the ring for types 1 to 3 and recolours the lines, the name background and the departure or
 * arrival tag. Rows are recycled, so every stationType path resets both line colours, the name
 * background, the text colour and the tag visibility, and no earlier item's look carries over.
 */
package com.fenvolia.train.mvp.ui.adapter.passepart

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.passepart.StationSelectState
import com.fenvolia.traintravel.R

/**
 * stations is kept so that updateRing can compare a row's position against the list size at bind
 * time.
 */
class StationSelectDialogAdapter(private val stations: ArrayList<StationSelectState>) :
    BaseQuickAdapter<StationSelectState, BaseViewHolder>(R.layout.item_station_select, stations) {

    /**
     * Chooses line visibility and ring size from adapterPosition. The first row hides its top line
     * and the last row hides its bottom line, both with a big ring. Other rows show both lines and
     * a small ring. With a single station, position 0 matches the first branch, so that row's
     * bottom line stays visible.
     */
    private fun updateRing(holder: BaseViewHolder) {
        when (holder.adapterPosition) {
            0 -> {
                holder.setGone(R.id.lineTop, true)
                holder.setGone(R.id.lineBottom, false)
                holder.setImageResource(
                    R.id.ivRing,
                    R.drawable.shape_ring_train_select_gray_big
                )
            }
            stations.size - 1 -> {
                holder.setGone(R.id.lineBottom, true)
                holder.setGone(R.id.lineTop, false)
                holder.setImageResource(
                    R.id.ivRing,
                    R.drawable.shape_ring_train_select_gray_big
                )
            }
            else -> {
                holder.setGone(R.id.lineTop, false)
                holder.setGone(R.id.lineBottom, false)
                holder.setImageResource(R.id.ivRing, R.drawable.shape_ring_train_select_gray_small)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: StationSelectState) {
        holder.setText(R.id.tvTime, item.time)
        holder.setText(R.id.stationName, item.name)
        // This must run before the stationType branch, which overwrites ivRing for types 1 to 3.
        // Type 4 and unknown types keep the grey ring chosen here.
        updateRing(holder)
        when (item.stationType) {
            // For the departure station, the bottom line takes the highlight colour used by type 3
            // only when PassepartFlags.isEnabled() returns true; otherwise it gets the default
            // line colour. The top line always stays default, and the start tag is shown.
            1 -> { //出发站
                holder.getView<ImageView>(R.id.ivRing)
                    .setImageResource(R.drawable.shape_ring_train_select_blue_big)
                holder.setBackgroundResource(R.id.stationName, R.drawable.train_select_selected)

                if (PassepartFlags.isEnabled()) {
                    holder.setBackgroundColor(R.id.lineBottom, Color.parseColor("#FF007AFF"))
                } else {
                    holder.setBackgroundColor(R.id.lineBottom, Color.parseColor("#ffc5cad4"))

                }
                holder.setBackgroundColor(R.id.lineTop, Color.parseColor("#ffc5cad4"))
                holder.setTextColor(R.id.stationName, Color.parseColor("#FFFFFFFF"))
                holder.setGone(R.id.station_where, false)
                holder.setBackgroundResource(
                    R.id.station_where,
                    R.drawable.shape_train_select_start
                )
                holder.setText(R.id.station_where, "出发站")
            }
            // Arrival mirrors departure with the lines swapped. The top line depends on
            // PassepartFlags.isEnabled(), the bottom line always stays default, and the end tag is
            // shown.
            2 -> { //到达站
                holder.getView<ImageView>(R.id.ivRing)
                    .setImageResource(R.drawable.shape_ring_train_select_blue_big)
                holder.setBackgroundResource(R.id.stationName, R.drawable.train_select_selected)
                if (PassepartFlags.isEnabled()) {
                    holder.setBackgroundColor(R.id.lineTop, Color.parseColor("#FF007AFF"))

                } else {
                    holder.setBackgroundColor(R.id.lineTop, Color.parseColor("#ffc5cad4"))

                }
                holder.setBackgroundColor(R.id.lineBottom, Color.parseColor("#ffc5cad4"))
                holder.setTextColor(R.id.stationName, Color.parseColor("#FFFFFFFF"))
                holder.setGone(R.id.station_where, false)
                holder.setBackgroundResource(R.id.station_where, R.drawable.shape_train_select_end)
                holder.setText(R.id.station_where, "到达站")
            }
            // Type 3 rows get a small highlighted ring, both lines in the highlight colour and the
            // between background, and the tag is hidden.
            3 -> {
                holder.getView<ImageView>(R.id.ivRing)
                    .setImageResource(R.drawable.shape_ring_train_select_blue_small)
                holder.setBackgroundResource(R.id.stationName, R.drawable.train_select_between)
                holder.setBackgroundColor(R.id.lineTop, Color.parseColor("#FF007AFF"))
                holder.setBackgroundColor(R.id.lineBottom, Color.parseColor("#FF007AFF"))
                holder.setTextColor(R.id.stationName, Color.parseColor("#FF3C3C3C"))
                holder.setGone(R.id.station_where, true)
            }
            // Type 4 differs from the fallback branch below only in its name text colour. Both
            // keep the ring from updateRing and hide the tag.
            4 -> {
                holder.setBackgroundResource(R.id.stationName, R.drawable.train_select_unselected)
                holder.setBackgroundColor(R.id.lineTop, Color.parseColor("#ffc5cad4"))
                holder.setBackgroundColor(R.id.lineBottom, Color.parseColor("#ffc5cad4"))
                holder.setTextColor(
                    R.id.stationName, Color.parseColor("#FF868F95")
                )
                holder.setGone(R.id.station_where, true)
            }
            else -> {
                holder.setBackgroundResource(R.id.stationName, R.drawable.train_select_unselected)
                holder.setBackgroundColor(R.id.lineTop, Color.parseColor("#ffc5cad4"))
                holder.setBackgroundColor(R.id.lineBottom, Color.parseColor("#ffc5cad4"))
                holder.setTextColor(
                    R.id.stationName, Color.parseColor("#FF3C3C3C")
                )
                holder.setGone(R.id.station_where, true)
            }
        }
    }
}
