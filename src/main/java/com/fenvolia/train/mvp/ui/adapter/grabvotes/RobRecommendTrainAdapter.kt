/*
 * Shows one row per train and lets the user pick trains, up to maxCount. A tap on a row's checkbox
 * updates the item's isChecked flag and this adapter's own selectedTrains list. Every tap then
 * reports that list through onSelectChange, even a tap that was refused.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import android.widget.CheckBox

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.traintravel.R

class RobRecommendTrainAdapter(
    list: ArrayList<TrainItem>,
    private var maxCount: Int,
    private var onSelectChange: ((ArrayList<TrainItem>) -> Unit)?
) :
    BaseQuickAdapter<TrainItem, BaseViewHolder>(R.layout.item_rob_recommend_train, list) {

    //已选车次
    private val selectedTrains = arrayListOf<TrainItem>()

    override fun convert(holder: BaseViewHolder, item: TrainItem) {
        holder.setText(R.id.tv_item_recommend_start_time, item.fromTime ?: "")
            .setText(R.id.tv_item_recommend_start_station, item.fromStation.lastIndexContains())
            .setText(R.id.tv_item_recommend_all_time, item.usedMinutesInfo ?: "")
            .setText(R.id.tv_item_recommend_num, item.trainNo ?: "")
            .setText(R.id.tv_item_recommend_end_time, item.toTime ?: "")
            .setText(R.id.tv_item_recommend_end_station, item.toStation.lastIndexContains())
            .setText(R.id.tv_item_recommend_more_time, "+${item.arriveDay}")
        // The "+N" day label shows only when arrival falls on a later day; for 0 it is hidden.
        if (item.arriveDay > 0) {
            holder.setGone(R.id.tv_item_recommend_more_time, false)
        } else {
            holder.setGone(R.id.tv_item_recommend_more_time, true)
        }
        // Only types 1 and 2 show the status label; its text comes from typeDesc.
        when (item.type) {
            1 -> holder.setGone(R.id.tv_item_recommend_status_label, false)
            2 -> holder.setGone(R.id.tv_item_recommend_status_label, false)
            else -> holder.setGone(R.id.tv_item_recommend_status_label, true)
        }
        holder.setText(R.id.tv_item_recommend_status_label, item.typeDesc ?: "")
        val checkBox = holder.getView<CheckBox>(R.id.cb_item_recommend_icon)
        checkBox.isChecked = item.isChecked
        checkBox.setOnClickListener {
            // At the cap, a tap can only uncheck. For example, with maxCount 3 and three trains
            // chosen, tapping a fourth shows the limit toast and keeps it unchecked, while tapping
            // a chosen one frees a slot.
            if (selectedTrains.size >= maxCount) {
                if (item.isChecked) {
                    item.isChecked = !item.isChecked
                    selectedTrains.remove(item)
                } else {
                    ToastUtils.showShort(context.getString(R.string.t_upper_limit))
                }
                // Clicking a CheckBox has already toggled how it looks, so it is reset from the
                // item's flag to match the real state.
                checkBox.isChecked = item.isChecked
            } else {
                if (item.isChecked) {
                    selectedTrains.remove(item)
                } else {
                    selectedTrains.add(item)
                }
                item.isChecked = !item.isChecked
                checkBox.isChecked = item.isChecked
            }
            // The same list instance goes out every time, so callers see later changes to it.
            onSelectChange?.invoke(selectedTrains)
        }
    }
}
