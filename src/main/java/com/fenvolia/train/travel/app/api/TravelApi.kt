/*
 * Retrofit declaration of the trip endpoints under user_center plus one ticket-availability query
 * under the train path. Every method is a suspend function, so callers must run it inside a
 * coroutine, and every reply arrives wrapped in ApiResponse.
 */
package com.fenvolia.train.travel.app.api

import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.TripListResponse
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import com.fenvolia.train.commonservice.travel.bean.request.RemindTripRequest
import com.fenvolia.train.commonservice.travel.bean.response.TripDetailsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TravelApi {
  //同步行程
  @PUT("v1/user_center/app/trip/sync/{tripId}")
  suspend fun syncTrip(@Path("tripId") tripId: String): ApiResponse<Any>

  //查询行程列表树
  @GET("v1/user_center/app/trip/list_tree")
  suspend fun listTrips(): ApiResponse<ArrayList<TripListResponse>>

  //添加行程
  @POST("v1/user_center/app/trip/insert")
  suspend fun addTrip(@Body request: AddTripRequest): ApiResponse<String>

  //删除行程
  @HTTP(method = "DELETE", path = "v1/user_center/app/trip/del", hasBody = true)
  suspend fun deleteTrip(@Body request: RemindTripRequest): ApiResponse<String>

  //删除行程提醒
  @PUT("v1/user_center/app/trip/remind_status_del")
  suspend fun deleteRemindStatus(@Body request: RemindTripRequest): ApiResponse<Any>

  //修改行程是否提醒
  @PUT("v1/user_center/app/trip/remind_status")
  suspend fun updateRemindStatus(@Body request: RemindTripRequest): ApiResponse<String>

  //获取具体行程详情
  @GET("v1/user_center/app/trip/get/by/{tripId}")
  suspend fun getTripDetails(@Path("tripId") tripId: String): ApiResponse<TripDetailsResponse>

  /**
   * 查询余票/票价/列车资源
   */
  @POST("v1/train/app/api/train_query/left_ticket/journey")
  suspend fun queryLeftTickets(@Body request: TicketListRequest): ApiResponse<TicketListResponse>

}
