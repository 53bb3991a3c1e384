/*
 * Binds a HotRealCity row by putting a four-column vertical grid inside it, filled by
 * HotRealCityFlowListAdapter over data.hotCities. Taps on grid cells go to the constructor lambda
 * with the tapped entity and its index inside the grid. A 10dp GridItemDecoration is added under
 * the needsDecoration guard.
 */
package com.fenvolia.train.home.adapter.city

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.widget.view.GridItemDecoration
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.city.HotRealCity

/**
 * 热门城市 适配器
 */
class HotRealCityBinder(private val onItemClickListener: (public: RealCityEntity, position: Int) -> Unit) : QuickItemBinder<HotRealCity>() {
    /**
     * This flag belongs to the binder, not to a holder: after the first convert it stays false, so
     * only the first RecyclerView bound ever receives the decoration.
     */
    private var needsDecoration = true
    override fun getLayoutId(): Int = R.layout.cp_list_item_hot_layout

    override fun convert(holder: BaseViewHolder, data: HotRealCity) {

        val rcvCities = holder.getView<RecyclerView>(R.id.cp_hot_list)
        rcvCities.setHasFixedSize(true)
        // The 4 columns here match the span count passed to GridItemDecoration below.
        rcvCities.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)

        //设置x和Y轴间距
        val dp10 = SizeUtils.dp2px(10f)
        // The guard keeps a second GridItemDecoration from stacking on each convert, which would
        // add the gap again on every bind.
        if (needsDecoration) {
            needsDecoration = false
            rcvCities.addItemDecoration(
                GridItemDecoration(4, dp10)
            )

        }
        val realCityAdapter = HotRealCityFlowListAdapter(data.hotCities)
        rcvCities.adapter = realCityAdapter
        realCityAdapter.setOnItemClickListener { adapter, _, position ->
            onItemClickListener(adapter.data[position] as RealCityEntity, position)
        }
    }

}
