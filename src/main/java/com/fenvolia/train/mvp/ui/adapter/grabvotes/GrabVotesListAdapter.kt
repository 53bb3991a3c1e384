/*
 * Builds a two-level list of date nodes with their order nodes beneath them. getItemType maps each
 * node class to the view type whose provider draws it.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.app.entity.grabvotes.GrabVotesListChildNode
import com.fenvolia.train.app.entity.grabvotes.GrabVotesListDateNode

/**
 * 抢票列表列表适配器
 */
class GrabVotesListAdapter : BaseNodeAdapter() {

    /**
     * Each provider must report the item type that getItemType returns for its node class. The
     * library matches rows to providers by that value.
     */
    init {
        addNodeProvider(GrabVotesDateNodeProvider())
        addNodeProvider(GrabVotesChildNodeProvider())
    }

    // 设置当前的节点类型,type 为 0 的话就是日期节点，type 为 1 的话就是订单节点
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // Any other node class maps to -1, and no provider is registered here for that type.
        return when (node) {
            is GrabVotesListDateNode -> 0
            is GrabVotesListChildNode -> 1
            else -> -1
        }
    }
}
