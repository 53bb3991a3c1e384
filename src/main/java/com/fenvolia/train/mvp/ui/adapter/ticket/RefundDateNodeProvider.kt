package com.fenvolia.train.mvp.ui.adapter.ticket

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ticket.TicketRefundDateNode
import com.fenvolia.traintravel.R

/** The day heading of my tickets' refund list; item type 0 as RefundFormAdapter gives date nodes. */
class RefundDateNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_ticket_order_date

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setText(R.id.tv_item_ticket_order_date, (item as TicketRefundDateNode).date)
    }
}
