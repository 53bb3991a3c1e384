/*
 * Builds the hotel module's HTTP requests with RxHttp. Each function picks one relative path from
 * the constants below, fills any %s placeholders from its arguments, attaches request data and
 * returns the result of toParser, using a ResponseParser typed to the expected payload. Request
 * data travels in one of three ways: postJson with the fields of the request's toJson() output
 * added, postBody with the request object passed to setBody, or bare GET and DELETE calls that
 * carry data only in the path. Nothing is shared between calls. Every member is either a constant
 * or a function that builds a new request each time it runs.
 */
package com.fenvolia.train.commonservice.api

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.HotelSearchFilterResponse
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.ext.toJson
import com.fenvolia.train.commonservice.hotel.HotelOrderListResponse
import com.fenvolia.train.commonservice.hotel.Record
import com.fenvolia.train.commonservice.hotel.request.HotFilterReq
import com.fenvolia.train.commonservice.hotel.request.HotelCreateOrderReq
import com.fenvolia.train.commonservice.hotel.request.HotelDeviceRequest
import com.fenvolia.train.commonservice.hotel.request.HotelImageListRequest
import com.fenvolia.train.commonservice.hotel.request.HotelInfoRequest
import com.fenvolia.train.commonservice.hotel.request.HotelOrderCancelRequest
import com.fenvolia.train.commonservice.hotel.request.HotelSearchDestinationRequest
import com.fenvolia.train.commonservice.hotel.request.HotelSearchFilterRequest
import com.fenvolia.train.commonservice.hotel.request.HotelSearchListRequest
import com.fenvolia.train.commonservice.hotel.request.HotelTemplatesListRequest
import com.fenvolia.train.commonservice.hotel.request.Invoice
import com.fenvolia.train.commonservice.hotel.request.KeywordReq
import com.fenvolia.train.commonservice.hotel.request.SearchReq
import com.fenvolia.train.commonservice.hotel.response.CalendarResponse
import com.fenvolia.train.commonservice.hotel.response.HotFilterRes
import com.fenvolia.train.commonservice.hotel.response.HotelCancelRes
import com.fenvolia.train.commonservice.hotel.response.HotelCancelVerifyRes
import com.fenvolia.train.commonservice.hotel.response.HotelCityResponse
import com.fenvolia.train.commonservice.hotel.response.HotelCoustItemRes
import com.fenvolia.train.commonservice.hotel.response.HotelImageResponse
import com.fenvolia.train.commonservice.hotel.response.HotelInvoiceRes
import com.fenvolia.train.commonservice.hotel.response.HotelOrderPromoteResponse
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
import rxhttp.wrapper.param.RxHttp

/**
 * Holds no mutable state, so the functions need no set-up and no call order. The unused
 * suppression stops the IDE from flagging constants or functions that have no callers.
 * Placeholders are filled by position from the extra arguments given to RxHttp's get, postJson or
 * deleteJson, so argument order must match the path. For example, postOnHotelSearchList with
 * pageNum 2 and pageSize 20 yields /hotel/v1/base_data/hotelList/2/20, and getOnHotelOrderList(1,
 * 2, 20) yields /hotel/v1/order/list/1/2/20. The HTTP verb comes from the function that uses a
 * path, not from the GET or POST prefix in its name: the keyword, hot filter and search history
 * paths are all posted as JSON.
 */
@Suppress("unused")
object NetHotelApi {
    /**广告位*/
    const val GET_BANNER_LIST = "/hotel/v1/app/banner/list"

    /**城市编码查询*/
    const val GET_HOTEL_CITY_CODE = "/hotel/v1/base_data/city/%s"

    /**酒店城市编码*/
    const val GET_ON_HOTEL_CITY = "/hotel/v1/base_data/city"

    /**关键字查询*/
    const val GET_ON_HOTEL_KEYWORD = "/hotel/v1/base_data/keyword"

    /**热门筛选*/
    const val GET_ON_HOTEL_HOT_FILTER = "/hotel/v1/base_data/hot_filter"

    /**搜索历史*/
    const val GET_ON_HOTEL_SEARCH_HISTORY = "/hotel/v1/search_history_info/getSearchHistory"

    /**酒店日历*/
    const val GET_ON_CALENDAR = "/hotel/v1/base_data/calendar"

    /**清空搜索记录*/
    const val GET_ON_HOTEL_EMPTY_SEARCH = "/hotel/v1/search_history_info/emptySearchRecord"

    /**搜索历史-保存搜索记录*/
    const val GET_ON_HOTEL_ADD_SEARCH = "/hotel/v1/search_history_info/addSearchRecord"

    /**获取搜索列表*/
    const val GET_ON_HOTEL_SEARCH_LIST = "/hotel/v1/base_data/hotelList/%s/%s"

    /**获取搜索区/县列表*/
    const val GET_ON_HOTEL_SEARCH_PLACE = "/hotel/v1/base_data/area_filter"

    /**根据关键字搜索获取目的地*/
    const val POST_HOTEL_SEARCH_DESTINATION = "/hotel/v1/base_data/destination"

    /**获取搜索顶部筛选*/
    const val GET_ON_HOTEL_SEARCH_FILTER = "/hotel/v1/base_data/hotel_filter"

    /**获取订单列表*/
    const val GET_ON_HOTEL_ORDER_LIST = "/hotel/v1/order/list/%s/%s/%s"
    /**
     * This delete path has no doc comment. In this object only delHotelOrderDelete uses it,
     * sending a DELETE through deleteJson with no body fields added. The Long order id is
     * formatted into the %s, so 12345L becomes /hotel/v1/order/delete/12345. The details path, by
     * contrast, takes its id as a String.
     */
    const val GET_ON_HOTEL_ORDER_DELETE = "/hotel/v1/order/delete/%s"

    /**获取订单详情*/
    const val GET_ON_HOTEL_ORDER_DETAILS = "/hotel/v1/order/details/%s"

    /**获取酒店详情*/
    const val POST_HOTEL_INFO = "/hotel/v1/hotel_info/hotelDetail"

    /**获取酒店设施*/
    const val POST_HOTEL_DEVICE = "/hotel/v1/hotel_info/hotelFacility"

    /**获取酒店成本项*/
    const val POST_ON_HOTEL_ORDER_COST_ITEM = "/hotel/v1/order/cost_item"

    /**获取订单二次营销内容*/
    const val POST_ON_HOTEL_ORDER_PROMOTE = "/hotel/v1/order/promote"

    /**获取酒店图片列表*/
    const val POST_ON_HOTEL_IMAGE_LIST = "/hotel/v1/hotel_info/hotelImageList"

    /**取消订单校验 */
    const val POST_ON_HOTEL_ORDER_CANCEL_VERIFY = "/hotel/v1/order/cancel/verify"

    /** 取消订单*/
    const val POST_ON_HOTEL_ORDER_CANCEL = "/hotel/v1/order/cancel"

    /** 创建开票申请*/
    const val POST_ON_HOTEL_ORDER_INVOICE_CREATE = "/hotel/v1/app/invoice/create"

    /** 获取开票申请*/
    const val GET_ON_HOTEL_INVOICE_DETAILS = "/hotel/v1/app/invoice/detail/%s"

    /** 检查报销凭证消息体 */
    const val POST_ON_HOTEL_CHECK_MSG = "/hotel/v1/app/invoice/checkMsg"

    /**按布局类型，布局Bid 动态枚举子模板*/
    const val POST_HOTEL_TEMPLATES = "/hotel/v1/app/api/layout/templates"

    /**
     * Every function ends the same way. The empty anonymous subclass of ResponseParser records its
     * type argument, here AdResponse, in the subclass's generic superclass, where reflection can
     * read it. A plain instance would lose that argument to erasure, which matters most for nested
     * types such as ArrayList<KeywordRes>. This call sends no parameters and no body. Further
     * down, the three POST order functions that take a String order id (promote, cancel verify and
     * cancel) each wrap it in HotelOrderCancelRequest. A change to that class therefore alters all
     * three request bodies at once.
     */
    fun getBannerList() =
        RxHttp.get(GET_BANNER_LIST).toParser(object : ResponseParser<AdResponse>() {})

    /**
     * The city string replaces the single %s as given, so "abc" yields
     * /hotel/v1/base_data/city/abc; this function applies no escaping of its own. Without the
     * trailing segment the path equals GET_ON_HOTEL_CITY. getOnHotelCity uses that path with no
     * placeholder and parses a HotelCityResponse, while this function parses a HotelRegionAll.
     * Choosing the wrong function therefore changes the result type, not just the request URL.
     */
    fun getHotelCityCode(city: String) =
        RxHttp.get(GET_HOTEL_CITY_CODE, city).toParser(object : ResponseParser<HotelRegionAll>() {})

    /**
     * 酒店城市编码
     */
    fun getOnHotelCity() =
        RxHttp.get(GET_ON_HOTEL_CITY).toParser(object : ResponseParser<HotelCityResponse>() {})

    /**
     * 关键字查询
     */
    fun postOnHotelKeyword(request: KeywordReq) =
        RxHttp.postJson(GET_ON_HOTEL_KEYWORD).addAll(request.toJson())
            .toParser(object : ResponseParser<ArrayList<KeywordRes>>() {})

    /**
     * 热门筛选
     */
    fun postOnHotelHotFilter(request: HotFilterReq) =
        RxHttp.postJson(GET_ON_HOTEL_HOT_FILTER).addAll(request.toJson())
            .toParser(object : ResponseParser<ArrayList<HotFilterRes>>() {})

    /**
     * 搜索记录
     */
    fun postSearchHistory(request: SearchReq) =
        RxHttp.postJson(GET_ON_HOTEL_SEARCH_HISTORY).addAll(request.toJson())
            .toParser(object : ResponseParser<ArrayList<SearchHistoryRes>>() {})

    /**
     * 获取日历
     */
    fun getOnCalendar() =
        RxHttp.get(GET_ON_CALENDAR).toParser(object : ResponseParser<ArrayList<CalendarResponse>>() {})

    /**
     * 获取搜索筛选
     */
    fun postOnHotelSearchFilter(request: HotelSearchFilterRequest) =
        RxHttp.postJson(GET_ON_HOTEL_SEARCH_FILTER).addAll(request.toJson())
            .toParser(object : ResponseParser<ArrayList<HotelSearchFilterResponse>>() {})

    /**
     * 获取搜索列表
     */
    fun postOnHotelSearchList(request: HotelSearchListRequest, pageNum: Int, pageSize: Int) =
        RxHttp.postJson(GET_ON_HOTEL_SEARCH_LIST, pageNum, pageSize)
            .addAll(request.toJson())
            .toParser(object : ResponseParser<ArrayList<HotelSearchListResponse>>() {})

    /**
     * 获取搜索筛选List
     */
    fun postOnHotelSearchPlace(request: HotelSearchFilterRequest) =
        RxHttp.postJson(GET_ON_HOTEL_SEARCH_PLACE)
            .addAll(request.toJson())
            .toParser(object : ResponseParser<ArrayList<HotelSearchPlaceResponse>>() {})

    /**
     * 获取订单详情
     */
    fun getOrderDetails(orderId: String) =
        RxHttp.get(GET_ON_HOTEL_ORDER_DETAILS, orderId).toParser(object : ResponseParser<Record>() {})

    /**
     * 获取酒店信息
     */
    fun postHotelInfo(request: HotelInfoRequest?) =
        RxHttp.postBody(POST_HOTEL_INFO).setBody(request).toParser(object : ResponseParser<Hotels>() {})

    /**
     * 获取酒店设施
     */
    fun postHotelDevice(request: HotelDeviceRequest?) =
        RxHttp.postBody(POST_HOTEL_DEVICE).setBody(request)
            .toParser(object : ResponseParser<ArrayList<RoomFacility>>() {})

    /**
     * 清空搜索记录
     */
    fun postEmptySearchRecord(request: SearchReq) =
        RxHttp.postJson(GET_ON_HOTEL_EMPTY_SEARCH).addAll(request.toJson())
            .toParser(object : ResponseParser<String>() {})


    /**
     * 添加搜索记录
     */
    fun postAddSearchRecord(request: SearchReq) =
        RxHttp.postJson(GET_ON_HOTEL_ADD_SEARCH).addAll(request.toJson())
            .toParser(object : ResponseParser<String>() {})

    /**
     * 获取订单列表
     */
    fun getOnHotelOrderList(orderType: Int, pageNum: Int, pageSize: Int) =
        RxHttp.get(
            GET_ON_HOTEL_ORDER_LIST, orderType,
            pageNum, pageSize
        )
            .toParser(object : ResponseParser<HotelOrderListResponse>() {})

    /**
     * 删除订单
     */
    fun delHotelOrderDelete(orderId: Long) =
        RxHttp.deleteJson(GET_ON_HOTEL_ORDER_DELETE, orderId).toParser(object : ResponseParser<String>() {})

    /**
     * 获取下单成本项
     */
    fun postHotelOrderCostItem(request: HotelCreateOrderReq) =
        RxHttp.postBody(POST_ON_HOTEL_ORDER_COST_ITEM).setBody(request)

            .toParser(object : ResponseParser<HotelCoustItemRes>() {})

    /**
     * 获取订单二次营销内容
     */
    fun postHotelOrderPromote(orderId: String) =
        RxHttp.postBody(POST_ON_HOTEL_ORDER_PROMOTE)
            .setBody(HotelOrderCancelRequest(orderId))

            .toParser(object : ResponseParser<HotelOrderPromoteResponse>() {})

    /**
     * 获取图片
     */
    fun postHotelImageList(request: HotelImageListRequest) =
        RxHttp.postBody(POST_ON_HOTEL_IMAGE_LIST).setBody(request)
            .toParser(object : ResponseParser<HotelImageResponse>() {})

    /**
     * 取消订单校验
     */
    fun postHotelOrderCancelVerify(orderId: String) =
        RxHttp.postBody(POST_ON_HOTEL_ORDER_CANCEL_VERIFY)
            .setBody(HotelOrderCancelRequest(orderId))

            .toParser(object : ResponseParser<HotelCancelVerifyRes>() {})

    /**
     * 取消订单
     */
    fun postHotelOrderCancel(orderId: String) =
        RxHttp.postBody(POST_ON_HOTEL_ORDER_CANCEL)
            .setBody(HotelOrderCancelRequest(orderId))

            .toParser(object : ResponseParser<HotelCancelRes>() {})

    /**
     * 开票申请
     */
    fun postHotelOrderInvoiceCreate(request: Invoice) =
        RxHttp.postBody(POST_ON_HOTEL_ORDER_INVOICE_CREATE)
            .setBody(request)
            .toParser(object : ResponseParser<String>() {})

    /**
     * 检查报销凭证消息体
     */
    fun postHotelCheckMsg(request: Invoice) =
        RxHttp.postBody(POST_ON_HOTEL_CHECK_MSG)
            .setBody(request)
            .toParser(object : ResponseParser<String>() {})

    /**
     * 按布局类型，布局Bid 动态枚举子模版
     */
    fun postHotelTemplates(hotelTemplatesList: HotelTemplatesListRequest) =
        RxHttp.postBody(POST_HOTEL_TEMPLATES)
            .setBody(hotelTemplatesList)

            .toParser(object : ResponseParser<ArrayList<HotelTemplatesListResponse>>() {})

    /**
     * 通过关键字获取目的地列表
     */
    fun postHotelSearchDestination(hotelSearchDestinationRequest: HotelSearchDestinationRequest) =
        RxHttp.postBody(POST_HOTEL_SEARCH_DESTINATION)
            .setBody(
                hotelSearchDestinationRequest
            )

            .toParser(object : ResponseParser<ArrayList<HotelSearchDestinationResponse>>() {})
}
