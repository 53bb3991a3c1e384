/*
 * Shows each filter group as a row with a title and a nested RecyclerView of its sub-options,
 * driven by FastAdapter with a select extension. Each bind builds a fresh nested adapter, restores
 * default selections by matching names from defaultOpt, and reports the group's whole current
 * selection to onSelectClickListener on every click. Long groups show 15 options until a checkbox
 * expands them. A global clear event wipes the selections.
 */
package com.fenvolia.train.hotel.adapter

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.HotelSearchFilterResponse
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.hotel.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import eventbus.EventBus
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * @Description 左侧筛选右侧筛选项
 */
class HotelSearchFilterRightAdapter(
    private val list: ArrayList<HotelSearchFilterResponse>,
    var defaultOpt: ArrayList<HotelSearchFilterResponse>?,
    private val onSelectClickListener: ((HotelSearchFilterResponse) -> Unit)? = null
) : BaseQuickAdapter<HotelSearchFilterResponse, BaseViewHolder>(
    R.layout.hotel_search_filter_right_child_item, list
) {
    override fun convert(holder: BaseViewHolder, item: HotelSearchFilterResponse) {
        // 子项
        holder.setText(R.id.tv_hsfr_child_label, item.filterNameCn ?: "")
        // The divider is hidden only under the row whose adapter position equals the last index of
        // list.
        if (holder.absoluteAdapterPosition == list.size - 1) {
            holder.setGone(R.id.view_hsfr_child_item, true)
        } else {
            holder.setGone(R.id.view_hsfr_child_item, false)
        }
        val rvChildItem: RecyclerView = holder.getView<RecyclerView>(R.id.rv_hsfr_child_item)
        // A new ItemAdapter/FastAdapter pair is built on every bind, so selection survives
        // rebinding only through the isSelected flags and the defaultOpt restore below.
        val itemAdapter = ItemAdapter<HotelSearchFilterResponse>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        fastAdapter.setHasStableIds(true)
        val selectExtension =
            fastAdapter.getSelectExtension().apply {
                isSelectable = true
                // Multi-select applies only when selectMode is exactly true; null or false gives
                // single selection.
                multiSelect = true == item.selectMode
                selectOnLongClick = false
                allowDeselection = true
                selectWithItemUpdate = true
            }
        fastAdapter.onClickListener = { v: View?, _: IAdapter<HotelSearchFilterResponse>, _: HotelSearchFilterResponse, _: Int ->
            if (v != null) {
                // The callback receives a new response that wraps all selected options of this
                // group under the group's name, not only the clicked option.
                val selectList = selectExtension.selectedItems.toMutableList() as ArrayList<HotelSearchFilterResponse>
                onSelectClickListener?.invoke(
                    HotelSearchFilterResponse(subFilterInfos = selectList, filterNameCn = item.filterNameCn)
                )
            }
            false
        }
        rvChildItem.setAdapter(fastAdapter)
        // Only the first 15 options are added at first. For example, a group of 20 shows 15 until
        // the checkbox is checked.
        itemAdapter.add(item.subFilterInfos?.take(15) ?: arrayListOf())
        // 回显默认选中项
        defaultOpt?.singleOrNull { it.filterNameCn == item.filterNameCn }?.subFilterInfos?.forEach {
            item.subFilterInfos?.singleOrNull { filterData -> filterData.filterNameCn == it.filterNameCn }?.let { filterData ->
                filterData.isSelected = true
                selectExtension.select(filterData, false)
            }
        }

        val checkBox = holder.getView<CheckBox>(R.id.cb_hsfr_child_check)
        // The expand checkbox appears only when the group has more than 15 options.
        if ((item.subFilterInfos?.size ?: 0) > 15) {
            checkBox.visible()
        } else {
            checkBox.gone()
        }
        // Checking swaps in the full option list and the "收起" label; unchecking goes back to the
        // first 15 with "展开".
        checkBox.setOnCheckedChangeListener {
            button, b ->
            if (b) {
                button?.text("收起")
                itemAdapter.setNewList(item.subFilterInfos?: arrayListOf())
            } else {
                button?.text("展开")
                itemAdapter.setNewList(item.subFilterInfos?.take(15)?: arrayListOf())
            }
        }

        // 接收清除消息事件并取消全部选中
        EventBus.get("event_hotel_search_filter_clear")
            .observe { result ->
                if (result == true) {
                    // Each bind adds another observer for this event; posting true clears the
                    // selection in this row's nested adapter.
                    selectExtension.deselect()
                }
            }

    }

    /**
     * Payload refreshes leave the row untouched, so the nested list and its selections are not
     * rebuilt.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: HotelSearchFilterResponse,
        payloads: List<Any>
    ) {
        // 局部刷新不做处理
    }

}
