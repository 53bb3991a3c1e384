/*
 * Renders the hot-city row. Each bind sets a flow layout, adds a spacing decoration once, and
 * attaches a new HotelHotRealCityFlowListAdapter over hotCities. Chip taps are mapped back to a
 * HotelRegionAll for the constructor's listener.
 */
package com.fenvolia.train.hotel.adapter.city

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.widget.FlowLayoutManager
import com.fenvolia.train.commonres.widget.view.GridItemDecoration
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.city.HotelHotRealCity

class HotelHotRealCityBinder(
    private val onItemClickListener: (item: HotelRegionAll, position: Int) -> Unit
) :
    QuickItemBinder<HotelHotRealCity>() {
    override fun getLayoutId(): Int = R.layout.cp_list_item_hot_layout

    // The grid spacing decoration is added only on the first bind
    private var needsDecoration = true

    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position comes from the inner adapter, so it indexes hotCities; for example, the third
        // chip yields position 2.
        val region = adapter.data[position] as HotelRegionAll
        onItemClickListener.invoke(region, position)
    }

    override fun convert(holder: BaseViewHolder, data: HotelHotRealCity) {
        val cpHotList = holder.getView<RecyclerView>(R.id.cp_hot_list)
        cpHotList.setHasFixedSize(true)
        cpHotList.layoutManager = FlowLayoutManager()

        // The spacing is 10dp in pixels, for example 30 at a density of 3.
        val many: Int = SizeUtils.dp2px(10f)
        // The flag lives on the binder, not on the view, so only the first convert call adds a
        // decoration and rebinding the row does not stack another one on the list.
        if (needsDecoration) {
            needsDecoration = false
            cpHotList.addItemDecoration(GridItemDecoration(4, many))
        }

        val hotAdapter = HotelHotRealCityFlowListAdapter(data.hotCities)
        cpHotList.adapter = hotAdapter
        hotAdapter.setOnItemClickListener { adapter, view, i -> onHotItemClick(adapter, view, i) }
    }
}
