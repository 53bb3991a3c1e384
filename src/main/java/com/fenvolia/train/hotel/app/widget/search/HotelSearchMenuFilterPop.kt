/*
 * Shows a popup for picking hotel search filters, with a left list of filter categories loaded for
 * the given area and a right panel fragment that shows the sub-filters of the chosen category. The
 * current picks live in optObj. onCreate seeds them from defaultOpt, doOptFilterData updates them
 * when the right fragment reports a change, the clear button empties them, and the confirm button
 * hands them to selectListener before dismissing. Category rows carry hasSelect flags that the
 * fragment callbacks set, and the clear button's colours follow whether optObj holds anything.
 */
package com.fenvolia.train.hotel.app.widget.search

import android.os.Build
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.bean.HotelSearchFilterResponse
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BasePartShadowPopupView
import com.fenvolia.train.commonservice.hotel.request.HotelSearchFilterRequest
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.fragment.HotelSearchFilterRightFragment
import com.lxj.xpopup.util.XPopupUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import eventbus.EventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class HotelSearchMenuFilterPop(
    private val myContext: AppCompatActivity,
    private val area: String? = null,
    private val myViewModel: BaseViewModel,
    private val defaultOpt: ArrayList<HotelSearchFilterResponse>? = null,
    private val selectListener: ((opt: ArrayList<HotelSearchFilterResponse>) -> Unit)? = null

) :
    BasePartShadowPopupView(myContext) {
    /**
     * Index into listData of the category whose sub-filters the right panel shows after loading;
     * it stays 0 unless the last default pick matches a loaded category.
     */
    private var optIndex = 0
    private var listData = arrayListOf<HotelSearchFilterResponse>()
    /**
     * doOptFilterData keeps at most one entry per filterNameCn here and removes entries whose
     * subFilterInfos is empty.
     */
    private var optObj = arrayListOf<HotelSearchFilterResponse>()
    /**
     * Assigned only near the end of onCreate, so every use goes through a safe call.
     */
    private var clearView: TextView? = null


    override fun getImplLayoutId(): Int = R.layout.hotel_search_menu_filter_pop

    /**
     * For example, if XPopupUtils.getScreenHeight(context) returns 2000, the popup is capped at 1400.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.7f).toInt()

    /**
     * Replaces any pick with the same filterNameCn by result, then drops picks without
     * sub-filters, so a category whose choices were all removed disappears. For example, with
     * [Price, Star] and a result Star with empty sub-filters, the list ends as [Price] and clear
     * stays highlighted. It needs API N because of removeIf.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun doOptFilterData(result: HotelSearchFilterResponse) {
        optObj.removeIf { it.filterNameCn == result.filterNameCn }
        optObj.add(result)
        optObj.removeIf { CollectionUtils.isEmpty(it.subFilterInfos) }
        if (CollectionUtils.isNotEmpty(optObj)) {
            clearView?.setTextColor(getColor(R.color._3C3C3C))
            clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
        } else {
            clearView?.setTextColor(getColor(R.color.text_86))
            clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_un_sel)
        }
    }


    /**
     * Needs API N because the fragment callbacks call doOptFilterData.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate() {
        super.onCreate()
        // The picks are rebuilt from defaultOpt on each create, and a null defaultOpt gives no
        // picks.
        optObj.clear()
        optObj.addAll(defaultOpt ?: arrayListOf())
        val fRecyclerView = findViewById<RecyclerView>(R.id.rv_hotel_search_filter_pop_left)
        val itemAdapter = ItemAdapter<HotelSearchFilterResponse>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        fastAdapter.setHasStableIds(true)
        // With single select and no deselection, exactly one category row stays highlighted once
        // one is chosen.
        val selectExtension = fastAdapter.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = false
        selectExtension.selectOnLongClick = false
        selectExtension.allowDeselection = false
        selectExtension.selectWithItemUpdate = true
        // Each tap swaps in a right panel for the tapped category, passing the sub-filters already
        // picked for it, matched by name. Returning false leaves the click unconsumed.
        fastAdapter.onClickListener = u0@{ v, _, item, position ->
            // Show the sub-filters of the tapped category in the right-hand panel
            if (v != null) {
                FragmentUtils.replace(
                    myContext.supportFragmentManager,
                    HotelSearchFilterRightFragment.create(
                        item.subFilterInfos ?: arrayListOf(),
                        optObj.singleOrNull { it.filterNameCn == item.filterNameCn }?.subFilterInfos,
                        { hasSelect ->
                            fastAdapter.getItem(position)?.hasSelect = hasSelect
                            fastAdapter.notifyItemChanged(position)
                        }, {
                            doOptFilterData(it)
                        }),
                    R.id.fl_hotel_search_filter_pop,
                    item.filterNameCn ?: ""
                )
            }

            return@u0 false
        }
        fRecyclerView.adapter = fastAdapter

        myViewModel.rxHttpRequestNew {
            onRequest = {
                listData =
                    HotelRepository.postOnHotelSearchFilter(HotelSearchFilterRequest(area)).await().data
                listData.forEach { it.itemType = 0 }
                itemAdapter.add(listData)
                if (CollectionUtils.isNotEmpty(optObj)) {
                    clearView?.setTextColor(getColor(R.color._3C3C3C))
                    clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_sel)
                    // This selects the category of the most recent pick. singleOrNull gives null
                    // when zero or several categories share that name, and optIndex then stays 0
                    // with no row selected.
                    listData.singleOrNull { it.filterNameCn == optObj.last().filterNameCn }?.let {
                        optIndex = listData.indexOf(it)
                        selectExtension.select(it, false)
                    }
                    // Each category that has any pick gets its hasSelect flag, so several rows can
                    // show marks while only one is selected.
                    listData.forEachIndexed { index, hotelSearchFilterResponse ->
                        optObj.forEach { opt ->
                            if (hotelSearchFilterResponse.filterNameCn == opt.filterNameCn) {
                                fastAdapter.getItem(index)?.hasSelect = true
                                fastAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                } else {
                    // With no picks, the first row is selected, and the panel below shows
                    // listData[0] because optIndex is still 0.
                    selectExtension.select(listOf(0))
                }
                FragmentUtils.replace(
                    myContext.supportFragmentManager,
                    HotelSearchFilterRightFragment.create(
                        listData[optIndex].subFilterInfos ?: arrayListOf(),
                        optObj.singleOrNull { it.filterNameCn == listData[optIndex].filterNameCn }?.subFilterInfos,
                        { hasSelect ->
                            fastAdapter.getItem(optIndex)?.hasSelect = hasSelect
                            fastAdapter.notifyItemChanged(optIndex)
                        }, {
                            doOptFilterData(it)
                        }),
                    R.id.fl_hotel_search_filter_pop,
                    listData[optIndex].filterNameCn ?: ""
                )

            }
            loadingType = 1
            requestCode = "/hotel/v1/base_data/hotel_filter"
        }

        clearView = findViewById<TextView>(R.id.tv_hotel_search_filter_pop_clear)

        // Clearing resets the colours, empties the picks and unmarks every row, then posts true
        // under the "event_hotel_search_filter_clear" key of EventBus.
        clearView?.onClick {
            clearView?.setTextColor(getColor(R.color.text_86))
            clearView?.setBackgroundResource(R.drawable.shape_hotel_clear_un_sel)
            optObj.clear()
            itemAdapter.adapterItems.forEach {
                it.hasSelect = false
            }
            fastAdapter.notifyAdapterDataSetChanged()
            EventBus.get("event_hotel_search_filter_clear").post(true)
        }

        findViewById<TextView>(R.id.tv_hotel_search_filter_pop_define).onClick {
            // The listener receives optObj itself, not a copy, just before the popup closes.
            selectListener?.invoke(optObj)
            dismiss()
        }
    }

}
