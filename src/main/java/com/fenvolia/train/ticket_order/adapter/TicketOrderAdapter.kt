/*
 * Node adapter for the ticket order list that sends date nodes to TicketOrderDateProvider and
 * child nodes to TicketOrderChildProvider.
 */
package com.fenvolia.train.ticket_order.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.ticket_order.app.bean.TicketOrderChildNode
import com.fenvolia.train.ticket_order.app.bean.TicketOrderDateNode

/**
 * 订单列表
 */
class TicketOrderAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(TicketOrderDateProvider())
        addNodeProvider(TicketOrderChildProvider())
    }

    /**
     * These numbers are the itemViewType each provider must report. Any other node gets -1, and no
     * registered provider handles that type.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is TicketOrderDateNode -> 0
            is TicketOrderChildNode -> 1
            else -> -1
        }
    }
}
