/*
 * Binds a date header row in the ticket-grab tree by casting the node to RobTicketListDateNode and
 * showing its date. It uses layout rob_ticket_list_date and view type 0, which keeps it distinct
 * from the child provider's type 1.
 */
package com.fenvolia.train.rob.adapter

import app.tree.TreeNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.rob.bean.RobTicketListDateNode
import com.fenvolia.train.rob.R

class RobTicketListDateProvider : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: TreeNode) {
        val robTicketListDateNode = item as RobTicketListDateNode
        helper.setText(R.id.item_rob_ticket_date, robTicketListDateNode.date)
    }

    /**
     * 设置layoutId
     */
    override val layoutId: Int get() {
        return R.layout.rob_ticket_list_date

    }

    override val itemViewType: Int get() {
        return 0
    }
}
