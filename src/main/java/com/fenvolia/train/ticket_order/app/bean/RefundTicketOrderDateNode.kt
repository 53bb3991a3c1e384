/*
 * Date header that groups refund rows; it starts expanded so its children show at once.
 */
package com.fenvolia.train.ticket_order.app.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 退票订单日期实体
 */
class RefundTicketOrderDateNode(val date: String, private val mChildNode: List<RefundTicketOrderChildNode>?) :
    BaseExpandNode() {
    init {
        /**
         * 是否展开
         */
        isExpanded = true
    }

    /**
     * The cast needs a non-null list and hands it over as is, without copying it.
     */
    override val childNode: MutableList<BaseNode>
        get() = mChildNode as MutableList<BaseNode>
}
