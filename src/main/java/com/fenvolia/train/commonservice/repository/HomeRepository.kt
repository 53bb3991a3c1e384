/*
 * Wraps the app's home-screen, message, region, station and ticket endpoints as RxHttp requests.
 * Each method builds one request and hands it to toAwait, which returns an Await; the caller
 * awaits it to get the ApiResponse. Every parser is an anonymous ResponseParser subclass, so the
 * full type argument, such as ArrayList<LayoutConfigResponse>, stays in its superclass signature.
 * The object holds no state, so the methods can be called in any order.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.RealCityEntity
import com.fenvolia.train.commonres.bean.StationResponse
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.bean.advert.CashBackResponse
import com.fenvolia.train.commonres.bean.advert.HomeResponse
import com.fenvolia.train.commonservice.home.AllRealCityResponse
import com.fenvolia.train.commonservice.home.HomeRequest
import com.fenvolia.train.commonservice.home.LayoutConfigResponse
import com.fenvolia.train.commonservice.home.QrCodeJudgeRequest
import com.fenvolia.train.commonservice.home.QrCodeJudgeResponse
import com.fenvolia.train.commonservice.home.SearchStaionResponse
import com.fenvolia.train.commonservice.message.bean.MessageNoticeResponse
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.travel.bean.request.RemindTripRequest
import java.util.ArrayList
import rxhttp.toAwait
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * Stateless singleton: each call builds a new request from its arguments alone.
 */
object HomeRepository {

  /**
   * 获取AppChannel
   */
  fun onAppChannel(): Await<ApiResponse<String>> {
    // postJson with no parameters added, so the request carries no caller data.
    return RxHttp.postJson("/v1/market/app/channel/match")
      .toAwait(object : ResponseParser<String>() {})
  }

  /**
   * 获取首页数据
   */
  fun onHome(request: HomeRequest): Await<ApiResponse<HomeResponse>> {
    // This is the only method here that sets a timeout or a cache mode. The timeout is 1000 * 60L
    // = 60,000 ms, or one minute. READ_CACHE_FAILED_REQUEST_NETWORK reads the cached response
    // first and goes to the network only if that read fails.
    return RxHttp.postBody("/v1/operation/app/api/layout/template")
      .setBody(request) //设置body
      .connectTimeout(1000 * 60L)
      .setCacheMode(CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK)
      .toAwait(object : ResponseParser<HomeResponse>() {})
  }

  /**
   * 获取首页行程数据
   */
  fun onHomeTrip(): Await<ApiResponse<TripInfoRe>> {
    return RxHttp.get("/v1/user_center/app/trip/home_page")
      .toAwait(object : ResponseParser<TripInfoRe>() {})
  }

  /**
   * 首页行程提醒
   */
  fun onHomeTripRemind(remindTripRequest: RemindTripRequest): Await<ApiResponse<String>> {
    // Uses PUT, not POST, and sends remindTripRequest as the request body.
    return RxHttp.putBody("/v1/user_center/app/trip/remind_status_del")
      .setBody(remindTripRequest)
      .toAwait(object : ResponseParser<String>() {})
  }

  /**
   * 首页配置
   */
  fun onLayoutConfig(): Await<ApiResponse<ArrayList<LayoutConfigResponse>>> {
    return RxHttp.get("/v1/operation/app/api/layout/config")
      .toAwait(object : ResponseParser<ArrayList<LayoutConfigResponse>>() {})
  }

  /**
   * 获取消息列表
   */
  fun onMessageList(): Await<ApiResponse<ArrayList<MessageNoticeResponse>>> {
    return RxHttp.get("/v1/message/app/station_letter/list")
      .toAwait(object : ResponseParser<ArrayList<MessageNoticeResponse>>() {})
  }

  /**
   * 批量已读
   */
  fun onMessageRead(): Await<ApiResponse<String>> {
    // PUT with no parameters, so the request names no specific messages.
    return RxHttp.putJson("/v1/message/app/station_letter/batch_read")
      .toAwait(object : ResponseParser<String>() {})
  }

  /**
   * 消息角标
   */
  fun onMessageUnread(): Await<ApiResponse<String>> {
    return RxHttp.get("/v1/message/app/station_letter/unread")
      .toAwait(object : ResponseParser<String>() {})
  }

  /**
   * 开屏上报
   */
  fun onOpenCount(): Await<ApiResponse<String>> {
    // Reports a count and expects a String in the data field, as onAppChannel does.
    return RxHttp.postJson("/v1/operation/app/ad/open_count")
      .toAwait(object : ResponseParser<String>() {})
  }

  /**
   * 获取浮标
   */
  fun onOrderCashback(type: Int, location: Int): Await<ApiResponse<CashBackResponse>> {
    // Each %s is filled in order, first type and then location. For example, type 1 and location 2
    // give /order_cashback/1/2.
    return RxHttp.get("/v1/operation/app/api/ad/order_cashback/%s/%s", type, location)
      .toAwait(object : ResponseParser<CashBackResponse>() {})
  }

  /**
   * 二维码Code
   */
  fun onQrCodeJudge(request: QrCodeJudgeRequest): Await<ApiResponse<QrCodeJudgeResponse>> {
    // setBody gives the QrCodeJudgeRequest object to RxHttp to send as the request body.
    return RxHttp.postBody("/v1/lost_found/app/api/chip_baggage/qrcode/judge")
      .setBody(request)
      .toAwait(object : ResponseParser<QrCodeJudgeResponse>() {})
  }

  /**
   * 列表接口
   */
  fun onRegionAll(): Await<ApiResponse<AllRealCityResponse>> {
    // Takes no filter and returns one AllRealCityResponse, unlike onSearchCity, which returns a
    // list.
    return RxHttp.get("/v1/operation/app/api/region/search_region_all")
      .toAwait(object : ResponseParser<AllRealCityResponse>() {})
  }

  /**
   * 搜索接口
   */
  fun onSearchCity(keyWord: String = ""): Await<ApiResponse<ArrayList<RealCityEntity>>> {
    // The keyWord query is added on every call, including when the default argument is used.
    return RxHttp.get("/v1/operation/app/api/region/search_region")
      .addQuery("keyWord", keyWord)
      .toAwait(object : ResponseParser<ArrayList<RealCityEntity>>() {})
  }

  /**
   * 首页行程查询余票
   */
  fun onTripQueryTicket(ticketListRequest: TicketListRequest): Await<ApiResponse<TicketListResponse>> {
    // Posts the whole TicketListRequest as the body and parses the reply into a
    // TicketListResponse.
    return RxHttp.postBody("/v1/train/app/api/train_query/left_ticket/journey")
      .setBody(ticketListRequest)
      .toAwait(object : ResponseParser<TicketListResponse>() {})
  }

  /**
   * 搜索站点
   */
  fun searchStation(keyWord: String): Await<ApiResponse<ArrayList<SearchStaionResponse>>> {
    // keyWord is passed through as given; no trimming or empty check happens here.
    return RxHttp.get("/v1/train/app/api/address/selector/search_station")
      .addQuery("keyWord", keyWord)
      .toAwait(object : ResponseParser<ArrayList<SearchStaionResponse>>() {})
  }

  /**
   * 获取全部站点
   */
  fun searchStationAll(cacheKey: String): Await<ApiResponse<StationResponse>> {
    // cacheKey goes out only as a query parameter; this request sets no RxHttp cache mode.
    return RxHttp.get("/v1/train/app/api/address/selector/search_station_all")
      .addQuery("cacheKey", cacheKey)
      .toAwait(object : ResponseParser<StationResponse>() {})
  }
}
