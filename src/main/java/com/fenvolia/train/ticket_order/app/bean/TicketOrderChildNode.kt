/*
 * Leaf row wrapping one order from the order list; it starts expanded and returns null children,
 * so nothing sits beneath it.
 */
package com.fenvolia.train.ticket_order.app.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.commonservice.ticket.bean.response.TicketOrderListResponse

class TicketOrderChildNode(val ticketOrderList: TicketOrderListResponse) : BaseExpandNode() {
    init {
        /**
         * 是否展开
         */
        isExpanded = true
    }

    override val childNode: MutableList<BaseNode>?
        get() = null
}
