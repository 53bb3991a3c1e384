/*
 * Holds the expandable seat list as a node tree. The two providers are registered in the init
 * block, and getItemType routes each node to one of them by its class: SeatDetail rows to type 0
 * and SeatDetailChild rows to type 1.
 */
package com.fenvolia.train.ticket.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.ticket.viewmodel.TrainTicketDetailViewModel
import app.tree.TreeNode

class SeatNodeAdapter(viewModel: TrainTicketDetailViewModel) : BaseNodeAdapter() {

    init {
       // Both providers receive the same view model, so parent and child clicks post to one shared
       // instance.
       addNodeProvider( SeatDetailAdapter(viewModel))
       addNodeProvider( SeatDetailChildProvider(viewModel))
    }
    override fun getItemType(data: List<TreeNode>, position: Int): Int {
        val node = data[position]
        // The numbers returned here must match the providers' itemViewType values. Any other node
        // type gets -1, which no registered provider declares.
        return when(node) {
            is SeatDetail -> {
                0
            }
            is SeatDetailChild -> {
                1
            }
            else -> -1
        }
    }
}
