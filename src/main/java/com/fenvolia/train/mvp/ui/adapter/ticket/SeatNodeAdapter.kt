/*
 * Shows seat details and their child rows as a node tree: SeatDetail nodes map to type 0,
 * SeatDetailChild nodes to type 1, and any other node to -1.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.response.SeatDetailChild

class SeatNodeAdapter : BaseNodeAdapter() {
    val seatDetailAdapter by lazy {
        SeatDetailAdapter()
    }

    /**
     * Exposed so callers can set its onChildClick; init reads this lazy value when it registers
     * the provider, so it is created along with the adapter.
     */
    val seatDetailChildProvider by lazy {
        SeatDetailChildProvider()
    }

    init {
        addNodeProvider(seatDetailAdapter)
        addNodeProvider(seatDetailChildProvider)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when(data[position]){
            is SeatDetail -> 0
            is SeatDetailChild -> 1
            else -> -1
        }
    }
}
