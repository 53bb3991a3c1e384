/*
 * Renders a hot-cities row whose content is a nested, wrapping list of tags. For each bound
 * PsHotRealCity, convert sets up the inner RecyclerView with a flexbox layout manager and a
 * PsHotRealCityFlowListAdapter over hotCities. It then passes the tapped city to the itemClick
 * callback given at construction.
 */
package com.fenvolia.train.passenger.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonservice.passenger.bean.PsHotRealCity
import com.fenvolia.train.passenger.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * itemClick receives the RealCityEntity tapped in the inner list, and the binder does nothing else
 * with the selection.
 */
internal class PsHotItemBinder(private val itemClick: (RealCityEntity) -> Unit) :
    QuickItemBinder<PsHotRealCity>() {

    override fun getLayoutId(): Int {
        return R.layout.cp_list_item_hot_layout
    }

    override fun convert(
        holder: BaseViewHolder,
        data: PsHotRealCity
    ) {
        val rvList = holder.getView<RecyclerView>(R.id.cp_hot_list)
        rvList.run {
            setHasFixedSize(true)
            // The layout manager, adapter and click listener are rebuilt on every bind, so a
            // recycled holder shows the current item's cities and not the previous one's.
            layoutManager = createLayoutManager(this@PsHotItemBinder.context)
            val hotAdapter = PsHotRealCityFlowListAdapter(data.hotCities)
            adapter = hotAdapter
            hotAdapter.setNbOnItemClickListener { adapter1, view, position ->
                (adapter1.data[position] as RealCityEntity).let { itemClick.invoke(it)  }
            }
        }
    }

    /**
     * Wrapping row layout for the hot city tags.
     */
    fun createLayoutManager(context: Context): FlexboxLayoutManager {
        val manager = FlexboxLayoutManager(context)
        manager.flexWrap = FlexWrap.WRAP
        manager.flexDirection = FlexDirection.ROW
        manager.alignItems = AlignItems.STRETCH
        manager.justifyContent = JustifyContent.FLEX_START
        return manager
    }
}
