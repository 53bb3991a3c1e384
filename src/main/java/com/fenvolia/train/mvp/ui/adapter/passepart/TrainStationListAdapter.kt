/*
 * Binds station train list rows straight from TrainInfo fields: the train code, start and arrival
 * times, start and end stations, and the running time.
 */
package com.fenvolia.train.mvp.ui.adapter.passepart

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.passepart.TrainInfo
import com.fenvolia.traintravel.R

/**
 * 车站车次列表适配器
 */
class TrainStationListAdapter protected constructor() : BaseQuickAdapter<TrainInfo, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, trainInfo: TrainInfo) {
        helper.setText(R.id.train_num_train_list_adapter, trainInfo.station_train_code)
        helper.setText(R.id.tv_start_time_train_list_adapter, trainInfo.start_time)
        helper.setText(R.id.tv_end_time_train_list_adapter, trainInfo.arrive_time)
        helper.setText(R.id.tv_start_station_train_list_adapter, trainInfo.start_station_name)
        helper.setText(R.id.tv_end_station_train_list_adapter, trainInfo.end_station_name)
        // Unlike the station-to-station adapter, running_time is shown unparsed after the 全程
        // prefix, so the displayed format is whatever the data holds.
        helper.setText(R.id.tv_all_time, "全程${trainInfo.running_time}")
    }
}
