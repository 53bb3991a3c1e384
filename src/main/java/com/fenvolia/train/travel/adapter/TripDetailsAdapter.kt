/*
 * Shows a two-level node list typed by node class: DelayGroupNode is type 0, DelayLeafNode is type
 * 1 and any other node is -1, rendered by the two registered providers.
 */
package com.fenvolia.train.travel.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class TripDetailsAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(TripDetailsProvider())
        addNodeProvider(TripDetailsSimpleProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int = when (data[position]) {
        is DelayGroupNode -> 0
        is DelayLeafNode -> 1
        else -> -1
    }
}
