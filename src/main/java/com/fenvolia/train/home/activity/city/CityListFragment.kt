/*
 * Shows a city picker made of a history/located row, a hot-cities row and all regions, with sticky
 * initial headers and a side index bar for jumping. The region request in CityListViewModel feeds
 * regionLiveData, whose observer rebuilds mViewModel.list and hands it to the adapter; location
 * callbacks also replace the adapter's data. Every tap that picks a city writes the entity into
 * the activity-scoped CityChoiceViewModel. The adapter must exist before any region data reaches
 * the observer, because the observer writes into it.
 */
package com.fenvolia.train.home.activity.city

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.utils.LocationUtils
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.view.SideIndexBar
import com.fenvolia.train.commonservice.home.AllRealCityResponse
import com.fenvolia.train.home.R
import com.fenvolia.train.home.adapter.city.DefaultRealCityBinder
import com.fenvolia.train.home.adapter.city.HistoryRealCityBinder
import com.fenvolia.train.home.adapter.city.HotRealCityBinder
import com.fenvolia.train.home.app.bean.city.HistoryRealCity
import com.fenvolia.train.home.app.bean.city.HotRealCity
import com.fenvolia.train.home.app.utils.RealCityOnLocalUtil
import com.fenvolia.train.home.app.widget.NoticesDialog
import com.fenvolia.train.home.databinding.CityListFragmentBinding
import com.fenvolia.train.home.viewmodel.CityChoiceViewModel
import com.fenvolia.train.home.viewmodel.CityListViewModel
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import me.hgj.jetpackmvvm.network.LoadStatusEntity

class CityListFragment :
    BaseFragmentNew<CityListViewModel, CityListFragmentBinding>() {
  private val choiceViewModel: CityChoiceViewModel by activityViewModels()

  /**
   * One adapter a view: the view is made again when the search page closes, and binders added a
   * second time to one adapter mix up its row types.
   */
  private lateinit var adapter: BaseBinderAdapter

  override fun createObserver() {
    super.createObserver()
    // A response with no regions shows the empty state and leaves the old list untouched.
    mViewModel.regionLiveData.observe(this) {
      showSuccessUi()
      if (isNotEmptyObj(it) && it?.regionAll.isNotEmptyList()) {
        // When a located city is known, it takes the first slot of the local list. The list must
        // therefore hold at least one entry, since removeAt(0) on an empty list throws.
        val list = RealCityOnLocalUtil.loadRealCityList()
        // The list is cleared and rebuilt so that a retried or repeated response never duplicates
        // rows. The order is history first, hot second, then every region.
        mViewModel.list.clear()
        mViewModel.locatedCity?.run {
          list.removeAt(0)
          list.add(0, this)
        }
        mViewModel.list.add(
          0, HistoryRealCity(list, StringUtils.getString(R.string.home_location_his))
        )
        mViewModel.list.add(HotRealCity(it!!.hotCities, StringUtils.getString(R.string.home_string_hot_city)))
        mViewModel.list.addAll(it.regionAll)
        // The lazy decoration is a single instance, so removing it before adding it keeps repeated
        // responses from stacking sticky headers.
        mDatabind.cpCityRecyclerview.removeItemDecoration(decoration)
        mDatabind.cpCityRecyclerview.addItemDecoration(decoration)
        adapter.setList(mViewModel.list)
      } else {
        showEmptyUi()
      }
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    adapter = BaseBinderAdapter()
    mViewModel.onRegionAllReq()
    // The location callback replaces only the adapter's data. It does not touch mViewModel.list,
    // which the side index still scans.
    mViewModel.onLocation(this) {
      adapter.setList(it)
    }
    setupRecycler()
    setupSearchClick()
  }

  private val listener by lazy {
    object : PowerGroupListener {
      /**
       * Sticky header text is the initial of the item at that adapter position, as supplied by the
       * view model.
       */
      override fun getGroupName(position: Int): String {
        return mViewModel.getFirstInitial(position)
      }

      override fun getGroupView(position: Int): View {
        // With a null parent, each call inflates a fresh header view.
        val view = layoutInflater.inflate(R.layout.item_real_city_decoration, null, false)
        view.findViewById<TextView>(R.id.cityDecoration).text =
          mViewModel.getFirstInitial(position)
        return view
      }
    }
  }
  private val decoration by lazy {
    PowerfulStickyDecoration.Builder.init(listener)
      .setGroupBackground(getColor(R.color.home_fff1f4f8))
      .setGroupHeight(SizeUtils.dp2px(45f))
      .build()
  }

  private fun setupRecycler() {
    mDatabind.cpCityRecyclerview.init(
      layoutManager = LinearLayoutManager(requireContext()),
      adapter = adapter
    )
    // Each item class maps to its own binder. Registering binders twice on one adapter is what the
    // field comment warns against.
    adapter.addItemBinder(
      HistoryRealCity::class.java,
      HistoryRealCityBinder(onItemClickListener = { entity, adapterPosition ->
        when (adapterPosition) {
          0 -> {
            // A first-slot entry with regionCode "-100" starts location instead of being chosen as
            // a city.
            if (entity.regionCode == "-100") {
              // With GPS on, the permission check runs and its result becomes the list. With GPS
              // off, a dialog is shown whose right button opens GPS settings.
              if (LocationUtils.isGpsEnabled()) {
                mViewModel.checkPermission(this@CityListFragment) {
                  adapter.setList(it)
                }
              } else {
                val popupView = NoticesDialog(
                  requireContext(),
                  BasePopViewEntry(
                    titleText = "location_gps",
                    rightClickListener = { LocationUtils.openGpsSettings() }
                  )
                ).showPopupView(requireContext())
                popupView.toggle()
              }
            } else {
              choiceViewModel.selectedCity.value = entity
            }
          }
          else -> {
            choiceViewModel.selectedCity.value = entity
          }
        }
      }),
      null
    )
    // Hot cities are picked directly from the binder's callback.
    adapter.addItemBinder(
      HotRealCity::class.java,
      HotRealCityBinder { entity, adapterPosition ->
        choiceViewModel.selectedCity.value = entity
      },
      null
    )
    // Plain region rows get no callback here. Their taps are handled by the adapter's item click
    // listener below.
    adapter.addItemBinder(
      RealCityEntity::class.java,
      DefaultRealCityBinder(),
      null
    )
    mDatabind.sideIndexBar.setOnIndexChangedListener(object :
      SideIndexBar.OnIndexTouchedChangedListener {
      override fun onIndexChanged(index: String?, position: Int) {
        // The history index always jumps to the top.
        if (index == getString(R.string.home_his)) {
          (mDatabind.cpCityRecyclerview.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            0
          )
        } else {
          // Scroll to the first entry whose initial matches the touched index letter
          mViewModel.list.forEachIndexed { itemIndex, _ ->
            if (index?.substring(0, 1) == mViewModel.getFirstInitial(itemIndex).substring(0, 1)) {
              (mDatabind.cpCityRecyclerview.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                itemIndex,
                0
              )
              return
            }
          }
        }
      }
    })
    // Only RealCityEntity rows are picked here. History and hot rows return early because their
    // binders handle their own taps.
    adapter.setOnItemClickListener { adapter, _, position ->
      with(adapter.data[position] as? RealCityEntity ?: return@setOnItemClickListener) {
        choiceViewModel.selectedCity.value = this
      }
    }
  }

  private fun setupSearchClick() {
    mDatabind.searchView.onClick {
      findNavController().navigate(R.id.action_city_search)
    }
  }

  override fun onRequestError(loadStatus: LoadStatusEntity) {
    super.onRequestError(loadStatus)
    // Only a failure of the region-all request swaps in the error view. Other failures get just
    // the base handling.
    if (loadStatus.requestCode == "/v1/operation/app/api/region/search_region_all") {
      showErrorUi()
    }
  }

  /**
   * The loading, empty and error states cover the recycler rather than the whole fragment.
   */
  override fun getLoadingView(): View = mDatabind.cpCityRecyclerview

  override fun layoutId(): Int {
    return R.layout.city_list_fragment
  }

  /**
   * A retry repeats the region request, and its result reaches the same observer again.
   */
  override fun onLoadRetry() {
    mViewModel.onRegionAllReq()
  }
}
