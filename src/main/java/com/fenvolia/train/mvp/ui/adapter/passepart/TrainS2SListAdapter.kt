/*
 * Binds station-to-station train results, reading every field from each item's queryLeftNewDTO. It
 * builds the total travel time text from lishi and day_difference and appends the three seat
 * counts.
 */
package com.fenvolia.train.mvp.ui.adapter.passepart

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.passepart.TrainS2SItem
import com.fenvolia.traintravel.R

/**
 * 站对站车次列表适配器
 */
class TrainS2SListAdapter protected constructor() :
        BaseQuickAdapter<TrainS2SItem, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, trainInfo: TrainS2SItem) {
        helper.setText(R.id.train_num_train_list_adapter, trainInfo.queryLeftNewDTO.station_train_code)
        helper.setText(R.id.tv_start_time_train_list_adapter, trainInfo.queryLeftNewDTO.start_time)
        helper.setText(R.id.tv_end_time_train_list_adapter, trainInfo.queryLeftNewDTO.arrive_time)
        helper.setText(R.id.tv_start_station_train_list_adapter, trainInfo.queryLeftNewDTO.start_station_name)
        helper.setText(R.id.tv_end_station_train_list_adapter, trainInfo.queryLeftNewDTO.end_station_name)
        // lishi needs a colon with hours before it and minutes after it, or lishi[1] throws.
        // day_difference must parse as an integer, or toInt() throws NumberFormatException. For
        // example, "05:30" with "0" gives 全程05时30分, and with "1" it gives 全程1天05时30分.
        val lishi = trainInfo.queryLeftNewDTO.lishi.split(":")
        val dayDifference = trainInfo.queryLeftNewDTO.day_difference.toInt()
        if (dayDifference == 0){
            helper.setText(R.id.tv_all_time, "全程${lishi[0]}时${lishi[1]}分")
        }else{
            helper.setText(R.id.tv_all_time, "全程${dayDifference}天${lishi[0]}时${lishi[1]}分")
        }

        // Seat counts are appended exactly as received, with no formatting or fallback for empty
        // values.
        helper.setText(R.id.tv_secend_seat, "二等座${trainInfo.queryLeftNewDTO.ze_num}")
        helper.setText(R.id.tv_first_seat, "一等座${trainInfo.queryLeftNewDTO.zy_num}")
        helper.setText(R.id.tv_business_seat, "商务座${trainInfo.queryLeftNewDTO.swz_num}")
    }
}
