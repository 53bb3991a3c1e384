/*
 * Drives a two-level station search list. It registers one provider per level and maps each node
 * to the view type that provider declares.
 */
package com.fenvolia.train.home.adapter.city.view

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.commonservice.home.SearchStaionChildNode
import com.fenvolia.train.commonservice.home.SearchStationNode

/**
 * 搜索车站逻辑处理
 */
class SearchStationAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(SearchStationProvider())
        addNodeProvider(SearchStationChildProvider())
    }

    /**
     * Returns 0 for a parent node and 1 for a child node, matching each provider's itemViewType;
     * any other node gets -1, and no provider is registered for it.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is SearchStationNode) {
            0
        } else if (node is SearchStaionChildNode) {
            1
        } else {
            -1
        }
    }
}
