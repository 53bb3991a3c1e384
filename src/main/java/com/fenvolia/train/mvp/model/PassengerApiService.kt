/*
 * Declares the Retrofit endpoints for the saved passenger list. Overloads that share a name reach
 * different paths, so the argument type a caller passes decides which server resource is changed.
 */
package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.PsAddRequest
import com.fenvolia.train.app.entity.request.PsDeleteRequest
import com.fenvolia.train.app.entity.request.PsUpdateRequest
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.app.entity.response.PsDeleteResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The older generation's PassengerApiService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface PassengerApiService {
    @POST("v1/train/app/passenger")
    fun addPassenger(@Body request: PsAddRequest): Observable<BaseResponse<Any>>

    @HTTP(method = "DELETE", path = "v1/train/app/passenger", hasBody = true)
    fun deletePassenger(@Body request: PsDeleteRequest): Observable<BaseResponse<PsDeleteResponse>>

    @GET("v1/train/app/passenger/passport_type")
    fun getPassengerTypes(): Observable<BaseResponse<List<PassengerTypeResponse>>>

    /**
     * Page and size are fixed in the path, which makes this the same request as
     * TicketService.getPassengerList("1", "15").
     */
    @GET("v1/train/app/passenger/list/1/15")
    fun getPassengers(): Observable<BaseResponse<ArrayList<TrainPassengerResponse>>>

    @PUT("v1/train/app/passenger")
    fun updatePassenger(@Body request: PsUpdateRequest): Observable<BaseResponse<Any>>

    /**
     * A TrainPassengerResponse argument selects this overload and the railway/edit path, while a
     * PsUpdateRequest selects the plain passenger path. deletePassenger below splits the same way.
     */
    @PUT("v1/train/app/railway/edit/passenger")
    fun updatePassenger(@Body passenger: TrainPassengerResponse): Observable<BaseResponse<Any>>

    @HTTP(method = "DELETE", path = "v1/train/app/railway/passenger", hasBody = true)
    fun deletePassenger(@Body passenger: TrainPassengerResponse): Observable<BaseResponse<Any>>
}
