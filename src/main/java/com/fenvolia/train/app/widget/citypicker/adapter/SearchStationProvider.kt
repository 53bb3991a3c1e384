/*
 * Binds top-level rows of the station search tree for view type 0. It inflates item_search_station
 * and shows the node's city showName in tv_station, and any node that is not a SearchStaionNode
 * fails the cast.
 */
package com.fenvolia.train.app.widget.citypicker.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R

class SearchStationProvider: BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_search_station

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val node = data as SearchStaionNode
        helper.setText(R.id.tv_station, node.city.showName)
    }
}
