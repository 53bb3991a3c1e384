/*
 * Tree adapter for station search results. It registers two providers and maps SearchStaionNode
 * rows to type 0 and SearchStaionChildNode rows to type 1, matching each provider's itemViewType;
 * any other node gets -1, which no provider here handles.
 */
package com.fenvolia.train.app.widget.citypicker.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class SearchStationAdapter: BaseNodeAdapter() {

    init {
        addNodeProvider(SearchStationProvider())
        addNodeProvider(SearchStationChildProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when(data[position]) {
            is SearchStaionNode -> 0
            is SearchStaionChildNode ->1
            else -> -1
        }
    }
}
