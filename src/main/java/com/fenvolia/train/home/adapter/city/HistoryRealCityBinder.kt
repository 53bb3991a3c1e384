/*
 * Binds a HistoryRealCity row by filling the row's nested RecyclerView with a
 * HistoryRealCityFlowListAdapter over data.historyCities, laid out by FlowLayoutManager. Taps on
 * those inner chips are passed to the lambda given to the constructor.
 */
package com.fenvolia.train.home.adapter.city

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.widget.FlowLayoutManager
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.city.HistoryRealCity

/**
 * 历史城市 适配器
 */
class HistoryRealCityBinder(private val onItemClickListener: (public: RealCityEntity, position: Int) -> Unit) : QuickItemBinder<HistoryRealCity>() {

    override fun getLayoutId(): Int = R.layout.cp_list_item_history_layout

    override fun convert(holder: BaseViewHolder, data: HistoryRealCity) {
        val rcvCities = holder.getView<RecyclerView>(R.id.cp_history_list)
        // A new layout manager and adapter are made on every bind, so a recycled holder shows only
        // the current row's cities.
        rcvCities.layoutManager =
            FlowLayoutManager()
        val realCityAdapter = HistoryRealCityFlowListAdapter(data.historyCities)
        rcvCities.adapter = realCityAdapter
        // The tapped entity is read back from the inner adapter's data and is passed with its
        // index in the chip list, not the outer row's position.
        realCityAdapter.setOnItemClickListener { adapter, _, position ->
            onItemClickListener(adapter.data[position] as RealCityEntity, position)
        }
    }

}
