/*
 * Binds the date header row of the refund list, showing the node's date after a booking-time
 * prefix.
 */
package com.fenvolia.train.ticket_order.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.ticket_order.R
import com.fenvolia.train.ticket_order.app.bean.RefundTicketOrderDateNode

class RefundTicketOrderDateProvider : BaseNodeProvider() {
    /**
     * View type 0 matches what RefundTicketOrderAdapter returns for date nodes.
     */
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_date_tko

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as RefundTicketOrderDateNode
        helper.setText(R.id.item_tko_date, "预订时间: ${node.date}")
    }
}
