/*
 * Renders the history row of a city list. Each bind installs a flow layout and a fresh
 * HotelHistoryRealCityFlowListAdapter over the row's historyCities. A tap on a chip is turned back
 * into a HotelRegionAll and handed to the listener given at construction.
 */
package com.fenvolia.train.hotel.adapter.city

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.widget.FlowLayoutManager
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.city.HotelHistoryRealCity

class HotelHistoryRealCityBinder(
    private val onItemClickListener: (item: HotelRegionAll, position: Int) -> Unit
) :
    QuickItemBinder<HotelHistoryRealCity>() {
    override fun getLayoutId(): Int = R.layout.cp_list_item_history_layout

    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The inner adapter's data is historyCities, so position indexes that list rather than the
        // outer list, and that same index is passed on.
        val region = adapter.data[position] as HotelRegionAll
        onItemClickListener.invoke(region, position)
    }

    override fun convert(holder: BaseViewHolder, data: HotelHistoryRealCity) {
        val cpHistoryList = holder.getView<RecyclerView>(R.id.cp_history_list)
        cpHistoryList.layoutManager = FlowLayoutManager()
        val historyAdapter = HotelHistoryRealCityFlowListAdapter(data.historyCities)
        cpHistoryList.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { adapter, view, i ->
            onHistoryItemClick(adapter, view, i)
        }
    }
}
