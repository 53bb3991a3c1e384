/*
 * Expandable parent node grouping child ticket nodes under one date string, starting expanded.
 */
package com.fenvolia.train.commonservice.rob.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class RobTicketListDateNode(
   val date: String,
   private val mChildNode: MutableList<RobTicketListChildNode>?
   ) : BaseExpandNode() {
   init {
      isExpanded = true
   }

   /**
    * The cast exposes the same child list, not a copy.
    */
   @Suppress("UNCHECKED_CAST")
   override val childNode: MutableList<BaseNode>
      get() = mChildNode as MutableList<BaseNode>
}
