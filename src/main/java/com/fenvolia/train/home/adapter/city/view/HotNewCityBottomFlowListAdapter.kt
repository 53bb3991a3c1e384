/*
 * Fills each cell of the bottom hot-city grid with NewCity.showName using cp_grid_item_layout;
 * HotBottomCityBinder creates it on each bind and handles the clicks.
 */
package com.fenvolia.train.home.adapter.city.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.home.R

/**
 * 底部列表热门城市 表格布局适配器
 */
class HotNewCityBottomFlowListAdapter(val list: ArrayList<NewCity>): BaseQuickAdapter<NewCity, BaseViewHolder>(R.layout.cp_grid_item_layout, list) {
    override fun convert(holder: BaseViewHolder, item: NewCity) {
        holder.setText(R.id.cp_gird_item_name, item.showName)
    }
}
