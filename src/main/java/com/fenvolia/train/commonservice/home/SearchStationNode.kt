package com.fenvolia.train.commonservice.home

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.commonres.bean.NewCity

/**
 * A city in the station search result, holding its stations as child nodes (shown expanded).
 */
class SearchStationNode(
    city: NewCity?,
    stations: List<SearchStaionChildNode>
) : BaseExpandNode() {
    /** A result without a city gets an empty one. */
    val city: NewCity = city ?: NewCity()

    override val childNode: MutableList<BaseNode> = stations.toMutableList()

    init {
        isExpanded = true
    }
}
