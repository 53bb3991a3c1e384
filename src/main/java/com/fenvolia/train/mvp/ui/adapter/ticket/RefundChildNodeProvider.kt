/*
 * Binds a refund row from the node's refund response, writing its state text, amount and submit
 * time.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ticket.TicketRefundChildNode
import com.fenvolia.traintravel.R

/** One refund application of my tickets' refund list; item type 1 as RefundFormAdapter gives child nodes. */
class RefundChildNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_refund_form_child

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val refund = (item as TicketRefundChildNode).ticketRefundListResponse
        // The response may be null, in which case all three texts are set to null. toPlainString
        // keeps the amount out of exponent form, so a BigDecimal of 1E+2 shows as 100.
        helper.setText(R.id.tv_item_refund_form_state, refund?.refundStateInfo)
            .setText(R.id.tv_item_refund_form_amount, refund?.refundAmount?.toPlainString())
            .setText(R.id.tv_item_refund_form_time, refund?.submitTime)
    }
}
