/*
 * Binds each TrainInfo straight into the time_item_train_list_station row, showing train code,
 * departure and arrival times and terminal stations.
 */
package com.fenvolia.train.time.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.screen.TrainInfo
import com.fenvolia.train.time.R

class TrainStationListAdapter(list: MutableList<TrainInfo>) :
    BaseQuickAdapter<TrainInfo, BaseViewHolder>(
        R.layout.time_item_train_list_station,
        list
    ) {

    override fun convert(helper: BaseViewHolder, trainInfo: TrainInfo) {
        helper.setText(R.id.train_num_train_list_adapter, trainInfo.station_train_code)
        helper.setText(R.id.tv_start_time_train_list_adapter, trainInfo.start_time)
        helper.setText(R.id.tv_end_time_train_list_adapter, trainInfo.arrive_time)
        helper.setText(R.id.tv_start_station_train_list_adapter, trainInfo.start_station_name)
        helper.setText(R.id.tv_end_station_train_list_adapter, trainInfo.end_station_name)
        // running_time goes after 全程 unchanged, unlike TrainS2SListAdapter, which rebuilds the
        // duration from lishi and day_difference.
        helper.setText(R.id.tv_all_time,"全程${trainInfo.running_time}")
    }


}
