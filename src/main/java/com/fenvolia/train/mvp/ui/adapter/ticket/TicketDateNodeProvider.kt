package com.fenvolia.train.mvp.ui.adapter.ticket

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ticket.TicketDateNode
import com.fenvolia.traintravel.R

/** The day heading of my tickets' order list; item type 0 as TicketOrderAdapter gives date nodes. */
class TicketDateNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_ticket_order_date

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setText(R.id.tv_item_ticket_order_date, (item as TicketDateNode).date)
    }
}
