/*
 * Builds a two-level trip details list: two node providers are registered at construction, and
 * getItemType maps TripDetailsListDataNode to type 0, TripDetailsChildNode to type 1, and any
 * other node to -1.
 */
package com.fenvolia.train.mvp.ui.adapter.trip

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.app.entity.trip.TripDetailsChildNode
import com.fenvolia.train.app.entity.trip.TripDetailsListDataNode

class TripDetailsAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(TripDetailsListProvider())
        addNodeProvider(TripDetailsChildProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is TripDetailsListDataNode -> {
                0
            }
            is TripDetailsChildNode -> {
                1
            }
            else -> -1
        }
    }

}
