/*
 * Renders a parent row of the station search list, showing the node city's showName in
 * item_search_station.
 */
package com.fenvolia.train.home.adapter.city.view

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.home.SearchStationNode
import com.fenvolia.train.home.R

/**
 * 搜索车站创建父Node
 */
class SearchStationProvider : BaseNodeProvider() {
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val stationNode = item as SearchStationNode
        val city = stationNode.city
        helper.setText(R.id.tv_station, city.showName)
    }

    override val layoutId: Int
        get() = R.layout.item_search_station
    /**
     * View type 0 must equal what SearchStationAdapter.getItemType returns for SearchStationNode,
     * or the cast in convert would receive the wrong node.
     */
    override val itemViewType: Int
        get() = 0
}
