/*
 * Shows rooms and their rate plans as a tree. GlRoom and RatePlan nodes are each drawn by a
 * provider that shares the HotelInfoViewModel.
 */
package com.fenvolia.train.hotel.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.fenvolia.train.commonservice.hotel.response.GlRoom
import com.fenvolia.train.commonservice.hotel.response.RatePlan
import com.fenvolia.train.hotel.viewmodel.HotelInfoViewModel
import com.chad.library.adapter.base.entity.node.BaseNode

class HotelInfoNodeAdapter(val hotelInfoViewModel: HotelInfoViewModel) : BaseNodeAdapter() {
    init {
        addNodeProvider(GlRoomAdapter(hotelInfoViewModel))
        addNodeProvider(GlRoomPlanAdapter(hotelInfoViewModel))
    }

    /**
     * BaseNodeAdapter uses this number to pick the registered provider with the matching item
     * type. GlRoom gives 0 and RatePlan gives 1; any other node gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int = when (data[position]) {
        is GlRoom -> 0
        is RatePlan -> 1
        else -> -1
    }
}
