/*
 * Shows the four sort options as a single-choice list inside a partial-shadow popup, with the
 * entry whose label equals defaultSelect's label shown as selected. The list, adapter and
 * selection rules are built once in onCreate. A click passes the tapped entry to onSelectListener
 * and then dismisses the popup, so the caller only gets the chosen bean.
 */
package com.fenvolia.train.hotel.app.widget.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonres.widget.base.BasePartShadowPopupView
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelSearchMenuComplexBean
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

class HotelSearchMenuComplexPop(context: Context, val defaultSelect: HotelSearchMenuComplexBean, val onSelectListener: (HotelSearchMenuComplexBean) -> Unit) : BasePartShadowPopupView(context) {
    /**
     * The fourth argument of each entry equals its position in this list, so the preselect index
     * lines up with the adapter rows.
     */
    private var dataList: ArrayList<HotelSearchMenuComplexBean> = ArrayList(listOf(HotelSearchMenuComplexBean("综合排序", "Default", 0), HotelSearchMenuComplexBean("价格从低到高", "RateAsc", 1), HotelSearchMenuComplexBean("价格从高到低", "RateDesc", 2), HotelSearchMenuComplexBean("距离最近", "DistanceAsc", 3)))

    override fun getImplLayoutId(): Int = R.layout.hotel_search_menu_complex_pop

    override fun onCreate() {
        super.onCreate()
        val rv_hotel_search_complex_list = findViewById<RecyclerView>(R.id.rv_hotel_search_complex_list)
        val adapter = run {
            val itemAdapter = ItemAdapter<HotelSearchMenuComplexBean>()
            val fastAdapter = FastAdapter.with(itemAdapter)

            fastAdapter.setHasStableIds(true)
            val selectExtension = fastAdapter.getSelectExtension()
            selectExtension.isSelectable = true
            selectExtension.multiSelect = false
            selectExtension.selectOnLongClick = false
            // With deselection off and multiSelect off, clicking the selected row keeps exactly
            // one row selected.
            selectExtension.allowDeselection = false
            selectExtension.selectWithItemUpdate = true

            fastAdapter.onClickListener = u0@{ view, _, item, index ->
                if (view != null) {
                    onSelectListener.invoke(item)
                    // Dismiss runs after the listener, so the caller receives the item before the
                    // popup closes.
                    dismiss()
                }
                false
            }

            rv_hotel_search_complex_list.setAdapter(fastAdapter)

            itemAdapter.add(dataList)

            // Preselect the entry whose label matches the default selection
            val selectedIndex = dataList.indexOfFirst { it.label == defaultSelect.label }

            selectExtension.select(selectedIndex)
            // Asks the RecyclerView to redraw the preselected row.
            fastAdapter.notifyItemChanged(selectedIndex)
        }

    }
}
