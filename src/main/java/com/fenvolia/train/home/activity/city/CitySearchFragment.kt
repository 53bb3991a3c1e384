/*
 * Provides a city search screen. Each edit of the search box sends its text to
 * CitySearchViewModel.onSearchCity, and results arriving on cityListLiveData either fill the
 * adapter or show the empty tip. Tapping a result writes it to selectedCity on the activity-scoped
 * CityChoiceViewModel, which is how the choice reaches other screens of the same activity. Cancel
 * hides the keyboard, clears the box and navigates up. initView wires the list and listeners, and
 * createObserver subscribes to results.
 */
package com.fenvolia.train.home.activity.city

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.home.R
import com.fenvolia.train.home.adapter.city.RealCitySearchAdapter
import com.fenvolia.train.home.databinding.CitySearchFragmentBinding
import com.fenvolia.train.home.viewmodel.CityChoiceViewModel
import com.fenvolia.train.home.viewmodel.CitySearchViewModel
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity

class CitySearchFragment : BaseFragmentNew<CitySearchViewModel, CitySearchFragmentBinding>() {

    /**
     * One adapter instance, created empty on first use, backs the list for its whole life; later
     * results replace or clear its data rather than swapping adapters.
     */
    private val citySearchAdapterAdapter: RealCitySearchAdapter by lazy { RealCitySearchAdapter(arrayListOf()) }

    companion object {

        /**
         * fragment 入口
         */
        fun newInstance(): CitySearchFragment {
            return CitySearchFragment()
        }
    }

    /**
     * Scoped to the host activity, so it outlives this fragment and is shared with any other
     * fragment asking for it the same way.
     */
    private val cityChoiceViewModel: CityChoiceViewModel by activityViewModels()

    override fun layoutId(): Int = R.layout.city_search_fragment

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Opens the keyboard on the search box as soon as the view is set up, so the user can type
        // at once.
        KeyboardUtils.showSoftInput(mDatabind.inputSearchBox)
        mDatabind.searchRecycleView.init(
            LinearLayoutManager(requireContext()),
            citySearchAdapterAdapter
        )
        bindListeners()
    }

    private fun bindListeners() {
        mDatabind.searchCancel.onClick {
            //点击了取消
            KeyboardUtils.hideSoftInput(mDatabind.inputSearchBox)
            // With the afterTextChange listener attached, clearing the box here can also trigger a
            // search with empty input before leaving.
            mDatabind.inputSearchBox.setText("")
            findNavController().navigateUp()

        }

        mDatabind.inputSearchBox.afterTextChange {
            //传入查询值,进行查询
            mViewModel.onSearchCity(mDatabind.inputSearchBox.mText())
        }

        // The position indexes the adapter's current data, and the cast expects every item to be a
        // RealCityEntity. Selection is only published to the shared model; this listener does not
        // navigate.
        citySearchAdapterAdapter.setNbOnItemClickListener { adapter, _, position ->
            val cityInfo = adapter.data[position] as RealCityEntity
            cityChoiceViewModel.selectedCity.value = cityInfo
        }


    }

    override fun createObserver() {
        super.createObserver()
        // For a list of, say, three cities, the empty tip is hidden, the list shown and its data
        // replaced; for an empty or null list the tip shows, the list hides and the adapter is
        // emptied.
        mViewModel.cityListLiveData.observe(this) { list ->
            //显示或隐藏无结果视图
            mDatabind.emptyTips.visibleOrGone(!isNotEmptyList(list))
            //显示或者隐藏搜索结果数据
            mDatabind.searchRecycleView.visibleOrGone(isNotEmptyList(list))
            if (isNotEmptyList(list)) {
                citySearchAdapterAdapter.setList(list)
            } else {
                // Emptying the adapter as well keeps results from an earlier query from
                // reappearing when the list is shown again.
                citySearchAdapterAdapter.data.clear()
                citySearchAdapterAdapter.notifyDataSetChanged()
                Log.e(TAG, "createObserver: searchCityResult list  is null!!!!")
            }
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // The request code holds the request path, so only a failed region search shows the empty
        // tip; other failures are left to the base handling.
        val error = loadStatus.requestCode
        if (error == "/v1/operation/app/api/region/search_region") {
            mDatabind.emptyTips.visible()
        }
    }
}
