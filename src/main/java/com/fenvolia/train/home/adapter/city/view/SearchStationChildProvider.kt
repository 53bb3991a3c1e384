/*
 * Renders a child row of the station search list, showing the node city's showName in
 * item_child_search_station.
 */
package com.fenvolia.train.home.adapter.city.view

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.home.SearchStaionChildNode
import com.fenvolia.train.home.R

/**
 * 搜索车站创建其他子Node
 */
class SearchStationChildProvider : BaseNodeProvider() {
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException on any other node type, so itemViewType 1 must stay
        // in step with SearchStationAdapter.getItemType.
        val node = item as SearchStaionChildNode
        val city = node.city
        helper.setText(R.id.tv_station_child, city.showName)
    }

    override val layoutId: Int
        get() = R.layout.item_child_search_station
    override val itemViewType: Int
        get() = 1
}
