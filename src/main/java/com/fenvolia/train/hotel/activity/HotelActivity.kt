/*
 * Drives the hotel home screen: it takes the check-in and check-out dates and the city from the
 * intent, or falls back to defaults, and shows them with templates, ad banners and a star/price
 * filter. initView seeds the shared date LiveData and the view model's region. createObserver
 * binds each LiveData to a method that redraws one part of the screen. onBindViewClick wires taps
 * that either write back into those LiveData or open search screens with the current region and
 * dates. Because redraws flow through observers, changing a view-model value is enough to update
 * the UI.
 */
package com.fenvolia.train.hotel.activity

import com.fenvolia.train.hotel.app.ext.*

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.commonres.base.BaseActivity
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.bean.advert.CashBackResponse
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.LocationUtils
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonsdk.sensors.ScBannerClickBean
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonsdk.sensors.ScHotelMainSearchBean
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.hotel.HotelHomeBean
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.hotel.response.HotelTemplatesListResponse
import com.fenvolia.train.hotel.R
import dateformat.HotelDateFormatter
import com.fenvolia.train.hotel.adapter.TemplatesAdapter
import com.fenvolia.train.hotel.app.bean.HotelSearchOptStarBean
import com.fenvolia.train.hotel.app.widget.HotelDateSelectedBottomView
import com.fenvolia.train.hotel.app.widget.search.HotelSearchStar4MainPop
import com.fenvolia.train.hotel.viewmodel.HotelViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.Banner
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

@Route(path = "/hotel/HotelActivity")
class HotelActivity : BaseActivity<HotelViewModel>() {
  /**
   * lateinit: onBindViewClick sets its selection callback, so initView must have built it before
   * the click wiring runs.
   */
  private lateinit var hotelDateSelectedBottomView: HotelDateSelectedBottomView

  /**
   * Filled by HotelActivity$$ARouter$$Autowired.inject through a route lookup, unlike
   * hotelHomeBean, which is read from the intent extra.
   */
  @JvmField
  @Autowired(name = "/advert/service/IAdvertServiceImpl")
  var advertService: IAdvertService? = null
  @JvmField
  @Autowired(name = "/home/service/HomeServiceImpl")
  var homeService: IHomeService? = null

  /**
   * Optional start-up data; when it is null, initView falls back to computed dates and to
   * getHotelRegion().
   */
  @JvmField
  @Autowired(name = "hotel_home_bean")
  var hotelHomeBean: HotelHomeBean? = null

  /**
   * Starts empty; updateTemplatesList fills it only when the loaded list has entries.
   */
  private val templatesAdapter by lazy { TemplatesAdapter(arrayListOf()) }


  /**
   * startLocation gets true only for state 0, which the location button and a return with request
   * code 1101 both set.
   */
  private fun handleLoadState(integer: Int?) {
    mViewModel.startLocation(this@HotelActivity, integer == 0)
  }

  private fun showBanner(response: AdResponse?) {
    if (isNotEmptyObj(response)) {
      findViewById<Banner<*, *>>(R.id.hotelBanner)?.visible()
      advertService?.initBanner(this, findViewById<Banner<*, *>>(R.id.hotelBanner), response,
          "酒店首页",
          "轮播Banner") { ad, position ->
        // 神策
        val bannerClickBean = ScBannerClickBean()
        bannerClickBean.banner_belong_area = "轮播Banner"
        // position is zero-based, so the first slide is reported as rank 1.
        bannerClickBean.banner_rank = position + 1
        bannerClickBean.page_type = "酒店首页"
        // A missing bizType is passed as an empty string, and a missing bizId below is sent as 0.
        bannerClickBean.banner_name = BannerUtil.getBannerType(ad.bizType ?: "")
        bannerClickBean.banner_id = ad.id
        bannerClickBean.city_id = mViewModel.hotelRegionAll.value?.regionCode?.toLong()
        bannerClickBean.city_name = mViewModel.hotelRegionAll.value?.regionName
        bannerClickBean.activity_name = ad.bizName ?: ""
        bannerClickBean.activity_id = ad.bizId ?: 0L
        bannerClickBean.url = ad.jumpUrl
        ScDataAPIUtil.bannerSensorsData(bannerClickBean)
        // After the analytics event, the click is reported through the advert service, and a jump
        // URL, when present, is opened through the home service's web chain.
        advertService?.onClickBanner(mViewModel, ad.id)
        ad.jumpUrl?.let {
          homeService?.startWebChain(this, appViewModel, it) {
          }
        }
      }
    } else {
      findViewById<Banner<*, *>>(R.id.hotelBanner)?.gone()
    }
  }


  override fun createObserver() {
    appViewModel.hotelDateBean.observe(this) { bean ->
      updateDateDisplay(bean)
    }


    mViewModel.hotelRegionAll.observe(this) {
      updateCityDisplay(it)
    }
    // A city picked on the selection screen arrives on this bus key and goes into hotelRegionAll,
    // whose observer above redraws the city texts.
    LiveEventBus.get<HotelRegionAll>("event_hotel_selected_city").observe(this) {
      saveSelectedCity(it)
    }

    //模板列表类型
    mViewModel.templatesList.observe(this) { templates ->
      updateTemplatesList(templates)
    }
    //定位变化
    mViewModel.locationState.observe(this) {
      handleLoadState(it)
    }
    mViewModel.advertResponse.observe(this) {
      showBanner(it)
    }
    // A null filter means cleared; updateStarPriceFilter then also drops the saved star/price.
    mViewModel.starFilter.observe(this) { data ->
      updateStarPriceFilter(data)
    }

    mViewModel.cashBackResponse.observe(this) {
      showCashBackBanner(it)
    }
  }

  /**
   * Dates come from the intent bean when present, otherwise from defaults. The result is posted to
   * the shared LiveData and handed to the bottom view below.
   */
  override fun initView(savedInstanceState: Bundle?) {
    // 读写 AppVM 的日期
    val stay = appViewModel.hotelDateBean.let { liveData ->
      val bean: HotelDateBean? = if (hotelHomeBean?.hotelDateBean != null) hotelHomeBean?.hotelDateBean else {
        // When DateUtil.afterNowDate() is true, the stay is one night, with check-in
        // DateUtil.yesterday() and check-out DateUtil.tomorrow of that date; otherwise it uses the
        // first two entries of getStayDates() and getStayDayCount().
        val list = getStayDates()
        val inDate = if (DateUtil.afterNowDate()) DateUtil.yesterday() else list[0]
        if (DateUtil.afterNowDate()) {
          val outDate = DateUtil.tomorrow(inDate)
          HotelDateBean(DateUtil.yesterday(), outDate, 1L)
        } else {
          HotelDateBean(inDate, list[1], getStayDayCount())
        }
      }
      // Keeps null out of the shared LiveData, so the date observer always gets a bean. Posted, as
      // the observer subscribes in createObserver, after this, and hears only values set after it.
      (bean ?: HotelDateBean()).also { liveData.postValue(it) }
    }
    // The intent's region takes precedence; otherwise getHotelRegion() supplies it, and the
    // hotelRegionAll observer draws it.
    mViewModel.hotelRegionAll.value = hotelHomeBean?.hotelRegionAll ?: getHotelRegion()

    findViewById<Toolbar>(R.id.toolbar).initWhite(ToolbarWhite())
    // Built on the dates posted above (the LiveData holds them only once the post lands), so the
    // picker opens on those dates.
    hotelDateSelectedBottomView = HotelDateSelectedBottomView(this, stay.start, stay.end)
    initTemplates()
  }


  private fun initTemplates() {
    // Loading starts before the list is set up; its result comes back through templatesList into
    // updateTemplatesList.
    mViewModel.loadTemplates()
    findViewById<RecyclerView>(R.id.recyclerViewTemplates).init(
        GridLayoutManager(this, 3), templatesAdapter)

    // Transparent 7-by-1 spacing between the three-column grid cells.
    dividerBuilder()
        .size(7, 1)
        .colorRes(R.color.transparent)
        .build()
        .addTo(findViewById<RecyclerView>(R.id.recyclerViewTemplates))
    // The tapped template is passed with the current region and dates, so the search screen opens
    // with that template applied.
    templatesAdapter.setNbOnItemClickListener { adapter, _, position ->
      val item = adapter.data[position] as HotelTemplatesListResponse

      "/hotel/HotelSearchActivity".navigation(this@HotelActivity,
          bundleOf("hotel_region_all" to mViewModel.hotelRegionAll.value,
              "hotel_home_bean" to appViewModel.hotelDateBean.value,
              "hotel_templates_list_response" to item))
    }
  }

  //星级价格清除筛选
  private fun clearStarPriceAction() {
    // Clearing goes through the LiveData, so the observer handles both the UI reset and the
    // removal of the saved value.
    mViewModel.starFilter.value = null
  }

  private fun clearStarPriceFilter() {
    // The persisted filter is dropped too, not only the label.
    saveStarPrice(null)
    findViewById<TextView>(R.id.tv_star_price_content)?.text("")
    findViewById<ImageView>(R.id.iv_star_price_clear)?.gone()
  }

  private fun updateStarPriceFilter(star: HotelSearchOptStarBean?) {
    star?.let {
      findViewById<TextView>(R.id.tv_star_price_content)?.text(it.showStr)
      findViewById<ImageView>(R.id.iv_star_price_clear)?.visible()
    } ?: clearStarPriceFilter()
  }

  private fun updateDateDisplay(bean: HotelDateBean) {
    // The result is indexed directly: entries 0, 1, 3 and 4 fill the date texts, entry 2 is not
    // used, and the night count is built from bean.count instead.
    val parts = HotelDateFormatter.formatDateTexts(
        bean.start, bean.end, bean.count, "共")
    // runCatching swallows any failure here, such as a missing view or a shorter parts array, and
    // the texts already shown stay as they were.
    runCatching {
      findViewById<TextView>(R.id.inTime)!!.text(parts[0])
      findViewById<TextView>(R.id.outTime)!!.text(parts[1])
      findViewById<TextView>(R.id.timeCount)!!.text("共 ${bean.count} 晚")
      findViewById<TextView>(R.id.inDesc)!!.text(parts[3])
      findViewById<TextView>(R.id.outDesc)!!.text(parts[4])
    }
  }

  private fun showCashBackBanner(response: CashBackResponse?) {
    // Shown only when adAppListRes is non-null; a null response hides the banner.
    findViewById<Banner<*, *>>(R.id.banner_cash)?.visibleOrGone(response?.adAppListRes != null)
    response?.adAppListRes?.let {
      // 返现活动 banner
      advertService?.initBanner(this, findViewById<Banner<*, *>>(R.id.banner_cash), it,
          "",
          "") { ad, _ ->
        ad.jumpUrl?.let { url ->
          "/web/WebViewActivity".navigation(this@HotelActivity,
              bundleOf("web_url" to url))
        }
      }
    }
  }

  private fun updateCityDisplay(all: HotelRegionAll) {
    findViewById<TextView>(R.id.hotelCity).text(all.regionName)
    findViewById<TextView>(R.id.startSelectHotel).text = all.regionAddress ?: ""
    // The clear button appears only when there is an address to clear.
    findViewById<ImageView>(R.id.ivClear).visibleOrGone(all.regionAddress.isNotEmpty())
  }

  private fun saveSelectedCity(all: HotelRegionAll) {
    mViewModel.hotelRegionAll.value = all
  }

  private fun updateTemplatesList(list: ArrayList<HotelTemplatesListResponse>) {
    // An empty result hides the list but leaves the adapter's previous items in place.
    if (list.isNotEmpty()) {
      templatesAdapter.setList(list)
    }
    findViewById<RecyclerView>(R.id.recyclerViewTemplates).visibleOrGone(list.isNotEmpty())
  }

  override fun layoutId(): Int = R.layout.activity_hotel

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    Log.d(TAG, "onActivityResult: $requestCode ---$resultCode")

    // Coming back from request 1101 with location now on restarts locating; any other result is
    // only logged.
    if (requestCode == 1101 && LocationUtils.isLocationEnabled()) {
      mViewModel.locationState.value = 0
    }
  }

  override fun onBindViewClick() {
    // Picker choices go back into the shared date LiveData with the fourth argument true, and
    // updateDateDisplay then redraws the texts.
    hotelDateSelectedBottomView.dateSelectAction = { s, e, count ->
      // 写回 AppVM
      appViewModel.hotelDateBean.value = HotelDateBean(s, e, count, true)
    }


    // Widens the touch area of these small views by 40.
    ClickUtils.expandClickArea(findViewById<TextView>(R.id.timeCount), 40)
    ClickUtils.expandClickArea(findViewById<ImageView>(R.id.iv_9), 40)

    setOnclickNoRepeat(findViewById<TextView>(R.id.hotelCity)) {
      "/hotel/HotelSelectedCityActivity".navigation(this@HotelActivity)
    }
    setOnclickNoRepeat(findViewById<TextView>(R.id.tvLocation)) {
      if (LocationUtils.isLocationEnabled()) {
        mViewModel.locationState.value = 0
      } else {
        LocationUtils.openGpsSettings(this)
      }
    }

    // All six date views open the same picker.
    setOnclickNoRepeat(findViewById<TextView>(R.id.inTime),
        findViewById<TextView>(R.id.inDesc),
        findViewById<TextView>(R.id.outDesc),
        findViewById<TextView>(R.id.outTime),
        findViewById<TextView>(R.id.timeCount),
        findViewById<ImageView>(R.id.iv_9)) {
      hotelDateSelectedBottomView.showPopupView(this@HotelActivity).toggle()
    }
    setOnclickNoRepeat(findViewById<ConstraintLayout>(R.id.clTag)) {
      "/hotel/HotelSearchKeywordActivity".navigation(this@HotelActivity,
          bundleOf("key_hotel_keyword_bean_bundle" to mViewModel.hotelRegionAll.value))
    }
    setOnclickNoRepeat(findViewById<ConstraintLayout>(R.id.clTag_price)) {
      // The popup starts from the current filter; its callbacks either clear the filter or store
      // the chosen bean, both through starFilter.
      HotelSearchStar4MainPop(this@HotelActivity,
          mViewModel.starFilter.value,
          {
            clearStarPriceAction()
          }, { bean ->
        mViewModel.starFilter.value = bean
      }).showPopupView(this@HotelActivity).toggle()
    }
    setOnclickNoRepeat(
        findViewById<ImageView>(R.id.iv_star_price_clear), findViewById<TextView>(
        R.id.searchHotel)
    ) {
      // One no-repeat handler serves two views, so it branches on the clicked view's id.
      when (it.id) {
        findViewById<ImageView>(R.id.iv_star_price_clear)?.id -> {
          clearStarPriceAction()
        }

        findViewById<TextView>(R.id.searchHotel)?.id -> {
          // Records the search with dates in YYYY_MM_DD form and the current city before opening
          // the search screen.
          ScDataAPIUtil.hotelMainSearchSensorsData(
              ScHotelMainSearchBean(appViewModel.hotelDateBean.value?.getStartDateString(
                  YYYY_MM_DD),
                  appViewModel.hotelDateBean.value?.getEndDateString(YYYY_MM_DD),
                  mViewModel.hotelRegionAll.value?.regionCode?.toLong(),
                  mViewModel.hotelRegionAll.value?.regionName,
                  mViewModel.hotelRegionAll.value?.regionAddress))

          "/hotel/HotelSearchActivity".navigation(this@HotelActivity,
              bundleOf("hotel_region_all" to mViewModel.hotelRegionAll.value,
                  "hotel_home_bean" to appViewModel.hotelDateBean.value))
        }

        else -> {}
      }
    }
    setOnclickNoRepeat(findViewById<ImageView>(R.id.ivClear)) {
      findViewById<TextView>(R.id.startSelectHotel).text = ""
      // Only the address is removed and the city stays; the region object is changed in place, not
      // reassigned, so no observer fires and the views are updated by hand.
      mViewModel.hotelRegionAll.value?.regionAddress = null
      saveHotelRegion(mViewModel.hotelRegionAll.value)
      findViewById<ImageView>(R.id.ivClear).gone()
    }
  }

  override fun onResume() {
    super.onResume()

    // Runs on every return to the screen, not only on the first.
    mViewModel.refreshData()
  }
}
