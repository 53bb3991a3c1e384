/*
 * Holds LiveData state for the hotel home screen: the located region, layout templates, banners,
 * activity and coupon details and cash-back data. locateHotel sets region and saves it, and the
 * template loads read region.value?.regionCode, so a load that runs before any region is set sends
 * a null code. Every request runs inside rxHttpRequestNew with a requestCode string. Calls made
 * with tryAwait turn a failure into null, so the LiveData keeps its old value, while calls made
 * with await let the error reach rxHttpRequestNew. The property getters return the same LiveData
 * objects under other names, so observers of either name see the same updates.
 */
package com.fenvolia.train.hotel.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.bean.advert.CashBackResponse
import com.fenvolia.train.commonres.ext.LocationEnum
import com.fenvolia.train.commonres.ext.checkOnLocation
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonservice.hotel.HotelHomeBean
import com.fenvolia.train.commonservice.hotel.response.ActivityInfoResponse
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.hotel.response.HotelTemplatesListResponse
import com.fenvolia.train.commonservice.hotel.request.HotelTemplatesListRequest
import com.fenvolia.train.commonservice.advert.bean.AdRequest
import com.fenvolia.train.commonservice.coupon.bean.CouponCountRequest
import com.fenvolia.train.commonservice.repository.AdvertRepository
import com.fenvolia.train.commonservice.repository.CouponRepository
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.hotel.app.bean.HotelSearchOptStarBean
import com.fenvolia.train.hotel.app.ext.getStayDates
import com.fenvolia.train.hotel.app.ext.getStayDayCount
import com.fenvolia.train.hotel.app.ext.saveHotelRegion
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import rxhttp.async
import rxhttp.tryAwait

class HotelViewModel : BaseViewModel() {
    val region: MutableLiveData<HotelRegionAll> = MutableLiveData()

    //酒店优惠活动信息
    val activityInfo: MutableLiveData<ActivityInfoResponse> = MutableLiveData()
    val templates: MutableLiveData<ArrayList<HotelTemplatesListResponse>> = MutableLiveData()
    val ads: MutableLiveData<ArrayList<AdResponse>> = MutableLiveData()
    val count: MutableLiveData<Int> = MutableLiveData()
    val starOptions: MutableLiveData<HotelSearchOptStarBean> = MutableLiveData()
    val cashBack: MutableLiveData<CashBackResponse> = MutableLiveData()
    val couponInfo: MutableLiveData<String> = MutableLiveData()

    // HotelActivity, the older twin of HotelPageFragment, reads the same state under these names.
    val hotelRegionAll get() = region
    val templatesList get() = templates
    val locationState get() = count
    val starFilter get() = starOptions
    val cashBackResponse get() = cashBack

    //酒店首页轮播 banner（HotelActivity）
    val advertResponse: MutableLiveData<AdResponse?> = MutableLiveData()

    /**
     * Passes straight to locateHotel with the same arguments.
     */
    fun startLocation(activity: Activity, isLocation: Boolean) = locateHotel(activity, isLocation)

    /** The region's templates, then the page's top banner (ad type 9) for HotelActivity. */
    fun loadTemplates() {
        // Both calls run one after the other inside a single onRequest, so the banner is requested
        // only after the templates call has finished. singleOrNull stores null when no entry or
        // more than one entry matches, so a list with two type-9 ads clears the banner.
        rxHttpRequestNew(this) {
            onRequest = {
                HotelRepository.postHotelTemplates(HotelTemplatesListRequest(region.value?.regionCode))
                    .async(this).tryAwait {}?.data?.let { templates.value = it }
                AdvertRepository.onAdBanner(AdRequest("3")).async(this)
                    .tryAwait {}?.data?.let { list -> advertResponse.value = list.singleOrNull { it.type == 9 } }
            }
            requestCode = "/hotel/v1/app/api/layout/templates"
        }
    }

    /** Reloads what HotelActivity shows that may change while it is away: the cash-back banner. */
    fun refreshData() = loadCashback()

    /**
     * 处理入住，离店日期
     */
    fun resolveHotelDate(hotelHomeBean: HotelHomeBean?): HotelDateBean {
        // A date bean carried in by the caller always wins over the computed dates.
        return if (hotelHomeBean?.hotelDateBean != null) {
            hotelHomeBean.hotelDateBean ?: HotelDateBean()
        } else {
            // In the else branch, index 0 is read as check-in and index 1 as check-out, so
            // getStayDates must return at least two entries.
            val dateList = getStayDates()
            val checkInDate = if (DateUtil.afterNowDate()) {
                DateUtil.yesterday()
            } else {
                dateList[0]
            }
            // When DateUtil.afterNowDate() is true, the stay is fixed at one night: check-in is
            // yesterday and check-out is the day after it, with a count of 1L.
            if (DateUtil.afterNowDate()) {
                val yesterday = DateUtil.yesterday()
                val checkOutDate = DateUtil.tomorrow(checkInDate)
                HotelDateBean(yesterday, checkOutDate, 1L)
            } else {
                val checkOutDate = dateList[1]
                HotelDateBean(
                    checkInDate,
                    checkOutDate,
                    getStayDayCount()
                )
            }
        }
    }

    fun loadHotelCouponInfo(activityId: String) {
        // When the user is not logged in, no request is sent and couponInfo stays as it was.
        if (isLogin()) {
            rxHttpRequestNew(this) {
                onRequest = {
                    couponInfo.value = HotelRepository.getHotelCouponInfo(activityId).await().data
                }
                requestCode = "/hotel/v1/coupon/activity/get"
            }
        }
    }

    fun loadActivityInfo() {
        rxHttpRequestNew(this) {
            onRequest = {
                HotelRepository.getActivityInfo().async(this).tryAwait {}
                    ?.data?.let {
                    // postValue delivers the value later on the main thread, so reading
                    // activityInfo.value right after this call can still return the old value.
                    activityInfo.postValue(it)
                }
            }
            requestCode = "/hotel/v1/coupon/activity/info"
        }
    }

    /**
     * The loading argument is passed to loadingType, and it defaults to 0.
     */
    fun loadCashback(loading: Int = 0) {
        rxHttpRequestNew(this) {
            onRequest = {
                cashBack.value =
                    HomeRepository.onOrderCashback(4, 1).await().data
            }
            requestCode = "/v1/operation/app/api/ad/order_cashback/%s/%s"
            loadingType = loading
        }
    }

    /**
     * The result goes into the couponCount LiveData of the HotelNewViewMode passed in, not into a
     * field of this view model.
     */
    fun loadCouponCount(hotelNewViewMode: HotelNewViewMode) {
        rxHttpRequestNew(this) {
            onRequest = {
                hotelNewViewMode.couponCount.value =
                    CouponRepository.getCouponCount(
                        CouponCountRequest(
                            arrayListOf(0), null, 2
                        )
                    ).await().data
            }
            requestCode = "/hotel/v1/coupon/activity/get"
        }
    }

    /**
     * Same order as loadTemplates, but the whole banner list goes into ads without being filtered
     * by type.
     */
    fun loadTemplatesAndInfos() {
        rxHttpRequestNew(this) {
            onRequest = {
                HotelRepository.postHotelTemplates(HotelTemplatesListRequest(region.value?.regionCode))
                    .async(this).tryAwait {}?.data?.let { templates.value = it }

                AdvertRepository.onAdBanner(AdRequest("3")).async(this)
                    .tryAwait {}?.data?.let { ads.value = it }
            }
            requestCode = "/hotel/v1/app/api/layout/templates"
        }
    }

    fun locateHotel(hotelActivity: Activity, isLocation: Boolean) {
        checkOnLocation(hotelActivity, isLocation) { state, it ->
            if (state == LocationEnum.LOCATION_SUCCESS.code) {
                // A successful fix with no address shows the same failure message as a failed fix
                // and leaves region unchanged.
                if (it?.address != null) {
                    // City name without the trailing "市"; names without it are kept whole
                    val cityName = if (it.city != null) {
                        // indexOf finds the first "市", so everything from it onward is dropped.
                        // For example, "杭州市" becomes "杭州".
                        val end = it.city.indexOf("市")
                        if (end >= 0) it.city.substring(0, end) else it.city
                    } else null
                    // Saves a region with only the code and city name first, then saves again
                    // below once the full region has been built.
                    saveHotelRegion(HotelRegionAll(it.adCode, cityName))
                    region.value = HotelRegionAll(
                        it.adCode,
                        cityName,
                        regionAddress = "${it.address?.district ?: ""}${it.address?.street ?: ""}${
                            it.address?.streetNumber ?: ""
                        }",
                        autoLocation = true,
                        locationSuccess = true,
                        lng = "${it.longitude}",
                        lat = "${it.latitude}",
                    )
                    // Saves the same object the observers of region receive, including the
                    // coordinates and autoLocation flags.
                    saveHotelRegion(region.value)
                } else {
                    showMessage("获取位置信息失败")
                }
            } else if (state == LocationEnum.LOCATION_FAIL.code) {
                showMessage("获取位置信息失败")
            }
        }
    }
}
