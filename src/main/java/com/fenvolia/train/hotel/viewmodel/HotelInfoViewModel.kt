/*
 * Backs the hotel detail screen. requestData loads the hotel into hotels, then uses that hotel's
 * region, name and coordinates to fetch nearby hotels, and can also load the facility list. The
 * three buildPlaceOrder methods copy hotel, room and rate-plan fields into a HotelPlaceOrderBean.
 * Each takes its dates from the request and its night count from dayCountInfo through getDayCount.
 * bindScrollListener ties the scroll position to the fade view's alpha, the toolbar style, the tab
 * group's visibility and which tab is checked. It writes groupBottom on every scroll event and
 * reads title for the dark toolbar.
 */
package com.fenvolia.train.hotel.viewmodel

import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.errorMessage
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonservice.hotel.request.HotelCheckSellReq
import com.fenvolia.train.commonservice.hotel.request.HotelDeviceRequest
import com.fenvolia.train.commonservice.hotel.request.HotelInfoRequest
import com.fenvolia.train.commonservice.hotel.request.HotelNearbyRequest
import com.fenvolia.train.commonservice.hotel.request.HotelPosition
import com.fenvolia.train.commonservice.hotel.request.HotelSearchListRequest
import com.fenvolia.train.commonservice.hotel.response.GlRoom
import com.fenvolia.train.commonservice.hotel.response.HotelNearbyResponse
import com.fenvolia.train.commonservice.hotel.response.Hotels
import com.fenvolia.train.commonservice.hotel.response.RatePlan
import com.fenvolia.train.commonservice.hotel.response.RoomFacility
import com.fenvolia.train.commonservice.repository.HotelRepository
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.activity.HotelInfoActivity
import com.fenvolia.train.hotel.adapter.BaseGlRoom
import com.fenvolia.train.hotel.app.bean.HotelPlaceOrderBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.toast
import me.hgj.jetpackmvvm.ext.view.visible
import rxhttp.tryAwait

/**
 * 酒店详情ViewModel
 */
private const val TAG = "HotelInfoViewModel"

class HotelInfoViewModel : BaseViewModel() {

    /**
     * Bottom edge of the tab group, refreshed on each scroll event and added to scrollY so that
     * section matching uses the point just below the group rather than the top of the viewport.
     */
    var groupBottom = 0

    /**
     * Scroll distance in pixels over which the header effects run: the fade view turns around at
     * half of it (200), and the tabs become clickable only past all of it (400).
     */
    private val scrollRange = 400

    /**
     * Shown as the toolbar title once it switches to the dark style; an empty value gives an
     * untitled dark toolbar.
     */
    var title = ""

    val hotels: MutableLiveData<Hotels> = MutableLiveData<Hotels>()

    val selectedRoom: MutableLiveData<BaseGlRoom> = MutableLiveData<BaseGlRoom>()

    /**
     * One instance is reused for every load; requestData overwrites its hotelListQueryReq each
     * time before the nearby call.
     */
    val hotelNearbyRequest: HotelNearbyRequest by lazy {
        HotelNearbyRequest()
    }

    val facilities: MutableLiveData<ArrayList<RoomFacility>> = MutableLiveData<ArrayList<RoomFacility>>()

    /**
     * Only the element at index 2 is read here, by getDayCount, which expects the night count
     * wrapped in one character on each side.
     */
    val dayCountInfo: MutableLiveData<ArrayList<String>> = MutableLiveData<ArrayList<String>>()

    val nearbyHotels: MutableLiveData<HotelNearbyResponse> = MutableLiveData<HotelNearbyResponse>()

    /**
     * Falls back to 1 night when dayCountInfo is unset, when its index-2 element is null, or when
     * that element does not parse.
     */
    fun getDayCount(): Int {
        Log.d(TAG, "getDayCount: ${dayCountInfo.value?.get(2)}")
        return dayCountInfo.value?.get(2)
            ?.let { value ->
                runCatching {
                    // Strips the first and last characters and parses the rest, so a value like
                    // "x3y" gives 3. A string shorter than two characters, or a non-numeric
                    // middle, throws inside runCatching and yields 1.
                    value.substring(1, value.length - 1).toInt()
                }.getOrDefault(1)
            } ?: 1
    }

    fun buildPlaceOrderFromHotel(
        data: Hotels,
        mItem: GlRoom,
        mHotelInfoRequest: HotelInfoRequest?
    ): HotelPlaceOrderBean {
        // Dates are parsed with YYYY_MM_DD. A missing request leaves the bean's defaults (today and
        // tomorrow), while dayCount still falls back to at least 1.
        return HotelPlaceOrderBean(
            hotelName = data.glDetail?.hotelName,
            name = mItem.name,
            hotelChannel = mHotelInfoRequest?.hotelChannel,
            readingRoom = data.roomReservationRule,
            arrivalTime = data.arrivalTime,
            facilityDesc = mItem.facilityDesc,
            capCity = mItem.capCity,
            hotelId = data.hotelId,
            preventionDesc = data.preventionDesc,
            arrivalDate = TimeUtils.string2Date(mHotelInfoRequest?.arrivalDate, YYYY_MM_DD) ?: java.util.Date(),
            departureDate = TimeUtils.string2Date(mHotelInfoRequest?.departureDate, YYYY_MM_DD) ?: com.fenvolia.train.commonres.utils.DateUtil.tomorrow(java.util.Date()),
            dayCount = getDayCount()
        )
    }

    /**
     * Unlike buildPlaceOrderFromHotel, it accepts a null hotel, which leaves every hotel-derived
     * field null, and it attaches the chosen rate plan.
     */
    fun buildPlaceOrderWithPlan(
        hotel: Hotels?,
        room: GlRoom,
        plan: RatePlan,
        mHotelInfoRequest: HotelInfoRequest?
    ): HotelPlaceOrderBean {
        return HotelPlaceOrderBean(
            hotelName = hotel?.glDetail?.hotelName,
            name = room.name,
            hotelChannel = mHotelInfoRequest?.hotelChannel,
            readingRoom = hotel?.roomReservationRule,
            arrivalTime = hotel?.arrivalTime,
            facilityDesc = room.facilityDesc,
            capCity = room.capCity,
            hotelId = hotel?.hotelId,
            preventionDesc = hotel?.preventionDesc,
            mRatePlan = plan,
            arrivalDate = TimeUtils.string2Date(mHotelInfoRequest?.arrivalDate, YYYY_MM_DD) ?: java.util.Date(),
            departureDate = TimeUtils.string2Date(mHotelInfoRequest?.departureDate, YYYY_MM_DD) ?: com.fenvolia.train.commonres.utils.DateUtil.tomorrow(java.util.Date()),
            dayCount = getDayCount()
        )
    }

    /**
     * Reads the hotel from the hotels LiveData rather than a parameter, so before requestData has
     * stored a hotel all hotel-derived fields come out null. Room and rate plan both come from the
     * BaseGlRoom.
     */
    fun buildPlaceOrderFromRoom(
        baseRoom: BaseGlRoom,
        mHotelInfoRequest: HotelInfoRequest?
    ): HotelPlaceOrderBean {
        return HotelPlaceOrderBean(
            hotelName = hotels.value?.glDetail?.hotelName,
            name = baseRoom.glRoom.name,
            hotelChannel = mHotelInfoRequest?.hotelChannel,
            readingRoom = hotels.value?.roomReservationRule,
            arrivalTime = hotels.value?.arrivalTime,
            facilityDesc = baseRoom.glRoom.facilityDesc,
            capCity = baseRoom.glRoom.capCity,
            hotelId = hotels.value?.hotelId,
            preventionDesc = hotels.value?.preventionDesc,
            mRatePlan = baseRoom.ratePlan,
            arrivalDate = TimeUtils.string2Date(mHotelInfoRequest?.arrivalDate, YYYY_MM_DD) ?: java.util.Date(),
            departureDate = TimeUtils.string2Date(mHotelInfoRequest?.departureDate, YYYY_MM_DD) ?: com.fenvolia.train.commonres.utils.DateUtil.tomorrow(java.util.Date()),
            dayCount = getDayCount()
        )
    }

    /**
     * Every view argument is nullable and each use is null-safe, so any missing view just skips
     * the effects that involve it.
     */
    fun bindScrollListener(
        activity: HotelInfoActivity?,
        fadeView: View?,
        scrollView: NestedScrollView?,
        anchor1: View?,
        anchor2: View?,
        group: RadioGroup?,
        rb: RadioButton?,
        rb2: RadioButton?,
        rb3: RadioButton?
    ) {
        // Until the first scroll event, the tab group is invisible and none of the three tabs can
        // be tapped.
        group?.alpha = 0.0f
        rb?.isEnabled = false
        rb2?.isEnabled = false
        rb3?.isEnabled = false
        scrollView?.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 在最顶部不显示
            if (scrollY < 10) group?.gone()
            else group?.visible()
            // 0-200 透明度逐渐减小
            if (scrollY in 0..(scrollRange / 2))
                // Fades out across the first half of the range: scrollY 0 gives alpha 1, 100 gives
                // 0.5, and 200 gives 0.
                fadeView?.alpha = 1 - scrollY.toFloat() / (scrollRange / 2)
            // 200-400  透明度逐渐变大
            if (scrollY > (scrollRange / 2))
                // Fades back in across the second half: 300 gives (300-200)/200 = 0.5 and 400
                // gives 1. Past 400 the computed value keeps growing above 1.
                fadeView?.alpha = (scrollY - (scrollRange / 2)).toFloat() / (scrollRange / 2)
            groupBottom = group?.bottom ?: 0
            // The group's alpha grows linearly with scroll, for example 100/400 = 0.25, and
            // reaches 1 at 400.
            group?.alpha = scrollY / scrollRange.toFloat()
            // Tabs remain disabled while the group is still partly transparent and are enabled
            // only once scrollY is beyond 400.
            if (scrollY in 0..scrollRange) {
                rb?.isEnabled = false
                rb2?.isEnabled = false
                rb3?.isEnabled = false
            } else {
                rb?.isEnabled = true
                rb2?.isEnabled = true
                rb3?.isEnabled = true
            }
            // Switches to the dark toolbar only while scrolling down past 200. Scrolling up above
            // that point keeps the current style.
            if (scrollY >= scrollRange / 2 && scrollY > oldScrollY) {
                activity?.let {
                    it.findViewById<Toolbar>(R.id.public_toolbar)?.initBlack(
                        ToolbarBlack(
                            title = title,
                            titleColor = R.color.white
                        )
                    )
                }
            }
            // Restores the transparent, untitled toolbar only while scrolling up below 200, so a
            // slow downward scroll under 200 does not flicker between styles.
            if (scrollY < scrollRange / 2 && scrollY < oldScrollY) {
                activity?.let {
                    it.findViewById<Toolbar>(R.id.public_toolbar)?.initWhite(
                        ToolbarWhite(
                            bgColor = R.color.transparent,
                            title = ""
                        )
                    )
                }
            }
            val commandsCollectionHeight = anchor1?.top
            val commandsCollectionLibraryHeight = anchor2?.top
            if (scrollY == 0) {
                rb?.isChecked = true
            }
            if (commandsCollectionHeight != null && commandsCollectionLibraryHeight != null) {
                // The second tab is checked when the group's lower edge lies between the tops of
                // the two anchors, both ends included.
                if (scrollY + groupBottom in (commandsCollectionHeight..commandsCollectionLibraryHeight)) {
                    rb2?.isChecked = true
                }
                // At exactly the second anchor's top both conditions hold; rb3 is set last.
                if (scrollY + groupBottom >= commandsCollectionLibraryHeight) {
                    rb3?.isChecked = true
                }
            }
        })
    }

    /**
     * 检查售卖信息
     */
    fun postHotelCheckSell(request: HotelCheckSellReq, action: (Boolean) -> Unit) {
        // The callback receives true only for a successful body. A failed call is swallowed by the
        // empty tryAwait handler, gives a null body and reports false without a toast.
        rxHttpRequestNew {
            onRequest = {
                val body = HotelRepository.postHotelCheckSell(request).tryAwait {
                }
                action(body?.isSuccess == true)
                if (body?.isSuccess == false) {
                    // Shown only for a body that came back and reported failure, not for a request
                    // that failed outright.
                    toast(body.msg)
                }
            }
            loadingType = 1
            requestCode = "/hotel/v1/hotel_info/check_sell"
        }
    }

    /** Reloads the hotel (and its nearby list) for a changed date or flag; the facilities stay. */
    fun refreshData(hotelInfoRequest: HotelInfoRequest) = requestData(hotelInfoRequest)

    /**
     * 请求数据
     * @param hotelInfoRequest HotelInfoRequest 请求体
     */
    fun requestData(hotelInfoRequest: HotelInfoRequest, needReq: Boolean = false) {
        // The steps run one after another inside onRequest: hotel info first, then nearby hotels
        // only if hotel data came back, then facilities.
        rxHttpRequestNew {
            onRequest = {
                val info = HotelRepository.postHotelInfo(hotelInfoRequest).tryAwait {
                    toast(it.errorMessage)
                }
                info?.data?.let {
                    hotels.value = it
                    // The nearby query reuses the visit dates from the request and searches with
                    // the hotel's own region, name and coordinates.
                    hotelNearbyRequest.hotelListQueryReq =
                        HotelSearchListRequest(
                            arrivalDate = hotelInfoRequest.arrivalDate,
                            departureDate = hotelInfoRequest.departureDate,
                            regionCode = it.glDetail?.regionCode,
                            queryText = it.glDetail?.hotelName,
                            position = HotelPosition(
                                latitude = it.glDetail?.latitude,
                                longitude = it.glDetail?.longitude
                            )
                        )
                    // A failed nearby call clears nearbyHotels, while a response with null data
                    // leaves the previous value in place.
                    HotelRepository.getHotelNearbyHotel(hotelNearbyRequest).tryAwait {
                        nearbyHotels.value = null
                    }?.let { response ->
                        response.data?.let { data ->
                            nearbyHotels.value = data
                        }
                    }
                }
                if (needReq) {
                    // Runs whenever needReq is true, even if the hotel info call returned nothing;
                    // refreshData always passes false, so facilities are not reloaded.
                    HotelRepository.postHotelDevice(
                        HotelDeviceRequest(0, hotelInfoRequest.hotelId)
                    ).tryAwait {
                        toast(it.errorMessage)
                    }?.data?.let {
                        facilities.value = it
                    }
                }
            }
            loadingType = 1
            requestCode = "/hotel/v1/hotel_info/hotelDetail"
        }
    }

}
