/*
 * Shows the filter groups passed in the arguments as a list and reports the user's selection
 * through two callbacks. On each adapter callback, a coroutine in the view model's scope rebuilds
 * resultList: one entry per filter group name, holding only that group's selected sub-items.
 * Groups with nothing selected are removed before the result is sent, tagged with the fragment's
 * tag. The callbacks live in the companion object, so create must run before a fragment is used,
 * and the last create call wins for every instance. A clear event from the event bus resets the
 * adapter's default options.
 */
package com.fenvolia.train.hotel.fragment

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.HotelSearchFilterResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelSearchFilterRightAdapter
import com.fenvolia.train.hotel.databinding.FragmentHotelSearchFilterRightBinding
import com.fenvolia.train.hotel.viewmodel.HotelSearchViewModel
import eventbus.EventBus
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.N)
class HotelSearchFilterRightFragment :
    BaseFragmentNew<HotelSearchViewModel, FragmentHotelSearchFilterRightBinding>() {

    /**
     * 参数数据
     */
    private val paramData by lazy { arguments?.getParcelableArrayList<HotelSearchFilterResponse>(DATA_KEY) ?: arrayListOf() }

    /**
     * 结果数据
     */
    private val resultList = arrayListOf<HotelSearchFilterResponse>()

    /**
     * 默认筛选项
     */
    private val defaultOpt by lazy { arguments?.getParcelableArrayList<HotelSearchFilterResponse>(DEFAULT_OPT_KEY) }

    /**
     * 适配器
     */
    private val adapter: HotelSearchFilterRightAdapter by lazy {
        HotelSearchFilterRightAdapter(paramData, defaultOpt) {
            mViewModel.viewModelScope.launch {

                // Sends true when at least one sub-item in any group is selected; a group whose
                // subFilterInfos is null counts as having nothing selected.
                clearCallback?.invoke(!adapter.data.all {
                    it.subFilterInfos?.all { !it.isSelected } ?: true
                })
                for (data in adapter.data) {
                    // Removing by name before adding keeps exactly one entry per filterNameCn, so
                    // entries from earlier callbacks are replaced rather than duplicated.
                    resultList.removeIf { isSameFilterName(data, it) }
                    resultList.add(
                        HotelSearchFilterResponse(
                            filterNameCn = data.filterNameCn,
                            subFilterInfos = ArrayList<HotelSearchFilterResponse>(
                                data.subFilterInfos?.filter { it.isSelected }.orEmpty())
                        )
                    )
                }
                // Example: group A with 2 selected items and group B with none gives [A(2), B(0)],
                // which becomes [A(2)].
                resultList.removeIf(::isSubFilterEmpty)
                selectCallback?.invoke(HotelSearchFilterResponse(filterNameCn = tag, subFilterInfos = resultList))
            }
        }
    }

    companion object {
        const val DATA_KEY = "key_hotel_search_filter_right_data"
        const val DEFAULT_OPT_KEY = "key_hotel_search_filter_right_default_opt"

        /**
         * These are shared by all instances, so each create call overwrites the callbacks of
         * fragments that already exist.
         */
        private var clearCallback: ((Boolean) -> Unit)? = null
        private var selectCallback: ((HotelSearchFilterResponse) -> Unit)? = null
        fun create(
            data: ArrayList<HotelSearchFilterResponse>,
            defaultOpt: ArrayList<HotelSearchFilterResponse>?,
            onClear: ((Boolean) -> Unit)? = null,
            onSelect: ((HotelSearchFilterResponse) -> Unit)? = null
        ): HotelSearchFilterRightFragment {
            clearCallback = onClear
            selectCallback = onSelect
            val fragment = HotelSearchFilterRightFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(DEFAULT_OPT_KEY, defaultOpt)
            bundle.putParcelableArrayList(DATA_KEY, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.recyclerView?.adapter = adapter
    }


    override fun layoutId(): Int = R.layout.fragment_hotel_search_filter_right

    override fun createObserver() {
        super.createObserver()
        // The observer is bound to this fragment's lifecycle.
        EventBus.get("event_hotel_search_filter_clear").observe(this, clearObserver)
    }

    private val clearObserver = Observer<Boolean> {
        onFilterCleared(it)
    }

    private fun onFilterCleared(b: Boolean) {
        // A false value is ignored; true drops the default options and redraws every row.
        if (b) {
            adapter.defaultOpt = null
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The comparison is symmetric, so the order of the arguments does not matter.
     */
    private fun isSameFilterName(
        it: HotelSearchFilterResponse,
        data: HotelSearchFilterResponse
    ): Boolean {
        return data.filterNameCn == it.filterNameCn
    }

    private fun isSubFilterEmpty(it: HotelSearchFilterResponse): Boolean {
        return CollectionUtils.isEmpty(it.subFilterInfos)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
