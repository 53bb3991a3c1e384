/*
 * Leaf row holding one refund record for the node-based expandable list; it starts expanded and
 * has no children.
 */
package com.fenvolia.train.ticket_order.app.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.commonservice.ticket.bean.response.TicketRefundListResponse

/**
 * 退票子节点
 * @property ticketRefundListResponse 退票订单
 */
class RefundTicketOrderChildNode(
    val ticketRefundListResponse: TicketRefundListResponse
) : BaseExpandNode() {

    init {
        /**
         * 是否展开
         */
        isExpanded = true
    }

    /**
     * Null here means the node has nothing below it to expand.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
