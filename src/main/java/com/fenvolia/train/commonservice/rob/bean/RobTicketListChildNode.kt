/*
 * Leaf node for an expandable node list, wrapping one RobTicketListResponse record for display.
 */
package com.fenvolia.train.commonservice.rob.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class RobTicketListChildNode(val robTicketListResponse: RobTicketListResponse) : BaseExpandNode() {
    init {
        isExpanded = true
    }

    /**
     * Null children make this a leaf.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
