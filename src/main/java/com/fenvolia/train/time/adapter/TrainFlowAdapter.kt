/*
 * Fills each item_flow_station_car row with one plain string, the same row layout that
 * StationFlowAdapter fills from NewCity names.
 */
package com.fenvolia.train.time.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.time.R

/**
 * 车次流向适配器
 */
class TrainFlowAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_flow_station_car, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_station_name, item)
    }
}
