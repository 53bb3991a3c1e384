/*
 * Fills each cell of the hot-city grid with the entity's regionName, using cp_grid_item_layout;
 * HotRealCityBinder creates it on each bind and handles the clicks.
 */
package com.fenvolia.train.home.adapter.city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.home.R

/**
 * 热门城市 表格布局适配器
 */
class HotRealCityFlowListAdapter(val list: ArrayList<RealCityEntity>):
    BaseQuickAdapter<RealCityEntity, BaseViewHolder>(R.layout.cp_grid_item_layout, list) {
    override fun convert(holder: BaseViewHolder, item: RealCityEntity) {
        holder.setText(R.id.cp_gird_item_name, item.regionName)
    }
}
