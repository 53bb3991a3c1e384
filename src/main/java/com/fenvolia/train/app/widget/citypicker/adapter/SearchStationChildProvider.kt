/*
 * Binds child rows of the station search tree for view type 1. It inflates
 * item_child_search_station and writes the node's city showName into tv_station_child, and the
 * cast throws if a node of another class reaches it.
 */
package com.fenvolia.train.app.widget.citypicker.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R

class SearchStationChildProvider: BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_child_search_station

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val node = data as SearchStaionChildNode
        helper.setText(R.id.tv_station_child, node.city.showName)
    }
}
