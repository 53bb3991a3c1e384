/*
 * Shows a two-level list of date nodes and child nodes, each drawn by the provider registered for
 * its type.
 */
package com.fenvolia.train.rob.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.commonservice.rob.bean.RobTicketListChildNode
import com.fenvolia.train.commonservice.rob.bean.RobTicketListDateNode

class RobTicketListAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(RobTicketListDateProvider())
        addNodeProvider(RobTicketListChildProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Date nodes map to type 0, child nodes to type 1 and any other node to -1.
        return when(val node = data[position]){
            is RobTicketListDateNode -> 0
            is RobTicketListChildNode -> 1
            else -> -1
        }
    }
}
