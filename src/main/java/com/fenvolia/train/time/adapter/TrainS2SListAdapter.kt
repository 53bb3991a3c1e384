/*
 * Binds each TrainS2SItem's queryLeftNewDTO into a train row: train code, times, end stations, a
 * formatted total duration and counts for three seat classes.
 */
package com.fenvolia.train.time.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.screen.TrainS2SItem
import com.fenvolia.train.time.R

class TrainS2SListAdapter( list: ArrayList<TrainS2SItem>) :
    BaseQuickAdapter<TrainS2SItem, BaseViewHolder>(
        R.layout.time_item_train_list,
        list
    ) {

    override fun convert(helper: BaseViewHolder, trainInfo: TrainS2SItem) {
        helper.setText(R.id.train_num_train_list_adapter, trainInfo.queryLeftNewDTO.station_train_code)
        helper.setText(R.id.tv_start_time_train_list_adapter, trainInfo.queryLeftNewDTO.start_time)
        helper.setText(R.id.tv_end_time_train_list_adapter, trainInfo.queryLeftNewDTO.arrive_time)
        helper.setText(R.id.tv_start_station_train_list_adapter, trainInfo.queryLeftNewDTO.start_station_name)
        helper.setText(R.id.tv_end_station_train_list_adapter, trainInfo.queryLeftNewDTO.end_station_name)

        // lishi is split on the colon into hours and minutes, so "05:30" gives ["05", "30"]; a
        // value without a colon makes allTimeList[1] throw.
        val allTimeList = trainInfo.queryLeftNewDTO.lishi.split(":")
        val dayDifference = trainInfo.queryLeftNewDTO.day_difference.toInt()
        // A zero day_difference leaves out the day part, so "05:30" shows 全程05时30分, while
        // day_difference "1" shows 全程1天05时30分; a non-numeric day_difference throws in toInt.
        if (dayDifference == 0){
            helper.setText(R.id.tv_all_time,"全程"+allTimeList[0]+"时"+allTimeList[1]+"分")
        }else{
            helper.setText(R.id.tv_all_time,"全程"+dayDifference+"天"+allTimeList[0]+"时"+allTimeList[1]+"分")
        }

        // Seat counts are appended to their labels as stored, with no formatting.
        helper.setText(R.id.tv_secend_seat,"二等座${trainInfo.queryLeftNewDTO.ze_num}")
        helper.setText(R.id.tv_first_seat,"一等座${trainInfo.queryLeftNewDTO.zy_num}")
        helper.setText(R.id.tv_business_seat,"商务座${trainInfo.queryLeftNewDTO.swz_num}")
    }


}
