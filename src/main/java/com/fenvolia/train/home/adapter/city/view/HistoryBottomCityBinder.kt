/*
 * Works like HistoryRealCityBinder but for NewCity. Each bind builds a FlowLayoutManager and a
 * HistoryBottomCityFlowListAdapter over data.historyCities inside the row's nested list. A tap on
 * a chip calls the constructor lambda with that NewCity and its index in the chip list.
 */
package com.fenvolia.train.home.adapter.city.view

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.widget.FlowLayoutManager
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.city.view.HistoryBottomCity

/**
 * 历史记录 适配器
 */
class HistoryBottomCityBinder(private val onItemClickListener: (public: NewCity, position: Int) -> Unit) : QuickItemBinder<HistoryBottomCity>() {

    override fun getLayoutId(): Int = R.layout.cp_list_item_history_layout

    override fun convert(holder: BaseViewHolder, data: HistoryBottomCity) {
        val rcvCities = holder.getView<RecyclerView>(R.id.cp_history_list)
        rcvCities.layoutManager =
            FlowLayoutManager()
        val realCityAdapter = HistoryBottomCityFlowListAdapter(data.historyCities)
        rcvCities.adapter = realCityAdapter
        // adapter.data is cast to NewCity, so the inner list must hold only NewCity items.
        realCityAdapter.setOnItemClickListener { adapter, _, position ->
            onItemClickListener(adapter.data[position] as NewCity, position)

        }
    }

}
