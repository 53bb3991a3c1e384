/*
 * Fills each item_flow_station_car row with the showName of one NewCity, using the list given to
 * the constructor as the adapter's data.
 */
package com.fenvolia.train.time.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.time.R

/**
 * 站站流向适配器
 */
class StationFlowAdapter(list: MutableList<NewCity>) :
    BaseQuickAdapter<NewCity, BaseViewHolder>(R.layout.item_flow_station_car, list) {

    override fun convert(holder: BaseViewHolder, item: NewCity) {
        holder.setText(R.id.tv_station_name, item.showName)
    }
}
