/*
 * Binds each NewCity to its row by writing only its showName into the station name text.
 */
package com.fenvolia.train.mvp.ui.adapter.passepart

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.traintravel.R

class StationFlowAdapter(data: ArrayList<NewCity>) :
    BaseQuickAdapter<NewCity, BaseViewHolder>(R.layout.item_flow_station_car, data) {
    override fun convert(holder: BaseViewHolder, item: NewCity) {
        holder.setText(R.id.tv_station_name,item.showName)
    }
}
