/*
 * Shows ticket orders as a node tree of date nodes and their child nodes, mapping TicketDateNode
 * to type 0, TicketChildNode to type 1 and anything else to -1 for the two registered providers.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.app.entity.ticket.TicketChildNode
import com.fenvolia.train.app.entity.ticket.TicketDateNode

class TicketOrderAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(TicketDateNodeProvider())
        addNodeProvider(TicketChildNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is TicketDateNode -> 0
            is TicketChildNode -> 1
            else -> -1
        }
    }
}
