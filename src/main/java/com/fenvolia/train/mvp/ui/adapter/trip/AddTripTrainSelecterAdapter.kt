/*
 * Binds train rows for picking a train when adding a trip. Each row shows times, stations, train
 * number, extra arrival days and total duration, plus a check icon driven by the item's isChecked
 * flag. A tap on a row flips that flag and reports it through checkedListener, together with the
 * row's position and the last recorded selectedPosition. The click itself does not rebind any row.
 */
package com.fenvolia.train.mvp.ui.adapter.trip

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.traintravel.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.ArrayList

class AddTripTrainSelecterAdapter(list: ArrayList<TrainItem>) : BaseQuickAdapter<TrainItem,BaseViewHolder>(R.layout.item_trip_selecter,list) {
    // 选中监听
    var checkedListener: ((checked: Boolean, position: Int, selectedPosition: Int) -> Unit)? = null
    // 已经选中的列表下标
    var selectedPosition = -1
        /**
         * Only convert assigns this, and only when it binds a checked item. It therefore holds the
         * position of the most recently bound checked row, and unchecking a row does not reset it.
         */
        private set
    override fun convert(holder: BaseViewHolder, item: TrainItem) {
        holder.setText(R.id.tv_item_train_num_select_start_time,item.fromTime)
        holder.setText(R.id.tv_item_train_num_select_start_station,item.fromStation.lastIndexContains())
        holder.setText(R.id.tv_item_train_num,item.trainNo)
        holder.setText(R.id.tv_item_train_num_select_end_time,item.toTime)
        holder.setText(R.id.tv_item_train_num_select_end_station,item.toStation.lastIndexContains())
        holder.setText(R.id.tv_item_train_num_select_more_time,"+"+item.arriveDay)
        // The '+N' day label shows only for trains that arrive on a later day. For example,
        // arriveDay 1 shows '+1', while 0 hides the label.
        if (item.arriveDay > 0) {
            holder.setGone(R.id.tv_item_train_num_select_more_time, false)
        } else {
            holder.setGone(R.id.tv_item_train_num_select_more_time, true)
        }
        val view = holder.getView<ImageView>(R.id.cb_item_train_num_select_icon)
        if (item.isChecked) {
            view.setBackgroundResource(R.drawable.rob_cb_selected)
            selectedPosition = holder.adapterPosition
        } else {
            view.setBackgroundResource(R.drawable.rob_cb_un_selected)
        }
        holder.itemView.setOnClickListener(object: View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(p0: View?) {
                Log.d("TAG", "convert: ==========     "+p0!!.id)
                item.isChecked = !item.isChecked
                // Passes the new checked state, this row's current position, and selectedPosition
                // as it was recorded at the last binding.
                checkedListener?.invoke(item.isChecked,holder.adapterPosition,selectedPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(p0)
            }
        })
        holder.setText(R.id.tv_item_train_num_select_all_time,String.format(StringUtils.getString(R.string.the_entire),
            DateUtil.minuteToFormat(item.usedMinutes)))
    }
}
