package com.fenvolia.train.commonservice.home

import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.commonres.bean.NewCity

/**
 * One station under a city in the station search result.
 */
class SearchStaionChildNode(val city: NewCity) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
