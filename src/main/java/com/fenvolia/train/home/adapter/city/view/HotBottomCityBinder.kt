/*
 * Binds a HotBottomCity row by placing a four-column vertical grid in it, filled by
 * HotNewCityBottomFlowListAdapter over data.hotCities. Grid taps go to the constructor lambda with
 * the tapped NewCity and its grid index. Spacing comes from a GridItemDecoration guarded by
 * needsDecoration.
 */
package com.fenvolia.train.home.adapter.city.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.NewCity
import com.fenvolia.train.commonres.widget.view.GridItemDecoration
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.city.view.HotBottomCity

/**
 * 热门城市 适配器
 */
class HotBottomCityBinder(private val onItemClickListener: (public: NewCity, position: Int) -> Unit) : QuickItemBinder<HotBottomCity>() {
    /**
     * This flag is held by the binder rather than by a holder, so once the first convert clears
     * it, no later bind on any holder adds a decoration.
     */
    private var needsDecoration = true
    override fun getLayoutId(): Int = R.layout.cp_list_item_hot_layout

    override fun convert(holder: BaseViewHolder, data: HotBottomCity) {

        val rcvCities = holder.getView<RecyclerView>(R.id.cp_hot_list)
        // setHasFixedSize lets RecyclerView skip asking for a new layout when adapter changes
        // cannot alter its own size.
        rcvCities.setHasFixedSize(true)
        rcvCities.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)

        // Spacing here is SizeUtils.dp2px(6f), smaller than the SizeUtils.dp2px(10f) used by HotRealCityBinder.
        val dp10 = SizeUtils.dp2px(6f)
        // 只添加一次间距，避免重复绑定时叠加
        if (needsDecoration) {
            needsDecoration = false
            rcvCities.addItemDecoration(
                GridItemDecoration(4, dp10)
            )
        }

        val realCityAdapter = HotNewCityBottomFlowListAdapter(data.hotCities)
        rcvCities.adapter = realCityAdapter
        // The tapped item comes from the inner adapter's data, and its grid position is passed on
        // unchanged.
        realCityAdapter.setOnItemClickListener { adapter, _, position ->
            onItemClickListener(adapter.data[position] as NewCity, position)
        }
    }

}
