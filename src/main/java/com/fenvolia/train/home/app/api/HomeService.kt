/*
 * Declares the Retrofit suspend endpoints used by the home screen. They cover trip home page data,
 * station keyword search and the full station list, channel matching and ad-open reporting, the
 * train switch, ticket search, trip reminder deletion and trip sync, and the home layout config
 * and templates. Each call suspends until the server answers and returns the result wrapped in
 * ApiResponse. Only getHomePage also declares that wrapper nullable.
 */
package com.fenvolia.train.home.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.StationResponse
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.bean.advert.HomeResponse
import com.fenvolia.train.commonres.bean.home.SwitchResponse
import com.fenvolia.train.commonservice.home.HomeRequest
import com.fenvolia.train.commonservice.home.LayoutConfigResponse
import com.fenvolia.train.commonservice.home.SearchStaionResponse
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.travel.bean.request.RemindTripRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

/**
 * Every method is a suspend function, so it must be called from a coroutine. Each relative path
 * resolves against the base URL that homeService passes when it builds this interface.
 */
interface HomeService {

    @GET(value = "v1/user_center/app/trip/home_page")
    suspend fun getHomePage(): ApiResponse<TripInfoRe?>?

    /**
     * 查询车站名称
     */
    @GET(value = "v1/train/app/api/address/selector/search_station")
    suspend fun searchStation(
        @Query(value = "keyWord") keyWord: String
    ): ApiResponse<ArrayList<SearchStaionResponse>?>

    /**
     * 获得所有车站列表
     */
    @GET(value = "v1/train/app/api/address/selector/search_station_all")
    suspend fun searchStationAll(
        @Query(value = "cacheKey") cacheKey: String
    ): ApiResponse<StationResponse?>


    /**
     * 匹配渠道
     */
    @POST(value = "v1/market/app/channel/match")
    suspend fun matchChannel(): ApiResponse<Any?>

    /**
     * Like matchChannel, this POST sends no body or parameters. Its Any? payload has no typed
     * fields, so callers get no typed result beyond the ApiResponse wrapper.
     */
    @POST(value = "v1/operation/app/ad/open_count")
    suspend fun reportAdOpen(): ApiResponse<Any?>

    /**
     * 获取开关
     */
    @GET(value = "v1/train/app/api/train_query/train_switch")
    suspend fun getTrainSwitch(): ApiResponse<SwitchResponse?>

    /**
     * 查询车票
     */
    @POST(value = "v1/train/app/api/train_query/left_ticket/journey")
    suspend fun searchTickets(
        @Body ticketListRequest: TicketListRequest
    ): ApiResponse<TicketListResponse?>

    /**
     * 删除提醒
     */
    @PUT(value = "v1/user_center/app/trip/remind_status_del")
    suspend fun deleteRemindTrip(
        @Body remindTripRequest: RemindTripRequest
    ): ApiResponse<Any?>

    /**
     * 同步行程
     */
    @PUT(value = "v1/user_center/app/trip/sync/{tripId}")
    suspend fun syncTrip(
        @Path(value = "tripId") id: String
    ): ApiResponse<Any?>

    // 首页功能模块 start
    /**
     * 查询功能模块
     */
    @GET(value = "v1/operation/app/api/layout/config")
    suspend fun getLayoutConfig(): ApiResponse<ArrayList<LayoutConfigResponse>?>

    /**
     * 查询功能模块模板
     */
    @POST(value = "v1/operation/app/api/layout/template")
    suspend fun getLayoutTemplate(
        @Body request: HomeRequest
    ): ApiResponse<HomeResponse?>
    // 首页功能模块 end

}
