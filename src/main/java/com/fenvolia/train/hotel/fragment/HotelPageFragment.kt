/*
 * Hotel home screen that turns a passed-in HotelHomeBean, the app-wide date range and a stored
 * region into UI state. It renders dates, city, address, star/price filter, template grid, banners
 * and a coupon popup from observers on LiveData in HotelViewModel, the shared appViewModel and
 * LiveBus. Click handlers mostly write back into those same LiveData values (region, starOptions,
 * hotelDateBean, count), so the observers redraw the screen rather than the handlers touching
 * views. Search and template taps open the search screen with the current region and date bean
 * bundled in. Because LiveData replays its latest value to a new observer, values seeded in
 * initView still reach the observers.
 */
package com.fenvolia.train.hotel.fragment

import com.fenvolia.train.hotel.app.ext.*

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import bus.LiveBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.commonres.app.EventKey
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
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
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.TemplatesAdapter
import com.fenvolia.train.hotel.app.widget.HotelDateSelectedBottomView
import com.fenvolia.train.hotel.app.widget.search.HotelSearchStar4MainPop
import com.fenvolia.train.hotel.app.widget.view.HotelCenterCouponH5View
import com.fenvolia.train.hotel.databinding.ActivityHotelBinding
import com.fenvolia.train.hotel.viewmodel.HotelNewViewMode
import com.fenvolia.train.hotel.viewmodel.HotelViewModel
import dateformat.HotelDateFormatter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import java.util.Date

/**
 * Registers the fragment under this ARouter path so it can be created by route.
 */
@Route(path = "/hotel/HOTEL_PAGE_FRAGMENT")
class HotelPageFragment : BaseFragmentNew<HotelViewModel, ActivityHotelBinding>() {

    /**
     * Filled by ARouter injection by service name; it is passed unchanged into startWebChain when
     * a banner is clicked.
     */
    @JvmField
    @Autowired(name = "/udsk//service/UDeskImpl")
    var udeskService: IUDesk? = null

    /**
     * Scoped to the host activity, so the coupon count loaded through newViewModel is shared with
     * the activity's other users of HotelNewViewMode.
     */
    private val viewModelLazy = activityViewModels<HotelNewViewMode>()
    /**
     * Set from the "hotel_home_bean" argument in initView; setHotelHomeBean replaces it later
     * without re-deriving the date or the region.
     */
    private var hotelHomeBean: HotelHomeBean? = null
    /**
     * Built once, on first access. It takes the date range in appViewModel at that moment, or
     * today and tomorrow if none is set yet, so later date changes do not re-seed its initial
     * range.
     */
    private val dateSelectedBottomViewLazy = lazy {
        HotelDateSelectedBottomView(
            requireContext(),
            appViewModel.hotelDateBean.value?.start ?: Date(),
            appViewModel.hotelDateBean.value?.end ?: DateUtil.tomorrow(),
        )
    }

    @JvmField
    @Autowired(name = "/advert/service/IAdvertServiceImpl")
    var advertService: IAdvertService? = null

    @JvmField
    @Autowired(name = "/home/service/HomeServiceImpl")
    var homeService: IHomeService? = null

    /**
     * Starts empty; the templates observer fills it after loadTemplatesAndInfos returns.
     */
    private val templatesAdapterLazy = lazy { TemplatesAdapter(arrayListOf()) }

    override fun layoutId(): Int = R.layout.activity_hotel

    override fun initView(savedInstanceState: Bundle?) {
        hotelHomeBean = arguments?.getParcelable("hotel_home_bean")
        // postValue dispatches on the main loop later, so the dates observer sees the resolved
        // date after this method returns, not during it.
        appViewModel.hotelDateBean.postValue(mViewModel.resolveHotelDate(hotelHomeBean))
        // The region from the arguments wins; getHotelRegion is only the fallback when the bean or
        // its region is null.
        mViewModel.region.value = hotelHomeBean?.hotelRegionAll ?: getHotelRegion()
        mDatabind.toolbar.publicToolbar.initWhite(ToolbarWhite())
        initTemplates()
    }

    override fun createObserver() {
        mDatabind.run {
            // After a login, coupon info is reloaded only if an activity id is still pending;
            // couponInfo's observer clears that id once coupons arrive.
            eventViewModel.loginSuccess.observe(this@HotelPageFragment) {
                mViewModel.activityInfo.value?.activityId?.let {
                    mViewModel.loadHotelCouponInfo(it)
                }
            }
            appViewModel.hotelDateBean.observe(this@HotelPageFragment) {
                // Indices 0, 1, 3 and 4 of the formatted list are used; the night count text is
                // built here instead. runCatching swallows any exception, such as a shorter list,
                // and leaves the fields set before it filled.
                val list = HotelDateFormatter.formatDateTexts(it.start, it.end, it.count, "共")
                runCatching {
                    inTime.text(list[0])
                    outTime.text(list[1])
                    timeCount.text("共 ${it.count} 晚")
                    inDesc.text(list[3])
                    outDesc.text(list[4])
                }
            }

            // A null address shows an empty search box and hides the clear button, so clearing is
            // offered only when an address exists.
            mViewModel.region.observe(this@HotelPageFragment) {
                hotelCity.text(it.regionName)
                startSelectHotel.setText(it.regionAddress ?: "")
                ivClear.visibleOrGone(it.regionAddress.isNotEmpty())
            }

            // Setting starOptions to null goes through its observer, which calls resetStarFilter
            // and so also clears the saved star price.
            LiveBus.get<Int>(EventKey.EVENT_CLEAR_PRICE)
                .observe(this@HotelPageFragment) {
                    mViewModel.starOptions.value = null
                }

            // A region posted on this key replaces the whole region, which re-runs the region
            // observer above.
            LiveBus.get<HotelRegionAll>("event_hotel_selected_city")
                .observe(this@HotelPageFragment) {
                    mViewModel.region.value = it
                }

            // A null list leaves the adapter's previous items in place; the grid's visibility is
            // decided separately from the same value.
            mViewModel.templates.observe(this@HotelPageFragment) {
                it?.let {
                    templatesAdapter.setList(it)
                }
                recyclerViewTemplates.visibleOrGone(it.isNotEmptyList())
            }

            // locateHotel gets true only when count is 0. The location button and request code
            // 1101 set count to 0 to start a locate.
            mViewModel.count.observe(this@HotelPageFragment) {
                mViewModel.locateHotel(requireActivity(), it == 0)
            }

            mViewModel.ads.observe(this@HotelPageFragment) {
                // singleOrNull gives null when no ad, or more than one ad, has the type. So two
                // type-9 ads hide the top banner just as none would.
                val topBanner = it.singleOrNull { item -> item.type == 9 }
                val midBanner = it.singleOrNull { item -> item.type == 8 }
                if (topBanner.isNotEmptyObj()) {
                    hotelBanner?.visible()
                    // On a click the callback logs a sensors event, reports the click by ad id,
                    // and opens jumpUrl through the web chain only when the ad has one.
                    advertService?.initBanner(
                        this@HotelPageFragment,
                        hotelBanner,
                        topBanner,
                        "酒店首页信息条 banner",
                        "信息条Banner"
                    ) { ad, position ->
                        ScBannerClickBean().apply {
                            banner_belong_area = "信息条Banner"
                            // Positions are zero-based, so the first banner (position 0) is
                            // reported as rank 1.
                            banner_rank = position + 1
                            page_type = "酒店首页"
                            banner_name = BannerUtil.getBannerType(ad.bizType.orEmpty())
                            banner_id = ad.id
                            city_id = mViewModel.region.value?.regionCode?.toLong()
                            city_name = mViewModel.region.value?.regionName
                            activity_name = ad.bizName ?: ""
                            activity_id = ad.bizId ?: 0
                            url = ad.jumpUrl
                            ScDataAPIUtil.bannerSensorsData(this)
                        }

                        advertService?.onClickBanner(mViewModel, ad.id)

                        ad.jumpUrl?.let { url ->
                            homeService?.startWebChain(
                                requireActivity(), appViewModel, url,
                                udesk = udeskService
                            ) {
                            }
                        }
                    }
                } else {
                    hotelBanner?.gone()
                }

                if (midBanner.isNotEmptyObj()) {
                    // Same click flow as the top banner, but with the carousel's area labels. Here
                    // the view is made visible after initBanner instead of before.
                    advertService?.initBanner(
                        this@HotelPageFragment,
                        bannerCash,
                        midBanner,
                        "酒店首页轮播 banner",
                        "轮播banner"
                    ) { ad, position ->
                        ScBannerClickBean().apply {
                            banner_belong_area = "轮播Banner"
                            banner_rank = position + 1
                            page_type = "酒店首页"
                            banner_name = BannerUtil.getBannerType(ad.bizType.orEmpty())
                            banner_id = ad.id
                            city_id = mViewModel.region.value?.regionCode?.toLong()
                            city_name = mViewModel.region.value?.regionName
                            activity_name = ad.bizName ?: ""
                            activity_id = ad.bizId ?: 0
                            url = ad.jumpUrl
                            ScDataAPIUtil.bannerSensorsData(this)
                        }

                        advertService?.onClickBanner(mViewModel, ad.id)

                        ad.jumpUrl?.let { url ->
                            homeService?.startWebChain(
                                requireActivity(), appViewModel, url,
                                udesk = udeskService
                            ) {
                            }
                        }
                    }
                    bannerCash?.visible()
                } else {
                    bannerCash?.gone()
                }
            }

            // A null value also clears the saved star price. A non-null value only updates the
            // label and clear icon; nothing is saved here.
            mViewModel.starOptions.observe(this@HotelPageFragment) {
                if (it == null) {
                    resetStarFilter()
                } else {
                    tvStarPriceContent?.text(it.showStr)
                    ivStarPriceClear?.visible()
                }
            }
            mViewModel.activityInfo.observe(this@HotelPageFragment) {
                // The coupon popup opens only for an activity with an id; activityInfo values
                // without one are ignored.
                if (it.activityId != null) {
                    couponH5View.activityInfoResponse = it
                    couponH5View.showPopupView(requireContext()).toggle()
                }
            }

            mViewModel.couponInfo.observe(this@HotelPageFragment) {
                // The id is cleared in place, without a new LiveData value, so a later login no
                // longer reloads this coupon info.
                mViewModel.activityInfo.value?.activityId = null
                // The coupon count is refreshed through the activity-scoped view model once the
                // coupon info is in.
                mViewModel.loadCouponCount(newViewModel)
            }
        }
    }

    /**
     * Clears the saved price first, then the label and clear icon that the starOptions observer
     * would otherwise leave showing.
     */
    private fun resetStarFilter() {
        saveStarPrice(null)
        mDatabind.tvStarPriceContent?.text("")
        mDatabind.ivStarPriceClear?.gone()
    }

    /**
     * Created lazily on first use. Its callback reloads coupon info for the id the view passes
     * back.
     */
    private val couponH5View by lazy { HotelCenterCouponH5View(requireContext()) { mViewModel.loadHotelCouponInfo(it) } }

    override fun onResume() {
        super.onResume()
        // Activity info and the coupon count are fetched again on every resume, but only for a
        // logged-in user.
        if (isLogin()) {
            mViewModel.loadActivityInfo()
            mViewModel.loadCouponCount(newViewModel)
        }
    }

    override fun onBindViewClick() {
        // A confirmed pick replaces the shared date bean, and the dates observer then redraws the
        // check-in and check-out fields.
        getDateSelectedBottomView().apply { dateSelectAction = { start, end, count -> appViewModel.hotelDateBean.value = HotelDateBean(start, end, count, true) } }
        // Enlarges the touch area of the small night-count text and icon by 40 on each side.
        ClickUtils.expandClickArea(mDatabind.timeCount, 40)
        ClickUtils.expandClickArea(mDatabind.iv9, 40)

        mDatabind.run {
            // One shared handler serves all these views and dispatches on the clicked view's id.
            setOnclickNoRepeat(
                hotelCity,
                tvLocation,
                inTime,
                inDesc,
                outTime,
                outDesc,
                clTag,
                searchHotel,
                ivClear,
                clTagPrice,
                ivStarPriceClear,
                timeCount,
                iv9,
            ) {
                when (it.id) {
                    ivClear.id -> {
                        startSelectHotel.setText("")
                        // The address is cleared inside the existing region object, which emits
                        // nothing. That is why the text box and clear button are updated by hand
                        // here and the region is saved explicitly.
                        mViewModel.region.value?.regionAddress = null
                        saveHotelRegion(mViewModel.region.value)
                        ivClear.gone()
                    }
                    hotelCity.id -> {
                        //选择酒店所在城市
                        "/hotel/HotelSelectedCityActivity".navigation(requireContext())
                    }

                    // With location enabled, count 0 starts a locate through the count observer.
                    // Otherwise GPS settings open, and request code 1101 in onActivityResult
                    // repeats the same check.
                    tvLocation.id -> {
                        //当前地址
                        if (LocationUtils.isLocationEnabled()){
                            mViewModel.count.value=0
                        }else{
                            LocationUtils.openGpsSettings(requireActivity())
                        }
                    }

                    // Every date-related view toggles the same lazily built picker.
                    inTime.id, inDesc.id, outTime.id, outDesc.id, timeCount.id, iv9.id -> {
                        getDateSelectedBottomView().showPopupView(requireContext()).toggle()
                    }

                    clTag.id -> {
                        //搜索关键词
                        "/hotel/HotelSearchKeywordActivity".navigation(
                            requireContext(),
                            bundleOf("key_hotel_keyword_bean_bundle" to mViewModel.region.value)
                        )
                    }

                    clTagPrice.id -> {
                        // The popup starts from the current filter; its reset callback clears it
                        // and its confirm callback stores the new options, and both go through the
                        // starOptions observer.
                        HotelSearchStar4MainPop(
                            requireContext(),
                            mViewModel.starOptions.value,
                            { mViewModel.starOptions.value = null },
                            {
                                mViewModel.starOptions.value = it
                            }
                        ).showPopupView(requireContext()).toggle()

                    }

                    ivStarPriceClear.id -> {
                        mViewModel.starOptions.value = null
                    }

                    searchHotel.id -> {
                        // The sensors event logs the dates as YYYY_MM_DD strings with the region
                        // code, name and address before navigating.
                        ScDataAPIUtil.hotelMainSearchSensorsData(
                            ScHotelMainSearchBean(
                                appViewModel.hotelDateBean.value?.getStartDateString(YYYY_MM_DD),
                                appViewModel.hotelDateBean.value?.getEndDateString(YYYY_MM_DD),
                                mViewModel.region.value?.regionCode?.toLong(),
                                mViewModel.region.value?.regionName,
                                mViewModel.region.value?.regionAddress
                            )
                        )
                        //搜索酒店
                        "/hotel/HotelSearchActivity".navigation(
                            requireContext(),
                            bundleOf(
                                "hotel_region_all" to mViewModel.region.value,
                                "hotel_home_bean" to appViewModel.hotelDateBean.value
                            )
                        )
                    }
                }
            }
        }
    }

    private val newViewModel
        get() = viewModelLazy.value
    private val templatesAdapter
        get() = templatesAdapterLazy.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: $requestCode ---$resultCode")
        when (requestCode) {
            // Only request code 1101 is handled; if location is now enabled, count goes to 0 and a
            // locate starts.
            1101 ->if (LocationUtils.isLocationEnabled()) mViewModel.count.value = 0
        }
    }

    private fun initTemplates() {
        // The load is started before the list is attached; the templates observer fills the
        // adapter whenever the data arrives.
        mViewModel.loadTemplatesAndInfos()
        // A three-column grid.
        mDatabind.recyclerViewTemplates.init(
            GridLayoutManager(
                requireContext(),
                3
            ),
            templatesAdapter
        )
        // 7dp transparent spacing between template items
        requireContext().dividerBuilder()
            .size(7, 1)
            .colorRes(R.color.transparent)
            .build()
            .addTo(mDatabind.recyclerViewTemplates)

        // Each tap opens the search screen with the region, the date bean and the tapped template
        // item.
        templatesAdapter.setNbOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as HotelTemplatesListResponse
            "/hotel/HotelSearchActivity".navigation(
                requireContext(),
                bundleOf(
                    "hotel_region_all" to mViewModel.region.value,
                    "hotel_home_bean" to appViewModel.hotelDateBean.value,
                    "hotel_templates_list_response" to item
                )
            )
        }
    }

    companion object Factory {
        /**
         * Both arguments have defaults, so newInstance() yields a fragment whose initView falls
         * back to the stored region.
         */
        fun newInstance(hotelHomeBean: HotelHomeBean? = null, type: Int = 0) =
            HotelPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("hotel_home_bean", hotelHomeBean)
                    putInt("hotel_type_tag", type)
                }
            }
    }

    private fun getDateSelectedBottomView() = dateSelectedBottomViewLazy.value

    fun getHotelHomeBean(): HotelHomeBean? {
        return hotelHomeBean
    }

    /**
     * This only swaps the field; the date and region already derived in initView stay as they are.
     */
    fun setHotelHomeBean(hotelHomeBean: HotelHomeBean?) {
        this.hotelHomeBean = hotelHomeBean
    }
}
