/*
 * Declares Retrofit calls for the user's trips and, three times over, the left-ticket query. Each
 * returns an RxJava Observable of one BaseResponse. Several methods are second names for one
 * endpoint, so changing the path or types of one leaves its twins as they were.
 */
package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.AddTripRequest
import com.fenvolia.train.app.entity.request.RemindTripRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.AllTripListResponse
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TripDetailsResponse
import com.fenvolia.train.app.entity.response.TripInfoRe
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's TripService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface TripService {
    @GET("v1/user_center/app/trip/list_tree")
    fun allTripList(): Observable<BaseResponse<ArrayList<AllTripListResponse>>>

    /**
     * The id goes into the query string, not a body or path segment: id 42 becomes
     * v1/user_center/app/trip/del?id=42.
     */
    @DELETE("v1/user_center/app/trip/del")
    fun cancelTicket(@Query("id") id: String): Observable<BaseResponse<Any>>

    /**
     * The id fills the {id} segment, so id 42 requests v1/user_center/app/trip/get/by/42.
     */
    @GET("v1/user_center/app/trip/get/by/{id}")
    fun getTripDetails(@Path("id") id: String): Observable<BaseResponse<TripDetailsResponse>>

    /**
     * getTripStationList and ticketList post to the same left_ticket path with identical request
     * and response types.
     */
    @POST("v1/train/app/api/train_query/left_ticket")
    fun getTripStationList(@Body ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>

    /**
     * remindTrip and sendReminder share this path and body type. The data is typed Any, so nothing
     * typed comes back to callers.
     */
    @POST("v1/user_center/app/trip/remind_status")
    fun remindTrip(@Body remindTripRequest: RemindTripRequest): Observable<BaseResponse<Any>>

    @POST("v1/user_center/app/trip/remind_status")
    fun sendReminder(@Body remindTripRequest: RemindTripRequest): Observable<BaseResponse<Any>>

    @POST("v1/train/app/api/train_query/left_ticket")
    fun ticketList(@Body ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>

    @GET("v1/user_center/app/trip/home_page")
    fun getTripInfo(): Observable<BaseResponse<TripInfoRe>>

    /**
     * The server's answer arrives as a String in data; this interface does not type its contents.
     */
    @POST("v1/user_center/app/trip/insert")
    fun addTrip(@Body addTripRequest: AddTripRequest): Observable<BaseResponse<String>>

    /**
     * A PUT with no body: the trip is named only by the {tripId} path segment.
     */
    @PUT("v1/user_center/app/trip/sync/{tripId}")
    fun syncTrip(@Path("tripId") tripId: String): Observable<BaseResponse<Any>>
}
