/*
 * Lists trains for selection. A tap on the whole row or on its checkbox runs the same toggle
 * logic. Each pick is stored twice in caller-owned lists, by id in selectList and as the item in
 * sList, and both change together. The two lists reach at most ten entries through these taps.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import android.widget.CheckBox

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.traintravel.R

class TrainNumberSelecterAdapter(
    list: ArrayList<TrainItem>,
    private val selectList: ArrayList<String>,
    private val sList: ArrayList<TrainItem>
) :
    BaseQuickAdapter<TrainItem, BaseViewHolder>(R.layout.item_train_number_selecter, list) {
    override fun convert(holder: BaseViewHolder, item: TrainItem) {
        holder.setText(R.id.tv_item_train_num_select_start_time, item.fromTime)
            .setText(R.id.tv_item_train_num_select_start_station, item.fromStation.lastIndexContains())
            .setText(R.id.tv_item_train_num_select_all_time, item.usedMinutesInfo ?: "")
            .setText(R.id.tv_item_train_num, item.trainNo)
            .setText(R.id.tv_item_train_num_select_end_time, item.toTime)
            .setText(R.id.tv_item_train_num_select_end_station, item.toStation.lastIndexContains())
            .setText(R.id.tv_item_train_num_select_more_time, "+${item.arriveDay}")
        if (item.arriveDay > 0) {
            holder.setGone(R.id.tv_item_train_num_select_more_time, false)
        } else {
            holder.setGone(R.id.tv_item_train_num_select_more_time, true)
        }
        val checkBox = holder.getView<CheckBox>(R.id.cb_item_train_num_select_icon)
        checkBox.isChecked = item.isChecked
        holder.itemView.setOnClickListener {
            // The test is size > 9, so with nine picks a tenth is still added. Once selectList
            // holds ten, an unchecked row gets only the limit toast.
            if (selectList.size > 9) {
                if (item.isChecked) {
                    item.isChecked = !item.isChecked
                    // A train with a null id is stored and removed as an empty string, so such
                    // trains share one key.
                    selectList.remove(item.id ?: "")
                    sList.remove(item)
                } else {
                    ToastUtils.showShort(context.getString(R.string.t_upper_limit))
                }
                // The checkbox is set back from the item's flag, because the click may already
                // have toggled it on screen.
                checkBox.isChecked = item.isChecked
            } else {
                if (item.isChecked) {
                    selectList.remove(item.id ?: "")
                    sList.remove(item)
                } else {
                    selectList.add(item.id ?: "")
                    sList.add(item)
                }
                item.isChecked = !item.isChecked
                checkBox.isChecked = item.isChecked
            }
        }
        // This repeats the row handler for taps that land on the checkbox itself, which keeps the
        // row click from taking them.
        checkBox.setOnClickListener {
            if (selectList.size > 9) {
                if (item.isChecked) {
                    item.isChecked = !item.isChecked
                    selectList.remove(item.id ?: "")
                    sList.remove(item)
                } else {
                    ToastUtils.showShort(context.getString(R.string.t_upper_limit))
                }
                checkBox.isChecked = item.isChecked
            } else {
                if (item.isChecked) {
                    selectList.remove(item.id ?: "")
                    sList.remove(item)
                } else {
                    selectList.add(item.id ?: "")
                    sList.add(item)
                }
                item.isChecked = !item.isChecked
                checkBox.isChecked = item.isChecked
            }
        }
    }
}
