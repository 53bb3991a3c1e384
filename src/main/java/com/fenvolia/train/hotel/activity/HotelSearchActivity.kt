/*
 * Runs the hotel search results screen: the route extras build the view model's search request,
 * and the observers in createObserver turn region, date, keyword, star, result and advert
 * emissions into toolbar text and list updates. A change of region or dates resets the pager and
 * calls searchHotels. Results come back through searchResultLiveData to onHotelListLoaded, which
 * shows either the paged result list or an empty-state panel of removable filter chips.
 * Pull-to-refresh and load-more use the same pager, and loaded adverts go into a banner placed as
 * a header of the result list.
 */
package com.fenvolia.train.hotel.activity

import com.fenvolia.train.hotel.app.ext.*

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ViewUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.ext.MM_DD_
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.dividerLine
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.isIncrementPage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.setFlexBoxLayoutManager
import com.fenvolia.train.commonres.ext.setNbOnItemChildClickListener
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.hotel.response.HotelSearchListResponse
import com.fenvolia.train.commonservice.hotel.response.HotelTemplatesListResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelSearchDataItemAdapter
import com.fenvolia.train.hotel.adapter.HotelSearchEmptyItemAdapter
import com.fenvolia.train.hotel.adapter.HotelSearchMenuStatusEnum
import com.fenvolia.train.hotel.app.bean.HotelSearchEmptyItemData
import com.fenvolia.train.hotel.app.bean.HotelSearchMenuBean
import com.fenvolia.train.hotel.app.bean.HotelSearchOptStarBean
import com.fenvolia.train.hotel.app.widget.HotelBottomCouponPopView
import com.fenvolia.train.hotel.app.widget.HotelDateSelectedBottomView
import com.fenvolia.train.hotel.databinding.ActivityHotelSearchBinding
import com.fenvolia.train.hotel.viewmodel.HotelSearchViewModel
import com.youth.banner.Banner

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.Date

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity

import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/hotel/HotelSearchActivity")
class HotelSearchActivity :
    BaseActivityNew<HotelSearchViewModel, ActivityHotelSearchBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Region for the search. onCitySelected replaces it, and its regionAddress is cleared when the
     * screen opens from a template or when the keyword is cleared.
     */
    @Autowired(name = "hotel_region_all")
    @JvmField
    var hotelRegionAll: HotelRegionAll? = null

    /**
     * Dates from the launching screen, passed with the region to updateSearchRequest in initView.
     */
    @Autowired(name = "hotel_home_bean")
    @JvmField
    var hotelDateBean: HotelDateBean? = null

    /**
     * Non-null means the screen came from a template. initView then seeds either the star menu or
     * the filter menu from it and starts with an empty keyword.
     */
    @Autowired(name = "hotel_templates_list_response")
    @JvmField
    var templatesListResponse: HotelTemplatesListResponse? = null

    /**
     * Looked up by route path, not read from the intent, and handed to configBanner; it may be
     * null.
     */
    @Autowired(name = "/advert/service/IAdvertServiceImpl")
    @JvmField
    var advertService: IAdvertService? = null

    /**
     * Used by the check-in and check-out click handlers, so it must be assigned in initView before
     * those clicks can arrive.
     */
    private lateinit var dateSelectedBottomView: HotelDateSelectedBottomView
    private val dataItemAdapter by lazy { HotelSearchDataItemAdapter(arrayListOf()) }

    private val emptyItemAdapter by lazy { HotelSearchEmptyItemAdapter(arrayListOf()) }

    private val bottomCouponPopView by lazy { HotelBottomCouponPopView(this) }

    /**
     * Inflated against the result RecyclerView with attach set to false, so it gets list layout
     * params without being added; onAdvertLoaded adds it as a header.
     */
    private val bannerHeader by lazy {
        layoutInflater.inflate(
            R.layout.hotel_banner_header,
            mDatabind.rvHotelSearchContentList,
            false
        )
    }

    /**
     * SpanUtils.create() on a builder made with a TextView also sets that view's text. Both
     * toolbar date labels are therefore written here as a side effect, and only the check-out span
     * is returned.
     */
    private fun buildDateSpan(inTime: String, outTime: String): SpannableStringBuilder? {
        SpanUtils.with(mDatabind.publicToolbar.tvHotelSearchCheckIn)
            .append("住").append(inTime).setForegroundColor(R.color._007AFF.getColor()).create()
        return SpanUtils.with(mDatabind.publicToolbar.tvHotelSearchCheckOut).append("离").append(outTime)
            .setForegroundColor(R.color._007AFF.getColor()).create()
    }

    /**
     * Shows a real keyword in dark text with the clear button visible, unlike the grey placeholder
     * set in onSearchTextChanged.
     */
    private fun showSearchKeyword(s: String) {
        mDatabind.publicToolbar.tvHotelSearchKeyword.text(s)
        mDatabind.publicToolbar.tvHotelSearchKeyword.setTextColor(R.color._3C3C3C.getColor())
        mDatabind.publicToolbar.ivHotelSearchClear.visible()
    }

    /**
     * A null bean goes to saveStarPrice(null). Otherwise menu slot 2, the slot that
     * onMenuItemClick opens as the star pop, is replaced with the bean's label in the checked
     * state, and only that cell is redrawn.
     */
    private fun updateStarMenu(bean: HotelSearchOptStarBean?) {
        if (null == bean) {
            saveStarPrice(null)
        } else {
            with(mViewModel.menuAdapter) {
                data[2] =
                    HotelSearchMenuBean(
                        bean.showStr,
                        HotelSearchMenuStatusEnum.STATUS_CHECKED_HIDE.value
                    )
                notifyItemChanged(2)
            }
        }
    }

    /**
     * The empty panel is shown only when the data is empty and the response is page 1. An empty
     * later page goes to the else branch, appends nothing, and still updates the footer and the
     * pager.
     */
    private fun onHotelListLoaded(response: ApiResponse<ArrayList<HotelSearchListResponse>>) {
        showSuccessUi()
        mDatabind.refreshHotelSearchContentList.finishRefresh()
        mDatabind.refreshHotelSearchContentList.finishLoadMore()
        // A missing pageInfo counts as page 0, so such a response never shows the empty panel.
        if (CollectionUtils.isEmpty(response.data) && (response.pageInfo?.pageNum ?: 0) == 1) {
            //结果为空
            with(dataItemAdapter) {
                removeAllFooterView()
            }
            mDatabind.ivHotelGoTop.gone()
            mDatabind.refreshHotelSearchContentList.gone()
            mDatabind.clHotelSearchContentEmpty.visible()
            mDatabind.tvHsceMsg.text("在“${mDatabind.publicToolbar.tvHotelSearchCity.text}”没有找到符合条件的酒店")
            // Active filters are listed as chips, and the clear-all link is shown only when there
            // is at least one.
            emptyItemAdapter.setList(mViewModel.buildEmptyItems())
            mDatabind.tvHsceClearAll.visibleOrGone(mViewModel.buildEmptyItems().size > 0)
        } else {
            mDatabind.refreshHotelSearchContentList.visible()
            mDatabind.clHotelSearchContentEmpty.gone()
            // On page 1 the list and the end footer are replaced; later pages append, with null
            // data treated as an empty list.
            if (mViewModel.page.currentPage == 1) {
                with(dataItemAdapter) {
                    removeAllFooterView()
                    data.clear()
                    setList(response.data)
                }
            } else {
                dataItemAdapter.addData(response.data ?: arrayListOf())
            }
            dataItemAdapter.run {
                // Example: pageCount 3 with currentPage 3 adds the end-of-list footer. A null
                // pageInfo makes the comparison false, so the footers are removed.
                val isLastPage =
                    mViewModel.page.currentPage == response.pageInfo?.pageCount
                if (isLastPage) {
                    val view = ViewUtils.layoutId2View(R.layout.hotel_search_list_foot)
                    this.addFooterView(view)
                } else {
                    removeAllFooterView()
                }
            }
            // Advances the pager only after currentPage has been read above; moving this line
            // earlier would change both the page-1 check and the last-page check.
            mViewModel.page.isIncrementPage(response.pageInfo)
        }
    }

    /**
     * configBanner fills the banner inside the header view. Removing the header before adding it
     * keeps a single banner header when adverts arrive more than once.
     */
    private fun onAdvertLoaded(list: ArrayList<com.fenvolia.train.commonres.bean.advert.AdResponse>) {
        val banner = bannerHeader.findViewById<Banner<*, *>>(
            R.id.hotel_banner_search
        )
        mViewModel.configBanner(list, advertService, this, "酒店搜索结果列表页banner", banner, bottomCouponPopView)
        dataItemAdapter.removeHeaderView(bannerHeader)
        dataItemAdapter.addHeaderView(bannerHeader)
    }

    /**
     * Login results are forwarded only while the coupon popup is showing; otherwise they are
     * dropped.
     */
    private fun onLoginStatusChanged(loginSuccess: Boolean) {
        if (bottomCouponPopView.isShow) {
            bottomCouponPopView.loginSuccess(loginSuccess)
        }
    }

    /**
     * Handles a city sent on the event bus, including the repost from the clear-keyword button. It
     * writes code, keyTag and address into the request, with a blank address stored as null. The
     * LiveData writes then fire onRegionChanged, which searches, and onSearchTextChanged, which
     * updates the toolbar.
     */
    private fun onCitySelected(region: HotelRegionAll) {
        mViewModel.searchRequest?.regionCode = region.regionCode
        hotelRegionAll = region
        mViewModel.keyTag = region.keyTag
        mViewModel.searchRequest?.queryText =
            if (TextUtils.isEmpty(region.regionAddress)) null else region.regionAddress
        mViewModel.regionLiveData.value = hotelRegionAll
        mViewModel.queryLiveData.value = region.regionAddress
    }

    private fun onRegionChanged(all: HotelRegionAll) {
        // Filters, menu and query text are reset only when the shown city name differs from the
        // new region's name; the query text takes the new region's address, if any. The pager
        // reset and search below run on every region emission.
        if (mDatabind.publicToolbar.tvHotelSearchCity.text != all.regionName) {
            mViewModel.resetFilters()
            mViewModel.resetSort()
            mViewModel.searchRequest?.queryText =
                if (TextUtils.isEmpty(all.regionAddress)) null else all.regionAddress
            mDatabind.publicToolbar.tvHotelSearchCity.text(all.regionName)
        }
        mViewModel.page.reset()
        mViewModel.searchHotels(false)
    }

    /**
     * Null or empty text shows the grey placeholder and hides the clear button; any other text is
     * shown as a keyword.
     */
    private fun onSearchTextChanged(s: String?) {
        if (TextUtils.isEmpty(s)) {
            mDatabind.publicToolbar.tvHotelSearchKeyword.text("地点/地标/酒店名称")
            mDatabind.publicToolbar.tvHotelSearchKeyword.setTextColor(R.color.login_bt_code_un_enable.getColor())
            mDatabind.publicToolbar.ivHotelSearchClear?.gone()
        } else {
            showSearchKeyword(s ?: "")
        }
    }

    /**
     * View.setOnScrollChangeListener needs API 23, which is why this is marked for M.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun initResultList() {
        mDatabind.rvHotelSearchContentList.dividerLine(R.color.msg_view, 1, 15F, 15F)
        ViewUtils.layoutId2View(R.layout.hotel_search_list_head).findViewById<TextView>(R.id.tv_hotel_search_coupon_content)
            .run {
                SpanUtils.with(this)
                    .append("您有")
                    .append("100").setForegroundColor(R.color.text_fail.getColor())
                    .append("元红包待领取").create()
            }

        mDatabind.rvHotelSearchContentList.adapter = dataItemAdapter
        mDatabind.rvHotelSearchContentList.setOnScrollChangeListener { recyclerView, i, i1, i2, i3 ->
            val layoutManager = mDatabind.rvHotelSearchContentList.layoutManager as LinearLayoutManager
            // Header views take adapter positions, so position 2 counts the banner header whenever
            // it is present.
            if (layoutManager.findFirstVisibleItemPosition() >= 2) {
                mDatabind.ivHotelGoTop.visible()
            } else {
                mDatabind.ivHotelGoTop.gone()
            }
        }
        // Casts the tapped row to HotelSearchListResponse and passes it, with the shared app view
        // model, to openHotelInfo.
        dataItemAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HotelSearchListResponse
            mViewModel.openHotelInfo(item, appViewModel, this@HotelSearchActivity)
        }
    }

    /**
     * The chip list in the empty-state panel uses a flexbox layout, so the filter chips wrap
     * across lines.
     */
    private fun initEmptyList() {
        mDatabind.rvHsceList.setFlexBoxLayoutManager(this)
        mDatabind.rvHsceList.adapter = emptyItemAdapter
        emptyItemAdapter.addChildClickViewIds(R.id.iv_search_empty_item_clear)
        // A tapped chip is removed from the adapter and from the view model's filters. The
        // clear-all link is hidden once no chips remain.
        emptyItemAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HotelSearchEmptyItemData
            emptyItemAdapter.removeAt(position)
            emptyItemAdapter.notifyDataSetChanged()
            mViewModel.removeEmptyItem(item)
            if (CollectionUtils.isEmpty(emptyItemAdapter.data)) {
                mDatabind.tvHsceClearAll.gone()
            }
        }
        emptyItemAdapter.setNbOnItemChildClickListener { adapter, view, position ->

        }
    }

    private fun initMenu() {
        // Four columns give one cell per menu slot; onMenuItemClick maps positions 0 to 3 to their
        // pops.
        mDatabind.rvHotelSearchMenu.layoutManager = GridLayoutManager(this, 4)
        mDatabind.rvHotelSearchMenu.adapter = mViewModel.menuAdapter
        mViewModel.menuAdapter.setOnItemClickListener { adapter, view, position ->
            onMenuItemClick(adapter, view, position)
        }
    }

    private fun onMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as HotelSearchMenuBean
        // Positions outside 0 to 3 do nothing. The place pop receives the current hotelRegionAll,
        // which may be null.
        when (position) {
            0 -> mViewModel.showComplexPop(this, mDatabind.rvHotelSearchMenu, bean)

            1 -> mViewModel.showPlacePop(this, mDatabind.rvHotelSearchMenu, hotelRegionAll)

            2 -> mViewModel.showStarPop(this, mDatabind.rvHotelSearchMenu)

            3 -> mViewModel.showFilterPop(this, mDatabind.rvHotelSearchMenu)
        }
    }

    /**
     * Uses MM_DD_ for the toolbar labels and YYYY_MM_DD for the request. It then restarts paging
     * and searches. It runs on every hotelDateBean emission, including the value that LiveData
     * delivers when observation starts.
     */
    private fun onDateRangeChanged(date: Date, date1: Date) {
        val formatStart = TimeUtils.date2String(date, MM_DD_)
        val formatEnd = TimeUtils.date2String(date1, MM_DD_)
        buildDateSpan(formatStart, formatEnd)

        mViewModel.searchRequest?.arrivalDate =
            TimeUtils.date2String(date, YYYY_MM_DD)
        mViewModel.searchRequest?.departureDate =
            TimeUtils.date2String(date1, YYYY_MM_DD)

        mViewModel.page.reset()
        mViewModel.searchHotels()
    }



    override fun layoutId(): Int {
        return R.layout.activity_hotel_search
    }

    /**
     * Every observer is bound to this activity's lifecycle, so emissions after destruction are not
     * delivered.
     */
    override fun createObserver() {
        eventViewModel.loginSuccess.observe(this) { loginSuccess ->
            onLoginStatusChanged(loginSuccess)
        }
        // The clear-keyword button posts to this same key, so clearing the keyword runs
        // onCitySelected again with the address removed.
        LiveEventBus.get<HotelRegionAll>("event_hotel_selected_city").observe(this) { region ->
            onCitySelected(region)
        }
        mViewModel.regionLiveData.observe(this) { all ->
            onRegionChanged(all)
        }
        appViewModel.hotelDateBean.observe(this) { bean ->
            onDateBeanChanged(bean)
        }
        mViewModel.queryLiveData.observe(this) { s ->
            onSearchTextChanged(s)
        }
        mViewModel.starLiveData.observe(this) { bean ->
            updateStarMenu(bean)
        }
        mViewModel.searchResultLiveData.observe(this) { response ->
            onHotelListLoaded(response)
        }
        mViewModel.adLiveData.observe(this) { list ->
            onAdvertLoaded(list)
        }
    }

    private fun onDateBeanChanged(bean: HotelDateBean) {
        onDateRangeChanged(bean.start, bean.end)
    }

    /**
     * Order: request the ad banner, build the request from the extras, seed the star or filter
     * menu, create the date popup, set up the lists, then push the query and region values. Those
     * values drive the first search through onRegionChanged.
     */
    override fun initView(savedInstanceState: Bundle?) {

        mViewModel.requestAdBanner("4")

        //判断是否来自模板
        mViewModel.updateSearchRequest(hotelRegionAll, hotelDateBean, templatesListResponse != null)

        //判断是否来自模板列表
        if (templatesListResponse == null) {
            // Without a template, the saved star choice is restored after normalizeStarBean
            // processes it.
            mViewModel.starLiveData.value =
                mViewModel.normalizeStarBean(getSavedStarPrice())
        } else {
            templatesListResponse?.apply {
                // Type 2 seeds the star menu from starType; any other type appends filterType to
                // filterList and refreshes the filter menu. A null sub-object seeds nothing.
                if (this.type == 2) {
                    this.starType?.let {
                        mViewModel.starLiveData.value =
                            HotelSearchOptStarBean(
                                optList = arrayListOf(it.starName ?: ""),
                                showStr = it.starName ?: "",
                            )
                    }
                } else {
                    this.filterType?.let {
                        mViewModel.filterList.add(it)
                        mViewModel.updateFilterMenu(mViewModel.filterList)
                    }
                }
            }
            // Template searches drop the region address so that the keyword starts empty.
            hotelRegionAll?.regionAddress = null
        }


        // With no shared date bean, the popup opens on today through tomorrow.
        val start = appViewModel.hotelDateBean.value?.start ?: Date()

        val end = appViewModel.hotelDateBean.value?.end ?: DateUtil.tomorrow()
        dateSelectedBottomView = HotelDateSelectedBottomView(this, start, end)

        initMenu()

        initResultList()

        initEmptyList()

        // A picked range is published to the app-wide date LiveData. Its observer then calls
        // onDateRangeChanged, which updates the labels and searches.
        dateSelectedBottomView.dateSelectAction = { start, end, diffDay ->
            appViewModel.hotelDateBean.value =
                HotelDateBean(start, end, diffDay, true)
        }

        mViewModel.searchRequest?.apply {
            mDatabind.publicToolbar.tvHotelSearchCity.text(this.regionName)
            if (templatesListResponse != null) {
                mViewModel.queryLiveData.value = null
                hotelRegionAll?.regionAddress = null
            } else {
                mViewModel.queryLiveData.value = this.queryText
            }
            // The region is emitted with only its code and name. onRegionChanged compares that
            // name with the city text set at 391, then resets the pager and searches.
            mViewModel.regionLiveData.value = HotelRegionAll(
                this.regionCode,
                this.regionName
            )
            // A missing arrival date falls back to the current time string; the departure date is
            // passed as it is.
            buildDateSpan(
                mViewModel.formatDateMd(this.arrivalDate ?: TimeUtils.getNowString()),
                mViewModel.formatDateMd(
                    this.departureDate
                )
            )
        }

        // Pull-to-refresh and load-more are routed to onRefresh and onLoadMore below.
        mDatabind.refreshHotelSearchContentList.setOnRefreshLoadMoreListener(this)
    }

    override fun getLoadingView(): View {
        return mDatabind.refreshHotelSearchContentList
    }

    override fun onBindViewClick() {
        // Widens the small toolbar targets by 20 so they are easier to tap.
        ClickUtils.expandClickArea(mDatabind.publicToolbar.ivHotelSearchClear, 20)
        ClickUtils.expandClickArea(mDatabind.publicToolbar.tvHotelSearchCheckIn, 20)
        ClickUtils.expandClickArea(mDatabind.publicToolbar.tvHotelSearchCheckOut, 20)
        setOnclickNoRepeat(
            mDatabind.publicToolbar.ivHotelSearchBack,
            mDatabind.publicToolbar.tvHotelSearchCity,
            mDatabind.publicToolbar.tvHotelSearchCheckIn,
            mDatabind.publicToolbar.tvHotelSearchCheckOut,
            mDatabind.publicToolbar.clHotelSearchKeyword,
            mDatabind.publicToolbar.tvHotelSearchKeyword,
            mDatabind.tvHsceClearAll,
            mDatabind.publicToolbar.ivHotelSearchClear,
            mDatabind.ivHotelGoTop
        ) {
            when (it.id) {
                mDatabind.publicToolbar.ivHotelSearchBack.id -> {
                    finish()
                }

                mDatabind.publicToolbar.tvHotelSearchCity.id -> {
                    "/hotel/HotelSelectedCityActivity".navigation(this@HotelSearchActivity)
                }

                // Both date labels open the same range popup.
                mDatabind.publicToolbar.tvHotelSearchCheckIn.id, mDatabind.publicToolbar.tvHotelSearchCheckOut.id -> {
                    dateSelectedBottomView.showPopupView(this@HotelSearchActivity)
                        .toggle()
                }

                // Passes the current region to the keyword screen, or null if there is none.
                mDatabind.publicToolbar.clHotelSearchKeyword.id, mDatabind.publicToolbar.tvHotelSearchKeyword.id -> {
                    "/hotel/HotelSearchKeywordActivity".navigation(
                        this@HotelSearchActivity,
                        bundleOf(
                            "key_hotel_keyword_bean_bundle" to (hotelRegionAll)
                        )
                    )
                }

                // Clear-all empties the chips, resets the view model's filters, and starts a new
                // search from the first page.
                mDatabind.tvHsceClearAll.id -> {
                    emptyItemAdapter.data.clear()
                    emptyItemAdapter.notifyDataSetChanged()
                    mViewModel.resetFilters()
                    mViewModel.page.reset()
                    mViewModel.searchHotels()
                }

                // Resets the keyword in the toolbar, the query LiveData, the request and the
                // region address. It then reposts the region so that onCitySelected and
                // onRegionChanged run a new search with no address.
                mDatabind.publicToolbar.ivHotelSearchClear.id -> {//删除搜索框内容
                    mDatabind.publicToolbar.tvHotelSearchKeyword.text("地点/地标/酒店名称")
                    mDatabind.publicToolbar.tvHotelSearchKeyword.setTextColor(R.color.login_bt_code_un_enable.getColor())
                    mDatabind.publicToolbar.ivHotelSearchClear?.gone()
                    mViewModel.queryLiveData.value = null
                    mViewModel.searchRequest?.queryText = null
                    hotelRegionAll?.regionAddress = null
                    LiveEventBus.get<HotelRegionAll>("event_hotel_selected_city").post(hotelRegionAll)
                }

                mDatabind.ivHotelGoTop.id -> {
                    // Jumps without animation; the scroll listener then hides the go-top button
                    // because the first visible position drops below 2.
                    mDatabind.rvHotelSearchContentList.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Removes the end footer and restarts from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        with(dataItemAdapter) {
            removeAllFooterView()
        }

        mViewModel.page.reset()
        mViewModel.searchHotels(false)
    }

    /**
     * When the pager is already on the last page, the spinner is stopped without a request.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (!mViewModel.page.isLastPage) {
            mViewModel.searchHotels(false)
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Only the hotel list request stops the refresh and load-more spinners and switches to the
     * error UI; other request codes get just the base handling.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        when (loadStatus.requestCode) {
            "/hotel/v1/base_data/hotelList/%s/%s" -> {
                mDatabind.refreshHotelSearchContentList.finishRefresh()
                mDatabind.refreshHotelSearchContentList.finishLoadMore()
                showErrorUi()
            }
        }
    }

    /**
     * Retries without resetting the pager, so the current page is requested again with the default
     * searchHotels argument.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.searchHotels()
    }
}
