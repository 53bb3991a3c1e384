/*
 * Wraps endpoints under /hotel/v1 as functions that each build one RxHttp request and hand back an
 * Await of ApiResponse<T>, so coroutine callers choose when to await the parsed reply. The object
 * has no fields, so calls share no state, and the code enforces no call order, for example between
 * cancel verification and cancellation. Plain arguments go into the path and request beans go into
 * the body, and an anonymous ResponseParser subclass typed to the expected payload parses the
 * reply. Bodies are sent in two ways: postBody with setBody passes the whole bean, while postJson
 * with addAll passes the string from the bean's toJson.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.HotelSearchFilterResponse
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.ext.toJson
import com.fenvolia.train.commonservice.hotel.HotelOrderListResponse
import com.fenvolia.train.commonservice.hotel.Record
import com.fenvolia.train.commonservice.hotel.request.ActivityRequest
import com.fenvolia.train.commonservice.hotel.request.HotFilterReq
import com.fenvolia.train.commonservice.hotel.request.HotelCheckSellReq
import com.fenvolia.train.commonservice.hotel.request.HotelCreateOrderReq
import com.fenvolia.train.commonservice.hotel.request.HotelDeviceRequest
import com.fenvolia.train.commonservice.hotel.request.HotelImageListRequest
import com.fenvolia.train.commonservice.hotel.request.HotelInfoRequest
import com.fenvolia.train.commonservice.hotel.request.HotelNearbyRequest
import com.fenvolia.train.commonservice.hotel.request.HotelOrderCancelRequest
import com.fenvolia.train.commonservice.hotel.request.HotelSearchDestinationRequest
import com.fenvolia.train.commonservice.hotel.request.HotelSearchFilterRequest
import com.fenvolia.train.commonservice.hotel.request.HotelSearchListRequest
import com.fenvolia.train.commonservice.hotel.request.HotelTemplatesListRequest
import com.fenvolia.train.commonservice.hotel.request.Invoice
import com.fenvolia.train.commonservice.hotel.request.KeywordReq
import com.fenvolia.train.commonservice.hotel.request.SearchReq
import com.fenvolia.train.commonservice.hotel.response.ActivityInfoResponse
import com.fenvolia.train.commonservice.hotel.response.CalendarResponse
import com.fenvolia.train.commonservice.hotel.response.HotFilterRes
import com.fenvolia.train.commonservice.hotel.response.HotelCancelRes
import com.fenvolia.train.commonservice.hotel.response.HotelCancelVerifyRes
import com.fenvolia.train.commonservice.hotel.response.HotelCityResponse
import com.fenvolia.train.commonservice.hotel.response.HotelCoustItemRes
import com.fenvolia.train.commonservice.hotel.response.HotelImageResponse
import com.fenvolia.train.commonservice.hotel.response.HotelInvoiceRes
import com.fenvolia.train.commonservice.hotel.response.HotelNearbyResponse
import com.fenvolia.train.commonservice.hotel.response.HotelOrderPromoteResponse
import com.fenvolia.train.commonservice.hotel.response.HotelPlaceOrderRes
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.hotel.response.HotelSearchDestinationResponse
import com.fenvolia.train.commonservice.hotel.response.HotelSearchListResponse
import com.fenvolia.train.commonservice.hotel.response.HotelSearchPlaceResponse
import com.fenvolia.train.commonservice.hotel.response.HotelTemplatesListResponse
import com.fenvolia.train.commonservice.hotel.response.Hotels
import com.fenvolia.train.commonservice.hotel.response.KeywordRes
import com.fenvolia.train.commonservice.hotel.response.RoomFacility
import com.fenvolia.train.commonservice.hotel.response.SearchHistoryRes

import java.util.ArrayList

import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * Stateless singleton, so its functions can be called from any caller without setup. Path
 * arguments fill the %s placeholders in the order given: onAllHotelSearchList with pageNum 2 and
 * the default pageSize 15 targets /hotel/v1/base_data/hotelList/2/15, and getOnHotelOrderList puts
 * queryType before pageNum and pageSize. That same list endpoint has two callers that differ in
 * body style and argument order; only the postBody one has page defaults of 1 and 15.
 * HotelOrderCancelRequest(orderId) is reused as the body for cancel verification, cancellation and
 * promotion lookup. Deletion goes through deleteJson with the order id in the path.
 */
object HotelRepository {
    // 获取精选列表
    fun postHotelTemplates(hotelTemplatesList: HotelTemplatesListRequest): Await<ApiResponse<ArrayList<HotelTemplatesListResponse>>> {
        // The chain must end in toParser so the caller receives an Await rather than a bare
        // request. The empty object : ResponseParser<...>() {} is an anonymous subclass, which
        // keeps the full type argument, here ArrayList<HotelTemplatesListResponse>, in its generic
        // superclass signature, where a plain constructor call would lose it to erasure. Every
        // function in this object repeats that pattern with its own payload type, so a new
        // endpoint needs the same trailing braces to keep its element type. The hotelTemplatesList
        // bean is passed whole to setBody rather than flattened through toJson.
        return RxHttp.postBody("/hotel/v1/app/api/layout/templates")
            .setBody(hotelTemplatesList)
            .toParser(object : ResponseParser<ArrayList<HotelTemplatesListResponse>>() {})
    }

    //查询所有城市
    fun getOnHotelCity(): Await<ApiResponse<HotelCityResponse>> =
        RxHttp.get("/hotel/v1/base_data/city")
            .toParser(object : ResponseParser<HotelCityResponse>() {})

    //获取当前邀请码活动
    fun getActivityInfo(): Await<ApiResponse<ActivityInfoResponse>> =
        RxHttp.get("/hotel/v1/coupon/activity/info")
            .toParser(object : ResponseParser<ActivityInfoResponse>() {})


    //根据城市查询城市code
    fun getHotelCityCode(city: String): Await<ApiResponse<HotelRegionAll>> =
        RxHttp.get("/hotel/v1/base_data/city/%s", city)
            .toParser(object : ResponseParser<HotelRegionAll>() {})

    //查询城市热门关键字
    fun postOnHotelKeyword(request: KeywordReq): Await<ApiResponse<ArrayList<KeywordRes>>> =
        RxHttp.postBody("/hotel/v1/base_data/keyword")
            .setBody(request)
            .toParser(object : ResponseParser<ArrayList<KeywordRes>>() {})


    //查询热门筛选
    fun postOnHotelHotFilter(request: HotFilterReq): Await<ApiResponse<ArrayList<HotFilterRes>>> =
        RxHttp.postBody("/hotel/v1/base_data/hot_filter")
            .setBody(request)
            .toParser(object : ResponseParser<ArrayList<HotFilterRes>>() {})

    //查询筛选区域
    fun postOnHotelSearchPlace(request: HotelSearchFilterRequest): Await<ApiResponse<ArrayList<HotelSearchPlaceResponse>>> =
        RxHttp.postBody("/hotel/v1/base_data/area_filter")
            .setBody(request)
            .toParser(object : ResponseParser<ArrayList<HotelSearchPlaceResponse>>() {})

    //查询筛选
    fun postOnHotelSearchFilter(request: HotelSearchFilterRequest): Await<ApiResponse<ArrayList<HotelSearchFilterResponse>>> =
        RxHttp.postJson("/hotel/v1/base_data/hotel_filter")
            .addAll(request.toJson())
            .toParser(object : ResponseParser<ArrayList<HotelSearchFilterResponse>>() {})

    //搜索时查询目的地
    fun postHotelSearchDestination(hotelSearchDestinationRequest: HotelSearchDestinationRequest): Await<ApiResponse<ArrayList<HotelSearchDestinationResponse>>> =
        RxHttp.postBody("/hotel/v1/base_data/destination")
            .setBody(hotelSearchDestinationRequest)
            .toParser(object : ResponseParser<ArrayList<HotelSearchDestinationResponse>>() {})

    //查询酒店搜索
    fun onAllHotelSearchList(
        pageNum: Int = 1,
        pageSize: Int = 15,
        request: HotelSearchListRequest
    ): Await<ApiResponse<ArrayList<HotelSearchListResponse>>> =
        RxHttp.postBody("/hotel/v1/base_data/hotelList/%s/%s", pageNum, pageSize)
            .setBody(request)
            .toParser(object : ResponseParser<ArrayList<HotelSearchListResponse>>() {})

    //查询酒店搜索
    fun postOnHotelSearchList(
        request: HotelSearchListRequest,
        pageNum: Int,
        pageSize: Int
    ): Await<ApiResponse<ArrayList<HotelSearchListResponse>>> =
        RxHttp.postJson("/hotel/v1/base_data/hotelList/%s/%s", pageNum, pageSize)
            .addAll(request.toJson())
            .toParser(object : ResponseParser<ArrayList<HotelSearchListResponse>>() {})


    //查询酒店设备
    fun postHotelDevice(mHotelDeviceRequest: HotelDeviceRequest?): Await<ApiResponse<ArrayList<RoomFacility>>> =
        RxHttp.postBody("/hotel/v1/hotel_info/hotelFacility")
            .setBody(mHotelDeviceRequest)
            .toParser(object : ResponseParser<ArrayList<RoomFacility>>() {})

    //查询酒店基础信息
    fun postHotelInfo(hotelSearchListResponse: HotelInfoRequest?): Await<ApiResponse<Hotels>> =
        RxHttp.postBody("/hotel/v1/hotel_info/hotelDetail")
            .setBody(hotelSearchListResponse)
            .toParser(object : ResponseParser<Hotels>() {})

    //查询酒店图片
    fun postHotelImageList(request: HotelImageListRequest): Await<ApiResponse<HotelImageResponse>> =
        RxHttp.postBody("/hotel/v1/hotel_info/hotelImageList")
            .setBody(request)
            .toParser(object : ResponseParser<HotelImageResponse>() {})

    //查询酒店实时价格
    fun postHotelCheckSell(request: HotelCheckSellReq): Await<ApiResponse<String>> =
        RxHttp.postBody("/hotel/v1/hotel_info/check_sell")
            .setBody(request)
            .toParser(object : ResponseParser<String>() {})

    //获取订单列表数据
    fun getOnHotelOrderList(
        queryType: Int,
        pageNum: Int,
        pageSize: Int
    ): Await<ApiResponse<HotelOrderListResponse>> =
        RxHttp.get(
            "/hotel/v1/order/list/%s/%s/%s",
            queryType,
            pageNum,
            pageSize
        )
            .toParser(object : ResponseParser<HotelOrderListResponse>() {})

    //获取订单详情
    fun getOrderDetails(orderId: String): Await<ApiResponse<Record>> =
        RxHttp.get(
            "/hotel/v1/order/details/%s",
            orderId
        )
            .toParser(object : ResponseParser<Record>() {})

    //酒店下单
    fun postHotelOrderCreate(request: HotelCreateOrderReq): Await<ApiResponse<HotelPlaceOrderRes>> =
        RxHttp.postBody("/hotel/v1/order/create")
            .setBody(request)
            .toParser(object : ResponseParser<HotelPlaceOrderRes>() {})

    //取消订单校验
    fun postHotelOrderCancelVerify(orderId: String): Await<ApiResponse<HotelCancelVerifyRes>> =
        RxHttp.postBody("/hotel/v1/order/cancel/verify")
            .setBody(HotelOrderCancelRequest(orderId))
            .toParser(object : ResponseParser<HotelCancelVerifyRes>() {})

    //酒店下单取消
    fun postHotelOrderCancel(orderId: String): Await<ApiResponse<HotelCancelRes>> =
        RxHttp.postBody("/hotel/v1/order/cancel")
            .setBody(HotelOrderCancelRequest(orderId))
            .toParser(object : ResponseParser<HotelCancelRes>() {})


    //酒店下单获取优惠信息
    fun postHotelOrderPromote(orderId: String): Await<ApiResponse<HotelOrderPromoteResponse>> =
        RxHttp.postBody("/hotel/v1/order/promote")
            .setBody(HotelOrderCancelRequest(orderId))
            .toParser(object : ResponseParser<HotelOrderPromoteResponse>() {})

    //酒店下单获取展示费用项
    fun postHotelOrderCostItem(request: HotelCreateOrderReq): Await<ApiResponse<HotelCoustItemRes>> =
        RxHttp.postBody("/hotel/v1/order/cost_item")
            .setBody(request)
            .toParser(object : ResponseParser<HotelCoustItemRes>() {})

    //校验抬头
    fun postHotelCheckMsg(request: Invoice): Await<ApiResponse<String>> =
        RxHttp.postBody("/hotel/v1/app/invoice/checkMsg")
            .setBody(request)
            .toParser(object : ResponseParser<String>() {})

    //获取是否开启发票
    fun getNewInvoiceInfo(): Await<ApiResponse<Invoice>> =
        RxHttp.get("/hotel/v1/app/invoice/info")
            .toParser(object : ResponseParser<Invoice>() {})

    //新建发票
    fun postHotelOrderInvoiceCreate(request: Invoice): Await<ApiResponse<String>> =
        RxHttp.postBody("/hotel/v1/app/invoice/create")
            .setBody(request)
            .toParser(object : ResponseParser<String>() {})

    //查询开票详情
    fun getOrderInvoiceDetails(orderId: String): Await<ApiResponse<HotelInvoiceRes>> =
        RxHttp.get(
            "/hotel/v1/app/invoice/detail/%s",
            orderId
        )
            .toParser(object : ResponseParser<HotelInvoiceRes>() {})

    //删除订单
    fun delHotelOrderDelete(orderId: String): Await<ApiResponse<String>> =
        RxHttp.deleteJson("/hotel/v1/order/delete/%s", orderId)
            .toParser(object : ResponseParser<String>() {})

    //Banner图片
    fun getBannerList(): Await<ApiResponse<AdResponse>> =
        RxHttp.get(
            "/hotel/v1/app/banner/list"
        ).toParser(object : ResponseParser<AdResponse>() {})

    //获取日历
    fun getOnCalendar(): Await<ApiResponse<ArrayList<CalendarResponse>>> =
        RxHttp.get("/hotel/v1/base_data/calendar")
            .toParser(object : ResponseParser<ArrayList<CalendarResponse>>() {})

    //获取附近
    fun getHotelNearbyHotel(request: HotelNearbyRequest): Await<ApiResponse<HotelNearbyResponse>> =
        RxHttp.postBody("/hotel/v1/base_data/hotel/recommended")
            .setBody(request)
            .toParser(object : ResponseParser<HotelNearbyResponse>() {})

    //查询历史记录
    fun postSearchHistory(request: SearchReq): Await<ApiResponse<ArrayList<SearchHistoryRes>>> =
        RxHttp.postBody("/hotel/v1/search_history_info/getSearchHistory")
            .setBody(request)
            .toParser(object : ResponseParser<ArrayList<SearchHistoryRes>>() {})

    //新增历史记录
    fun postAddSearchRecord(request: SearchReq): Await<ApiResponse<String>> =
        RxHttp.postBody("/hotel/v1/search_history_info/addSearchRecord")
            .setBody(request)
            .toParser(object : ResponseParser<String>() {})

    //清空历史记录
    fun postEmptySearchRecord(request: SearchReq): Await<ApiResponse<String>> =
        RxHttp.postBody("/hotel/v1/search_history_info/emptySearchRecord")
            .setBody(request)
            .toParser(object : ResponseParser<String>() {})

    //是否有优惠券
    fun getHotelCouponInfo(activityId: String): Await<ApiResponse<String>> =
        RxHttp.postBody("/hotel/v1/coupon/activity/get")
            .setBody(ActivityRequest(activityId))
            .toParser(object : ResponseParser<String>() {})
}
