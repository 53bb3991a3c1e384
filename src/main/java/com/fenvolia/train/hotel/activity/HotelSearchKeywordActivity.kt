/*
 * Lets the user pick a hotel search keyword inside a region that arrives as a Parcelable in the
 * intent extras. On start it loads the history and hot-filter list into `adapter`. Any non-empty
 * text in the box hides that list and requests keyword suggestions into `keyResultAdapter`.
 * Clearing the box swaps the two lists back. A search key press or a tap on a suggestion sets
 * `hotSearchText`, whose observer records the search. When the record result arrives, the shared
 * region bean gets the text as its address and is saved and posted on the event bus, then the
 * activity finishes.
 */
package com.fenvolia.train.hotel.activity

import com.fenvolia.train.hotel.app.ext.*

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DeviceUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.hotel.request.HotFilterReq
import com.fenvolia.train.commonservice.hotel.request.KeywordReq
import com.fenvolia.train.commonservice.hotel.request.SearchReq
import com.fenvolia.train.commonservice.hotel.response.HotFilterRes
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.hotel.response.KeywordRes
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelKeyResultAdapter
import com.fenvolia.train.hotel.adapter.HotelSearchHistoryBinder
import com.fenvolia.train.hotel.adapter.HotelSearchKeywordBinder
import com.fenvolia.train.hotel.app.bean.HotelSearchHistory
import com.fenvolia.train.hotel.databinding.ActivityHotelSearchKeywordBinding
import com.fenvolia.train.hotel.viewmodel.HotelSearchKeywordViewModel
import eventbus.EventBus
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/hotel/HotelSearchKeywordActivity")
class HotelSearchKeywordActivity :
  BaseActivityNew<HotelSearchKeywordViewModel, ActivityHotelSearchKeywordBinding>() {
  private val adapter by lazy { BaseBinderAdapter() }
  private val keyResultAdapter by lazy { HotelKeyResultAdapter(arrayListOf()) }
  /**
   * This is null when the extra is absent, and every value derived from it below then goes through
   * safe calls.
   */
  private val hotelRegionAll by lazy {
    intent.extras?.getParcelable<HotelRegionAll>(
      "key_hotel_keyword_bean_bundle"
    )
  }
  // Falls back to an empty id when the device id cannot be read
  private val deviceId by lazy {
    kotlin.runCatching { DeviceUtils.getUniqueDeviceId(true) }
      .onFailure {
        it.printStackTrace()
      }
      .getOrDefault("")
  }
  /**
   * If the region or its code is null, `toString` on the null yields the text "null" rather than
   * an empty string.
   */
  private val regionCode by lazy { hotelRegionAll?.regionCode.toString() }
  /**
   * Any non-null longitude marks the search as same-city for keyword requests.
   */
  private val isSameCity by lazy { hotelRegionAll?.lng != null }

  override fun initView(savedInstanceState: Bundle?) {
    findViewById<Toolbar>(R.id.public_toolbar).initBlack(ToolbarBlack(isShowBack = false))
    initRecyclerViews()
    initClick()

    // Member id defaults to "0" when none is stored; the result reaches `adapter` through the
    // `hotelList` observer.
    mViewModel.getHotelList(
      SearchReq(
        mmkv.decodeString("member_id", "0"),
        regionCode,
        deviceId
      ), HotFilterReq(regionCode)
    )
    // This runs after `initClick`, so any change it makes to the box reaches the text watcher
    // registered there.
    mDatabind.keyInputSearchBox.text(hotelRegionAll?.regionAddress)
  }

  private fun initClick() {
    mDatabind.keyInputSearchBox.afterTextChange(
      action = {
        when {
          // Empty text shows the history list again and hides the suggestion panel and the clear
          // button.
          it.isEmpty() -> {
            mDatabind.hotelSearchRecycleView.visible()
            mDatabind.clSearchKey.gone()
            mDatabind.delSearchKey.gone()
          }

          else -> {
            // The keyword is handed to the adapter before the request, and a new request goes out
            // on every non-empty change.
            keyResultAdapter.keyword = it
            mDatabind.delSearchKey.visible()
            mDatabind.hotelSearchRecycleView.gone()
            mDatabind.clSearchKey.visible()
            val keywordReq = KeywordReq(
              isSameCity = isSameCity,
              regionCode = regionCode,
              keyword = it,
              lng = hotelRegionAll?.lng,
              lat = hotelRegionAll?.lat
            )
            mViewModel.getOnHotelKeyword(keywordReq)
          }
        }
      })

    // Only the IME search action with non-empty text starts a search; returning false leaves the
    // event to default handling.
    mDatabind.keyInputSearchBox.setOnEditorActionListener { v, actionId, _ ->
      when (actionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
          val text = v.text
          if (text.isNullOrEmpty().not()) {
            mViewModel.hotSearchText.value = v.text.toString()
          }
        }
      }
      false
    }

    mDatabind.delSearchKey.onClick {
      // Emptying the box runs the watcher's empty branch, and the suggestions are cleared as well.
      mDatabind.keyInputSearchBox.text(null)
      keyResultAdapter.setList(null)
    }

    mDatabind.searchCancel.onClick {
      finish()
    }
  }

  private fun initRecyclerViews() {
    mDatabind.clSearchKey.gone()
    mDatabind.searchKeywordTitleTv.text("在“${hotelRegionAll?.regionName}”搜索结果")
    mDatabind.hotelSearchRecycleView.init(
      LinearLayoutManager(this),
      adapter,
      false
    )
    // One adapter holds two item kinds: history entries and hot filters, each dispatched to its
    // binder by class.
    adapter.addItemBinder(
      HotelSearchHistory::class.java,
      HotelSearchHistoryBinder(mViewModel, regionCode, deviceId, hotelRegionAll?.regionName)
    )
    adapter.addItemBinder(HotFilterRes::class.java, HotelSearchKeywordBinder(mViewModel))

    mDatabind.hotelSearchKeyRecycleView.init(
      LinearLayoutManager(this),
      keyResultAdapter,
      false
    )

    // The tap copies coordinates and type tag onto the shared region bean, so the bean posted
    // after the search carries the chosen place.
    keyResultAdapter.setNbOnItemClickListener { adapter, _, position ->
      val data = adapter.data[position] as KeywordRes
      hotelRegionAll?.lat = data.lat
      hotelRegionAll?.lng = data.lng
      hotelRegionAll?.keyTag = data.typeName
      mViewModel.hotSearchText.value = data.name.toString()
    }
  }

  override fun layoutId(): Int = R.layout.activity_hotel_search_keyword

  override fun createObserver() {
    mViewModel.hotelList.observe(this) {
      adapter.setList(it)
    }

    mViewModel.keywordList.observe(this) {
      // The result title shows only when at least one suggestion came back.
      mDatabind.searchKeywordTitleTv.visibleOrGone(it.size > 0)
      keyResultAdapter.setList(it)
    }

    mViewModel.hotSearchText.observe(this) {
      requestSearch(it)
    }

    mViewModel.addSearchRecordResult.observe(this) {
      // Nothing happens unless a search text is set; that text becomes the region address before
      // saving, broadcasting and closing.
      mViewModel.hotSearchText.value?.let { key ->
        hotelRegionAll?.regionAddress = key
        saveHotelRegion(hotelRegionAll)
        EventBus.get("event_hotel_selected_city").post(hotelRegionAll)
        finish()
      }
    }

    mViewModel.emptySearchResult.observe(this) {
      // Drops the first row of the history list.
      adapter.removeAt(0)
      adapter.notifyDataSetChanged()
    }

    mViewModel.keywordText.observe(this) {
      // This overwrites any `keyTag` set by an earlier suggestion tap.
      hotelRegionAll?.keyTag = it
    }
  }

  override fun onRequestError(loadStatusEntity: LoadStatusEntity) {
    super.onRequestError(loadStatusEntity)
    // A keyword failure empties the suggestions and hides their title; a history failure gets only
    // the base handling.
    when (loadStatusEntity.requestCode) {
      "/hotel/v1/base_data/keyword" -> {
        keyResultAdapter.setList(null)
        mDatabind.searchKeywordTitleTv.gone()
      }
      "/hotel/v1/search_history_info/getSearchHistory" -> {
      }
    }
  }

  /**
   * Records the search for this user, region and device; success arrives through
   * `addSearchRecordResult`.
   */
  private fun requestSearch(it: String) {
    mViewModel.getAddSearchRecord(
      SearchReq(
        userId = mmkv.decodeString("member_id", "0"),
        regionCode = regionCode,
        deviceNumber = deviceId,
        searchRecord = it
      )
    )
  }
}
