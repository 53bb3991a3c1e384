/*
 * Holds the state behind a hotel search results screen: a four-slot menu bar (sort, place,
 * price/star, filter), the selection each slot's popup produces, and the request sent to the
 * server. Each popup callback stores its selection in a field or LiveData, rewrites its menu
 * slot's label and status, resets page and calls searchHotels. searchHotels folds all selections
 * into searchRequest through buildSearchRequest, reports the terms and fires the request.
 * buildEmptyItems turns the active selections into typed chips, and removeEmptyItem undoes one
 * chip and searches again. Menu slots are addressed by fixed index 0 to 3, so the order of
 * menuItems must not change.
 */
package com.fenvolia.train.hotel.viewmodel

import com.fenvolia.train.hotel.app.ext.*

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.bean.HotelSearchFilterResponse
import com.fenvolia.train.commonres.bean.Page
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.event.AppViewModel
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonsdk.sensors.ScHotelSearchTermBean
import com.fenvolia.train.commonsdk.utils.DateUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.hotel.request.HotSearchListFilter
import com.fenvolia.train.commonservice.hotel.request.HotelInfoRequest
import com.fenvolia.train.commonservice.hotel.request.HotelNearbyRequest
import com.fenvolia.train.commonservice.hotel.request.HotelPosition
import com.fenvolia.train.commonservice.hotel.request.HotelSearchListRequest
import com.fenvolia.train.commonservice.hotel.response.HotelNearbyResponse
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.hotel.response.HotelSearchListResponse
import com.fenvolia.train.hotel.adapter.HotelSearchMenuAdapter
import com.fenvolia.train.hotel.adapter.HotelSearchMenuStatusEnum
import com.fenvolia.train.hotel.app.bean.HotelSearchEmptyItemData
import com.fenvolia.train.hotel.app.bean.HotelSearchMenuBean
import com.fenvolia.train.hotel.app.bean.HotelSearchMenuComplexBean
import com.fenvolia.train.hotel.app.bean.HotelSearchOptPlaceBean
import com.fenvolia.train.hotel.app.bean.HotelSearchOptStarBean
import com.fenvolia.train.hotel.app.widget.HotelBottomCouponPopView
import com.fenvolia.train.hotel.app.widget.search.HotelSearchMenuComplexPop
import com.fenvolia.train.hotel.app.widget.search.HotelSearchMenuFilterPop
import com.fenvolia.train.hotel.app.widget.search.HotelSearchMenuPlacePop
import com.fenvolia.train.hotel.app.widget.search.HotelSearchStar4ListPop
import com.youth.banner.Banner
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class HotelSearchViewModel : BaseViewModel() {
    /**
     * Paging state shared with the list request; every new selection calls page.reset() before
     * searching, so results restart from the first page.
     */
    val page by lazy { Page() }
    /**
     * Menu slots by index: 0 sort, 1 place, 2 price/star, 3 filter. Each default label doubles as
     * a marker: code compares a slot's current label with its default to decide whether the slot
     * counts as unselected.
     */
    private val menuItems = arrayListOf(
        HotelSearchMenuBean("综合排序", 0),
        HotelSearchMenuBean("位置距离", 0),
        HotelSearchMenuBean("价格/星级", 0),
        HotelSearchMenuBean("筛选", 0)
    )
    /**
     * Copied from the chosen region in updateSearchRequest and sent only with the search-term
     * report in searchHotels.
     */
    var keyTag: String? = null
    /**
     * Reused across searches and mutated in place by updateSearchRequest and buildSearchRequest;
     * if it is null, searchHotels sends a fresh empty request.
     */
    var searchRequest: HotelSearchListRequest? = HotelSearchListRequest()

    /**
     * Last place picked in the place popup. It is null when nothing is picked, and
     * buildSearchRequest uses it to choose between a position and a location filter.
     */
    private var selectedPlace: HotelSearchOptPlaceBean? = null

    val menuAdapter by lazy { HotelSearchMenuAdapter(menuItems) }
    /**
     * Current sort choice. Its label feeds slot 0 and its desc becomes the request's sort field.
     */
    private var sortBean = HotelSearchMenuComplexBean("综合排序", "Default", 0)

    /**
     * Three-level filter tree from the filter popup. Only third-level entries are real selections,
     * and delFilterData prunes the levels above them when they become empty.
     */
    var filterList = ArrayList<HotelSearchFilterResponse>()

    /**
     * Price bounds plus star options. Null means no price/star condition, and removeEmptyItem sets
     * it back to null once min, max and optList are all empty.
     */
    var starLiveData: MutableLiveData<HotelSearchOptStarBean> = MutableLiveData()
    var regionLiveData: MutableLiveData<HotelRegionAll> = MutableLiveData()
    var queryLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Cached text of the last star and price selection, written by showStarPop and buildPriceLabel
     * and only read for the search-term report.
     */
    private var starText = ""
    private var priceText = ""
    val searchResultLiveData = MutableLiveData<ApiResponse<ArrayList<HotelSearchListResponse>>>()

    val adLiveData = MutableLiveData<ArrayList<AdResponse>>()
    val nearbyLiveData: MutableLiveData<HotelNearbyResponse> = MutableLiveData()
    /**
     * Builds the request first, because buildSearchRequest mutates searchRequest and the report
     * below reads params from it. Slots 1 and 3 are reported only when their label differs from
     * the default, while slot 0's label is always sent. isRefresh is handed on to
     * SearchListRequestConfig together with this view model and params.
     */
    fun searchHotels(isRefresh: Boolean = true) {
        val req = buildSearchRequest()
        val params = req ?: HotelSearchListRequest()
        ScDataAPIUtil.hotelSearchTerm(
            ScHotelSearchTermBean(
                keyTag,
                params.arrivalDate,
                params.departureDate,
                regionLiveData.value?.regionCode,
                regionLiveData.value?.regionName,
                params.queryText,
                menuAdapter.data[0].label,
                if ("位置距离" != menuAdapter.data[1].label) menuAdapter.data[1].label else null,
                starText,
                priceText,
                if ("筛选" != menuAdapter.data[3].label) menuAdapter.data[3].label else null
            )
        )
        rxHttpRequestNew {
            SearchListRequestConfig(isRefresh, this@HotelSearchViewModel, params).invoke(this)
        }
    }

    /**
     * Turns the active selections into removable chips, tagged 0 for place, 1 for price or star
     * option and 2 for filter; removeEmptyItem relies on these type codes.
     */
    fun buildEmptyItems(): ArrayList<HotelSearchEmptyItemData> {
        val data = arrayListOf<HotelSearchEmptyItemData>()
        // The place chip shows the most specific text, rightStr if present, else middleStr.
        selectedPlace?.let {
            data.add(
                HotelSearchEmptyItemData(
                    it.rightStr ?: it.middleStr,
                    0
                )
            )
        }
        // A null min never matches the == 0f tests, so a bean with both bounds null yields no
        // price chip. Example: after setPriceRange(300, 1050), min is 300 and max is null; the
        // fourth branch matches because a null max counts as 0 < 1050, and the run block adds
        // "¥300以上".
        starLiveData.value?.let {
            when {
                it.min?.toFloat() == 0f && it.max?.toFloat() == 1050f -> {
                }

                (it.min?.toFloat()
                    ?: 0f) > 0f && it.max?.toFloat() == 1050f -> data.add(
                    HotelSearchEmptyItemData(
                        "¥" + it.min.toString() + "以上",
                        1
                    )
                )

                it.min?.toFloat() == 0f && (it.max?.toFloat()
                    ?: 0f) < 1050f -> data.add(
                    HotelSearchEmptyItemData(
                        "¥" + it.min.toString() + "-" + it.max,
                        1
                    )
                )

                (it.min?.toFloat() ?: 0f) > 0f && (it.max?.toFloat()
                    ?: 0f) < 1050f -> it.max?.let { _ ->
                    data.add(
                        HotelSearchEmptyItemData(
                            "¥" + it.min.toString() + "-" + it.max,
                            1
                        )
                    )
                } ?: run {
                    data.add(HotelSearchEmptyItemData("¥" + it.min.toString() + "以上", 1))
                }
            }
            // Each star option becomes its own type-1 chip, in addition to any price chip.
            it.optList?.forEach { str -> data.add(HotelSearchEmptyItemData(str, 1)) }
        }
        // Filter chips use the named variant, because the request variant has no display names.
        buildFilterRequests()?.let { requests ->
            val strs = requests.map { r -> r.str }
            strs.forEach { s -> data.add(HotelSearchEmptyItemData(s, 2)) }
        }
        return data
    }

    /**
     * Gated to API 24 because Collection.removeIf is used here and in delFilterData.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun removeEmptyItem(data: HotelSearchEmptyItemData) {
        when (data.type) {
            0 -> {
                selectedPlace = null
                menuAdapter.data[1] =
                    HotelSearchMenuBean("位置距离", HotelSearchMenuStatusEnum.STATUS_DEFAULT.value)
                menuAdapter.notifyItemChanged(1)
            }

            1 -> {
                // A type-1 chip whose tag contains "-" or "以上" is taken as the price chip, so the
                // whole price range is cleared; otherwise only the matching star option is
                // removed.
                if (data.tag?.contains("-") == true || data.tag?.contains("以上") == true) {
                    starLiveData.value?.min = null
                    starLiveData.value?.max = null
                    starLiveData.value?.optPriceList = null
                }
                starLiveData.value?.optList?.removeIf { it == data.tag }
                starLiveData.value?.showStr =
                    formatPriceRange(
                        starLiveData.value?.min ?: BigDecimal.ZERO,
                        starLiveData.value?.max ?: BigDecimal.ZERO,
                        starLiveData.value?.optList ?: arrayListOf()
                    )
                // An emptied bean is replaced by null so later null checks treat price/star as
                // unset; saveStarPrice then receives that null.
                if (starLiveData.value?.min == null && starLiveData.value?.max == null && CollectionUtils.isEmpty(
                        starLiveData.value?.optList
                    )
                ) {
                    starLiveData.value = null
                }
                saveStarPrice(starLiveData.value)

                // This branch searches and returns early so the shared reset and search at the end
                // of the method do not run a second time.
                if (starLiveData.value?.min == null && starLiveData.value?.max == null && CollectionUtils.isEmpty(
                        starLiveData.value?.optList
                    )
                ) {
                    menuAdapter.data[2] =
                        HotelSearchMenuBean("价格/星级", HotelSearchMenuStatusEnum.STATUS_DEFAULT.value)
                    menuAdapter.notifyItemChanged(2)
                    page.reset()
                    searchHotels()
                    return
                }
                val starStr = if (starLiveData.value != null) {
                    starLiveData.value?.optList?.joinToString("，")
                } else null
                // Recomputing the label through buildPriceLabel also refreshes priceText for the
                // next report.
                menuAdapter.data[2] = HotelSearchMenuBean(
                    buildPriceLabel(
                        starLiveData.value?.min ?: BigDecimal.ZERO,
                        starLiveData.value?.max ?: BigDecimal.ZERO,
                        starLiveData.value?.optList ?: arrayListOf(), starStr
                    ), HotelSearchMenuStatusEnum.STATUS_CHECKED_HIDE.value
                )
                menuAdapter.notifyItemChanged(2)
            }

            // The pruning runs in viewModelScope. On an empty tree slot 3 goes back to its
            // default; otherwise its label is rebuilt from what remains.
            2 -> viewModelScope.launch {
                val result = delFilterData(data)
                if (CollectionUtils.isEmpty(result)) {
                    menuAdapter.data[3] =
                        HotelSearchMenuBean("筛选", HotelSearchMenuStatusEnum.STATUS_DEFAULT.value)
                    menuAdapter.notifyItemChanged(3)
                } else {
                    updateFilterMenu(result)
                }
            }
        }

        page.reset()
        searchHotels()
    }

    /**
     * Either argument may be null, and only the parts that are given are copied into
     * searchRequest. The region's address becomes the query text only when it is non-empty and
     * keepAddr is false; otherwise the query is cleared. Example: a region with an address and
     * keepAddr false sets queryText to that address. Dates are written as start and end strings in
     * the YYYY_MM_DD pattern.
     */
    fun updateSearchRequest(region: HotelRegionAll?, dates: HotelDateBean?, keepAddr: Boolean) {
        region?.let {
            searchRequest?.regionCode = it.regionCode
            searchRequest?.regionName = it.regionName
            keyTag = it.keyTag
            searchRequest?.queryText =
                if (!TextUtils.isEmpty(it.regionAddress) && !keepAddr) it.regionAddress else null
        }
        dates?.let {
            searchRequest?.arrivalDate = it.getStartDateString(YYYY_MM_DD)
            searchRequest?.departureDate = it.getEndDateString(YYYY_MM_DD)
        }
    }

    fun showComplexPop(
        ctx: Context, rvShow: RecyclerView,
        myData: HotelSearchMenuBean
    ) {
        // Selecting a sort only stores it and searches; slot 0's label is updated when the popup
        // is dismissed.
        val popup = HotelSearchMenuComplexPop(ctx, sortBean) {
            sortBean = it
            page.reset()
            searchHotels()
        }
        // The dismiss listener reads sortBean at dismiss time, so it shows the latest choice, with
        // default status if the default sort is kept.
        val view = popup.showPopupView(ctx, rvShow, dismissListener = {
            menuAdapter.data[0] =
                HotelSearchMenuBean(
                    sortBean.label,
                    if ("综合排序" == sortBean.label) HotelSearchMenuStatusEnum.STATUS_DEFAULT.value
                    else HotelSearchMenuStatusEnum.STATUS_CHECKED_HIDE.value
                )
            menuAdapter.notifyItemChanged(0)
        })
        // Slot 0 shows the expanded status while the popup is open; the dismiss listener above
        // restores it.
        menuAdapter.data[0] =
            HotelSearchMenuBean(myData.label, HotelSearchMenuStatusEnum.STATUS_CHECKED_SHOW.value)
        menuAdapter.notifyItemChanged(0)
        view.show()
    }

    /**
     * The popup receives the current filterList and, on confirm, returns a replacement list that
     * becomes the new filter tree before the label is rebuilt and a search runs.
     */
    fun showFilterPop(ctx: AppCompatActivity, rvShow: RecyclerView) {
        menuAdapter.data[3] = HotelSearchMenuBean(
            menuAdapter.data[3].label,
            HotelSearchMenuStatusEnum.STATUS_CHECKED_SHOW.value
        )
        menuAdapter.notifyItemChanged(3)
        val popup = HotelSearchMenuFilterPop(
            ctx,
            searchRequest?.regionCode, this,
            filterList
        ) {
            filterList = it
            updateFilterMenu(it)
            page.reset()
            searchHotels()
        }
        // On dismiss, the slot collapses to default status if its label is still the default, and
        // to the collapsed checked status otherwise.
        popup.showPopupView(ctx, rvShow, isDismissOnTouchOutside = true, dismissListener =
            {
                menuAdapter.data[3] = HotelSearchMenuBean(
                    menuAdapter.data[3].label,
                    if ("筛选" == menuAdapter.data[3].label) HotelSearchMenuStatusEnum.STATUS_DEFAULT.value
                    else HotelSearchMenuStatusEnum.STATUS_CHECKED_HIDE.value
                )
                menuAdapter.notifyItemChanged(3)
            }).toggle()
    }

    fun showPlacePop(ctx: AppCompatActivity, rvShow: RecyclerView, region: HotelRegionAll?) {
        menuAdapter.data[1] = HotelSearchMenuBean(
            menuAdapter.data[1].label,
            HotelSearchMenuStatusEnum.STATUS_CHECKED_SHOW.value
        )
        menuAdapter.notifyItemChanged(1)
        // The region's lat/lng are captured when the popup opens and stored in selectedPlace,
        // where buildSearchRequest later reads them for a distance search.
        val popup = HotelSearchMenuPlacePop(
            ctx, searchRequest?.regionCode, region?.lat, region?.lng,
            selectedPlace, this
        ) { left, mid, right, req ->
            selectedPlace = HotelSearchOptPlaceBean(left, mid, right, region?.lat, region?.lng, req)
            // The label is the most specific choice, right before mid. If both are null the
            // default label returns and selectedPlace is cleared again inside the status
            // expression, so nothing is sent.
            val str = right ?: mid ?: "位置距离"
            Log.e("JP", "$left / $mid / $right ")
            menuAdapter.data[1] =
                HotelSearchMenuBean(
                    str,
                    if ("位置距离" == str) {
                        selectedPlace = null
                        HotelSearchMenuStatusEnum.STATUS_DEFAULT.value
                    } else HotelSearchMenuStatusEnum.STATUS_CHECKED_HIDE.value
                )

            menuAdapter.notifyItemChanged(1)
            page.reset()
            searchHotels()
        }
        // Only an unselected slot is reset on dismiss; a chosen place keeps the status set in the
        // callback.
        popup.showPopupView(ctx, rvShow, isDismissOnTouchOutside = true, dismissListener = {
            if ("位置距离" == menuAdapter.data[1].label) {
                menuAdapter.data[1] =
                    HotelSearchMenuBean(
                        menuAdapter.data[1].label,
                        HotelSearchMenuStatusEnum.STATUS_DEFAULT.value
                    )
                menuAdapter.notifyItemChanged(1)
            }
        }).toggle()
    }

    fun showStarPop(ctx: AppCompatActivity, rvShow: RecyclerView) {
        menuAdapter.data[2] = HotelSearchMenuBean(
            menuAdapter.data[2].label,
            HotelSearchMenuStatusEnum.STATUS_CHECKED_SHOW.value
        )
        menuAdapter.notifyItemChanged(2)
        // The popup is seeded with the current bean, so previous choices show when it reopens.
        val popup =
            HotelSearchStar4ListPop(ctx, starLiveData.value) { min, max, opts ->
                starLiveData.value = HotelSearchOptStarBean(optList = opts)
                // Options are joined with a full-width comma; buildPriceLabel then joins the price
                // part to them with an ASCII comma.
                val starStr = opts.joinToString("，")
                starText = starStr
                val label = buildPriceLabel(min, max, opts, starStr)
                setPriceRange(min, max)
                menuAdapter.data[2] =
                    HotelSearchMenuBean(
                        label,
                        if ("价格/星级" == label) HotelSearchMenuStatusEnum.STATUS_DEFAULT.value
                        else HotelSearchMenuStatusEnum.STATUS_CHECKED_HIDE.value
                    )

                menuAdapter.notifyItemChanged(2)
                page.reset()
                searchHotels()
            }
        popup.showPopupView(ctx, rvShow, dismissListener = {
            if ("价格/星级" == menuAdapter.data[2].label) {
                menuAdapter.data[2] =
                    HotelSearchMenuBean(
                        menuAdapter.data[2].label,
                        HotelSearchMenuStatusEnum.STATUS_DEFAULT.value
                    )
                menuAdapter.notifyItemChanged(2)
            }
        }).toggle()
    }

    /**
     * Navigation happens only when sellFlag is not 1. The detail request carries the app-wide stay
     * dates and four flags read back from the filter slot's label text.
     */
    fun openHotelInfo(item: HotelSearchListResponse, appViewModel: AppViewModel, context: Context) {
        if (item.sellFlag != 1) {
            val bundle = bundleOf(
                Pair(
                    "hotel_req",
                    HotelInfoRequest(
                        DateUtil.formatDateToString(appViewModel.hotelDateBean.value?.start),
                        DateUtil.formatDateToString(appViewModel.hotelDateBean.value?.end),
                        item.hotelId,
                        getBreakfastFlag(),
                        getConfirmFlag(),
                        getPayAtHotelFlag(),
                        getFreeCancelFlag()
                    )
                )
            )
            "/hotel/HotelInfoActivity".navigation(context, bundle)
        }
    }

    /**
     * Reformats a yyyy-MM-dd string to its MM-dd part.
     */
    fun formatDateMd(date: String?): String {
        val d = TimeUtils.string2Date(date, "yyyy-MM-dd")
        return TimeUtils.date2String(d, "MM-dd")
    }

    /**
     * Joins every third-level filter name. An empty result falls back to the default label but
     * keeps the collapsed checked status.
     */
    fun updateFilterMenu(result: ArrayList<HotelSearchFilterResponse>) {
        val filterStr = result.flatMap { f1 ->
            f1.subFilterInfos?.flatMap { f2 ->
                f2.subFilterInfos?.map { f3 -> f3.filterNameCn.orEmpty() } ?: emptyList()
            } ?: emptyList()
        }.joinToString("，")
        menuAdapter.data[3] =
            HotelSearchMenuBean(
                filterStr.ifEmpty { "筛选" },
                HotelSearchMenuStatusEnum.STATUS_CHECKED_HIDE.value
            )
        menuAdapter.notifyItemChanged(3)
    }

    /**
     * Returns slot 2's label and, as a side effect, sets priceText to the price part alone.
     * Example: min 200, max 500 and opts ["A", "B"] with starStr "A，B" give "¥200-500,A，B" and
     * priceText "¥200-500". min 0 with max 1050 produces no price part. min 0 with max 0 falls
     * into the third branch and also yields no price part. If nothing remains, the default label
     * is returned so callers can detect the unselected state.
     */
    private fun buildPriceLabel(
        min: BigDecimal, max: BigDecimal,
        opts: ArrayList<String>, starStr: String?
    ): String? {
        return when {
            min.toFloat() == 0f && max.toFloat() == 1050f -> {
                priceText = ""
                if (CollectionUtils.isNotEmpty(opts)) starStr else "价格/星级"
            }

            min.toFloat() > 0f && max.toFloat() == 1050f -> {
                priceText = "¥$min" + "以上"
                "¥$min" + "以上" + (if (CollectionUtils.isNotEmpty(opts)) "," else "") + starStr
            }

            min.toFloat() == 0f && max.toFloat() < 1050f -> if (max.toFloat() != 0f) {
                priceText = "¥$min-$max"
                "¥$min-$max" + (if (CollectionUtils.isNotEmpty(opts)) "," else "") + starStr
            } else {
                priceText = ""
                if (!TextUtils.isEmpty(starStr)) starStr else "价格/星级"
            }

            min.toFloat() > 0f && max.toFloat() < 1050f -> {
                priceText = "¥$min-$max"
                "¥$min-$max" + (if (CollectionUtils.isNotEmpty(opts)) "," else "") + starStr
            }

            else -> {
                priceText = ""
                if (!TextUtils.isEmpty(starStr)) starStr else "价格/星级"
            }
        }
    }

    /**
     * Mutates filterList in place and returns that same list. It removes every third-level entry
     * whose name equals the chip tag, then second levels left empty, then first levels left empty.
     */
    private suspend fun delFilterData(data: HotelSearchEmptyItemData): ArrayList<HotelSearchFilterResponse> {
        return withContext(Dispatchers.Main.immediate) {
            // 删除具体标签
            for (f1 in filterList) {
                f1.subFilterInfos?.let { l1 ->
                    for (f2 in l1) {
                        f2.subFilterInfos?.removeIf { it.filterNameCn == data.tag }
                    }
                }
            }
            // 删除空的二级
            for (f1 in filterList) {
                f1.subFilterInfos?.removeIf { CollectionUtils.isEmpty(it.subFilterInfos) }
            }
            // 删除空的一级
            filterList.removeIf { CollectionUtils.isEmpty(it.subFilterInfos) }
            filterList
        }
    }

    /**
     * Flattens the tree into filters that keep their Chinese names, used only for chip text. It
     * returns null rather than an empty list when nothing is selected.
     */
    private fun buildFilterRequests(): ArrayList<HotSearchListFilter>? {
        val out = ArrayList<HotSearchListFilter>()
        for (f1 in filterList) {
            f1.subFilterInfos?.let { l1 ->
                for (f2 in l1) {
                    f2.subFilterInfos?.let { l2 ->
                        for (f3 in l2) {
                            out.add(HotSearchListFilter(f3.filterNameCn, f3.filterType, f3.id))
                        }
                    }
                }
            }
        }
        return if (CollectionUtils.isEmpty(out)) null else out
    }
    /**
     * Same walk as buildFilterRequests but without names; this is the form put into the outgoing
     * request.
     */
    private fun buildFilterRequestsNoName(): ArrayList<HotSearchListFilter>? {
        val out = ArrayList<HotSearchListFilter>()
        for (f1 in filterList) {
            f1.subFilterInfos?.let { l1 ->
                for (f2 in l1) {
                    f2.subFilterInfos?.let { l2 ->
                        for (f3 in l2) {
                            out.add(HotSearchListFilter(filterType = f3.filterType, filterId = f3.id))
                        }
                    }
                }
            }
        }
        return if (CollectionUtils.isEmpty(out)) null else out
    }


    /**
     * Rewrites searchRequest in place and returns it, or null when it is null. regionName is
     * always cleared here, so only regionCode identifies the region.
     */
    private fun buildSearchRequest(): HotelSearchListRequest? {
        return searchRequest?.apply {
            regionName = null
            filterList = buildFilterRequestsNoName()
            starRate = mapStarLevels(starLiveData.value?.optList)
            lowRate = starLiveData.value?.min
            highRate = starLiveData.value?.max
            // A place whose left column is "距离" is sent as a position (placeId, lat, lng); any
            // other place is sent as a location filter. At most one of the two is set.
            locationFilter = if (selectedPlace != null && "距离" != (selectedPlace?.leftStr)) {
                HotSearchListFilter(
                    filterType = selectedPlace?.reqBean?.placeFilterType,
                    filterId = selectedPlace?.reqBean?.placeId
                )
            } else null
            sort = sortBean.desc
            position = if (selectedPlace != null && "距离" == selectedPlace?.leftStr) {
                HotelPosition(
                    selectedPlace?.reqBean?.placeId,
                    selectedPlace?.lat,
                    selectedPlace?.lng
                )
            } else null
        }
    }

    /**
     * Applies the same rounding rules as setPriceRange to the given bean and returns it; a null
     * argument returns null. Missing bounds are treated as 0. Example: min 199.6 with max 1050
     * becomes min 200 (HALF_UP to whole units) and max null; min 0 with max 300 stays 0 and 300.
     */
    fun normalizeStarBean(obj: HotelSearchOptStarBean?): HotelSearchOptStarBean? {
        val min = obj?.min ?: BigDecimal.ZERO
        val max = obj?.max ?: BigDecimal.ZERO
        when {
            min.toFloat() == 0f && max.toFloat() == 1050f -> {
                obj?.min = null; obj?.max = null
            }

            min.toFloat() > 0f && max.toFloat() == 1050f -> {
                obj?.min = BigDecimal(min.toDouble()).setScale(0, RoundingMode.HALF_UP)
                obj?.max = null
            }

            // min 0 is kept as an explicit 0 here, unlike the 0–1050 case, which clears both
            // bounds.
            min.toFloat() == 0f && max.toFloat() < 1050f -> {
                obj?.min = BigDecimal(min.toDouble()).setScale(0, RoundingMode.HALF_UP)
                obj?.max = BigDecimal(max.toDouble()).setScale(0, RoundingMode.HALF_UP)
            }

            min.toFloat() > 0f && max.toFloat() < 1050f -> {
                obj?.min = BigDecimal(min.toDouble()).setScale(0, RoundingMode.HALF_UP)
                obj?.max = BigDecimal(max.toDouble()).setScale(0, RoundingMode.HALF_UP)
            }

            else -> {
                obj?.min = null; obj?.max = null
            }
        }
        return obj
    }

    /**
     * Stores the popup's bounds into the current star bean, rounded HALF_UP to whole units. A max
     * of exactly 1050 leaves max null, and inputs outside the handled ranges clear both bounds.
     */
    fun setPriceRange(min: BigDecimal, max: BigDecimal) {
        when {
            min.toFloat() == 0f && max.toFloat() == 1050f -> {
                starLiveData.value?.min = null; starLiveData.value?.max = null
            }

            min.toFloat() > 0f && max.toFloat() == 1050f -> {
                starLiveData.value?.min =
                    BigDecimal(min.toDouble()).setScale(0, RoundingMode.HALF_UP)
                starLiveData.value?.max = null
            }

            min.toFloat() == 0f && max.toFloat() < 1050f -> {
                starLiveData.value?.min =
                    BigDecimal(min.toDouble()).setScale(0, RoundingMode.HALF_UP)
                starLiveData.value?.max =
                    BigDecimal(max.toDouble()).setScale(0, RoundingMode.HALF_UP)
            }

            min.toFloat() > 0f && max.toFloat() < 1050f -> {
                starLiveData.value?.min =
                    BigDecimal(min.toDouble()).setScale(0, RoundingMode.HALF_UP)
                starLiveData.value?.max =
                    BigDecimal(max.toDouble()).setScale(0, RoundingMode.HALF_UP)
            }

            else -> {
                starLiveData.value?.min = null; starLiveData.value?.max = null
            }
        }
    }

    /**
     * Clears place, price/star and filter selections and restores slots 1 to 3. It neither
     * searches nor touches the sort or the query.
     */
    fun resetFilters() {
        selectedPlace = null
        starLiveData.value = null
        filterList.clear()
        menuAdapter.data[1] =
            HotelSearchMenuBean("位置距离", HotelSearchMenuStatusEnum.STATUS_DEFAULT.value)
        menuAdapter.notifyItemChanged(1)
        menuAdapter.data[2] =
            HotelSearchMenuBean("价格/星级", HotelSearchMenuStatusEnum.STATUS_DEFAULT.value)
        menuAdapter.notifyItemChanged(2)
        menuAdapter.data[3] =
            HotelSearchMenuBean("筛选", HotelSearchMenuStatusEnum.STATUS_DEFAULT.value)
        menuAdapter.notifyItemChanged(3)
    }

    /**
     * Clears the query text and restores the initial sort bean and slot 0; it does not search.
     */
    fun resetSort() {
        queryLiveData.value = ""
        sortBean = HotelSearchMenuComplexBean("综合排序", "Default", 0)
        menuAdapter.data[0] =
            HotelSearchMenuBean("综合排序", HotelSearchMenuStatusEnum.STATUS_DEFAULT.value)
        menuAdapter.notifyItemChanged(0)
    }

    /**
     * Only the first ad is used. The banner is set up only when both the ad and the service exist,
     * but its visibility depends on the ad alone.
     */
    fun configBanner(
        result: ArrayList<AdResponse>,
        advertService: IAdvertService?,
        act: BaseActivityNew<*, *>,
        location: String,
        banner: Banner<*, *>,
        bottomCouponPop: HotelBottomCouponPopView
    ) {
        val ad = result.firstOrNull()
        if (ad != null && advertService != null) {
            advertService.initBanner(
                act,
                banner,
                ad,
                location,
                "信息条Banner",
                callback = BannerClickHandler(advertService, this, location, bottomCouponPop, act)
            )
        }
        banner.visibleOrGone(ad.isNotEmptyObj())
    }

    /**
     * The request itself is built by loadAdBanner(code); requestCode is the API path passed along
     * with it.
     */
    fun requestAdBanner(code: String) {
        rxHttpRequestNew {
            onRequest = { loadAdBanner(code) }
            requestCode = "/v1/operation/app/api/ad/get"
        }

    }

    fun requestNearbyHotel(hotelNearbyRequest: HotelNearbyRequest) {
        rxHttpRequestNew {
            NearbyHotelRequestConfig(hotelNearbyRequest, this@HotelSearchViewModel).invoke(this)
        }
    }

    /**
     * Each flag is 1 when the filter slot's visible label contains the given phrase, so these
     * flags follow the text from updateFilterMenu and are all 0 once the slot shows its default
     * label.
     */
    fun getBreakfastFlag() =
        if (menuAdapter.data[3].label?.contains("含早餐") == true) 1 else 0

     fun getFreeCancelFlag() =
        if (menuAdapter.data[3].label?.contains("免费取消") == true) 1 else 0

    fun getConfirmFlag() =
        if (menuAdapter.data[3].label?.contains("立即确认") == true) 1 else 0

    fun getPayAtHotelFlag() =
        if (menuAdapter.data[3].label?.contains("到店付") == true) 1 else 0
}
