/*
 * Node adapter for the refund order list: it registers the date and child providers and maps each
 * node to the view type those providers declare.
 */
package com.fenvolia.train.ticket_order.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.ticket_order.app.bean.RefundTicketOrderChildNode
import com.fenvolia.train.ticket_order.app.bean.RefundTicketOrderDateNode

/**
 * 订单列表
 */
class RefundTicketOrderAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(RefundTicketOrderDateProvider())
        addNodeProvider(RefundTicketOrderChildProvider())
    }

    /**
     * Date nodes map to 0 and child nodes to 1, matching the providers' itemViewType. Any other
     * node gets -1, and no provider is registered for that type.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is RefundTicketOrderDateNode -> 0
            is RefundTicketOrderChildNode -> 1
            else -> -1
        }
    }
}
