/*
 * Date header holding the order rows for one date, expanded from the start.
 */
package com.fenvolia.train.ticket_order.app.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 订单日期实体
 */
class TicketOrderDateNode(val date: String, private val mChildNode: List<TicketOrderChildNode>?) :
    BaseExpandNode() {
    init {
        /**
         * 是否展开
         */
        isExpanded = true
    }

    /**
     * The list is cast rather than copied, so it must be non-null, and edits made through it reach
     * the same list.
     */
    override val childNode: MutableList<BaseNode>
        get() = mChildNode as MutableList<BaseNode>
}
