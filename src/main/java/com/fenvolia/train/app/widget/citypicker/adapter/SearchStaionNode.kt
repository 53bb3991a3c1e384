package com.fenvolia.train.app.widget.citypicker.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.app.widget.citypicker.model.NewCity

/** A city found by the station search, holding its stations (SearchStationAdapter's first level). */
class SearchStaionNode(val city: NewCity, private val stations: List<SearchStaionChildNode>) : BaseNode() {
    override val childNode: MutableList<BaseNode> = stations.toMutableList()
}

/** A station of a city found by the station search (SearchStationAdapter's second level). */
class SearchStaionChildNode(val city: NewCity) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
