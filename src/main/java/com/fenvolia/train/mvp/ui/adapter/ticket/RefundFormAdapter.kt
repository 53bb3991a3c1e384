/*
 * Shows refund details as a tree of date nodes and child nodes. Each node is drawn by the
 * registered provider whose type matches what getItemType returns.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.app.entity.ticket.TicketRefundChildNode
import com.fenvolia.train.app.entity.ticket.TicketRefundDateNode

class RefundFormAdapter :
    BaseNodeAdapter() {

    init {
        addNodeProvider(RefundDateNodeProvider())
        addNodeProvider(RefundChildNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Date nodes map to type 0 and child nodes map to type 1. Any other node class falls
        // through to -1.
        when (data[position]) {
            is TicketRefundDateNode -> return 0
            is TicketRefundChildNode -> return 1
        }
        return -1
    }
}
