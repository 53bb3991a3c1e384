/*
 * Binds train results into selectable list rows showing times, stations, train number, a "+N"
 * arrival-day badge and total duration, with an icon mirroring each item's isChecked flag. Tapping
 * a row flips that flag on the item and passes the new state, the tapped position and the
 * remembered checked position to checkChangeListener, which must redraw rows itself.
 */
package com.fenvolia.train.travel.adapter

import android.util.Log
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.travel.R

class AddTripTrainSelecterAdapter(private val list: ArrayList<TrainItem>) :
    BaseQuickAdapter<TrainItem, BaseViewHolder>(R.layout.travel_item_selecter,
        list) {

    var checkChangeListener: ((Boolean, Int, Int) -> Unit)? = null
    /**
     * Stays -1 until a checked row is bound and is never reset when a row is unchecked, so it may
     * hold a stale position.
     */
    var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: TrainItem) {
        holder.setText(R.id.tv_item_train_num_select_start_time, item.fromTime)
        holder.setText(R.id.tv_item_train_num_select_start_station, item.fromStation.lastIndexContains())
        holder.setText(R.id.tv_item_train_num, item.trainNo)
        holder.setText(R.id.tv_item_train_num_select_end_time, item.toTime)
        holder.setText(R.id.tv_item_train_num_select_end_station, item.toStation.lastIndexContains())
        holder.setText(R.id.tv_item_train_num_select_more_time, "+" + item.arriveDay)

        // For example, arriveDay 1 shows "+1", while 0 hides the badge.
        if (item.arriveDay > 0) {
            holder.setGone(R.id.tv_item_train_num_select_more_time, false)
        } else {
            holder.setGone(R.id.tv_item_train_num_select_more_time, true)
        }

        if (item.isChecked) {
            holder.getView<ImageView>(R.id.cb_item_train_num_select_icon)
                .setBackgroundResource(R.drawable.travel_rob_cb_selected)
            // If several items are checked, this keeps whichever checked row was bound last.
            selectedPosition = holder.adapterPosition
        } else {
            holder.getView<ImageView>(R.id.cb_item_train_num_select_icon)
                .setBackgroundResource(R.drawable.travel_rob_cb_un_selected)
        }

        holder.itemView.onClick {
            Log.d("TAG", "convert: ==========     " + it.id)
            // Only the item changes here, so the icon keeps its old look until the row is bound
            // again.
            item.isChecked = !item.isChecked
            checkChangeListener?.invoke(item.isChecked, holder.adapterPosition, selectedPosition)
        }
        holder.setText(R.id.tv_item_train_num_select_all_time,
            String.format(StringUtils.getString(R.string.the_entire), DateUtil.turnDayHourMinuteString(item.usedMinutes)))
    }

}
