/*
 * Binds the date header row of the order list. convert casts the node to TicketOrderDateNode and
 * shows its date after a "预订时间" label.
 */
package com.fenvolia.train.ticket_order.adapter

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.ticket_order.R
import com.fenvolia.train.ticket_order.app.bean.TicketOrderDateNode
import app.tree.TreeNode

class TicketOrderDateProvider : BaseNodeProvider() {

    /**
     * View type 0 keeps these header rows apart from TicketOrderChildProvider's type 1.
     */
    override val itemViewType get() = 0;

    override val layoutId get() = R.layout.item_date_tko;

    override fun convert(helper: BaseViewHolder, item: TreeNode) {
        val favoriteList = item as TicketOrderDateNode
        helper.setText(R.id.item_tko_date, "预订时间: ${favoriteList.date}")
    }
}
