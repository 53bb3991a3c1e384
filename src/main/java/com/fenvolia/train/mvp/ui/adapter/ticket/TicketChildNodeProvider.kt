package com.fenvolia.train.mvp.ui.adapter.ticket

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ticket.TicketChildNode
import com.fenvolia.traintravel.R

/**
 * One order of my tickets' order list; item type 1 as TicketOrderAdapter gives child nodes. Its two
 * buttons are the child views the tabs listen to; the payment one shows while the order has a
 * payment deadline.
 */
class TicketChildNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_ticket_order_child

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val order = (item as TicketChildNode).ticketOrderListResponse
        helper.setText(R.id.tv_item_ticket_order_train, order.trainNumber)
            .setText(R.id.tv_item_ticket_order_stations, "${order.departureStation ?: ""} - ${order.arrivalStation ?: ""}")
            .setText(R.id.tv_item_ticket_order_time, order.departureTime)
            .setText(R.id.tv_item_ticket_order_status, order.statusContent)
            .setText(R.id.tv_item_ticket_order_amount, order.payTotalAmount?.toPlainString())
            .setGone(R.id.btn_item_ticket_all_order_child_right, order.payDeadline.isNullOrEmpty())
    }
}
