/*
 * Declares the Retrofit endpoints behind train-ticket booking: station and left-ticket search,
 * seat requests, changes and refunds, passenger upkeep, order lists, fees, payment and pay-status
 * checks. Observable methods return cold RxJava streams of BaseResponse that send nothing until
 * subscribed. The suspend methods return the BaseResponse directly and throw on failure. Several
 * verbs and paths are declared twice under different names or payload types, and some also appear
 * in PassengerApiService, GrabVotesService and CommentApiService, so a path change may need
 * matching edits there.
 */
package com.fenvolia.train.mvp.model

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.DateIntervalResponse
import com.fenvolia.train.app.entity.request.CancelSeatRequest
import com.fenvolia.train.app.entity.request.ChangeTicketRequest
import com.fenvolia.train.app.entity.request.CheckPhoneRequest
import com.fenvolia.train.app.entity.request.ConfirmChangeRequest
import com.fenvolia.train.app.entity.request.PassengerRequest
import com.fenvolia.train.app.entity.request.RefundTicketOrder
import com.fenvolia.train.app.entity.request.SeatRequest
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.response.CheckPhoneResponse
import com.fenvolia.train.app.entity.response.KindPolicyResponse
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.app.entity.response.RobStatusResponse
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.fenvolia.train.app.entity.response.TicketOrderDetailResponse
import com.fenvolia.train.app.entity.response.TicketOrderFeeResponse
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.fenvolia.train.app.entity.response.TicketPayResponse
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.app.entity.response.WaitPayResponse
import com.fenvolia.train.app.entity.ticket.CheckRequest
import com.fenvolia.train.app.entity.ticket.SearchStaionResponse
import com.fenvolia.train.app.entity.ticket.SeatOrderItemRequest
import com.fenvolia.train.app.entity.ticket.SeatOrderItemResponse
import com.fenvolia.train.app.entity.ticket.SeatShowRequest
import com.fenvolia.train.app.entity.ticket.SeatShowResponse
import com.fenvolia.train.app.entity.ticket.StationResponse
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's TicketService endpoints, as its models and helpers call them (each method under the
 * names its callers use); paths as the program's own requests make the same calls where they do.
 */
interface TicketService {
    /**
     * Posts to the same path as PassengerApiService.addPassenger, but with a PassengerRequest body
     * and a String payload; updatePassenger at the end pairs with it as a PUT.
     */
    @POST("v1/train/app/passenger")
    fun addPassenger(@Body passengerRequest: PassengerRequest): Observable<BaseResponse<String>>

    /**
     * applyTicketChange and querySeatChange both post a ConfirmChangeRequest to
     * train_order/change. The reply is parsed as TicketRefundListResponse here and as SeatResponse
     * there.
     */
    @POST("v1/train/app/train_order/change")
    fun applyTicketChange(@Body refundTicketOrder: ConfirmChangeRequest): Observable<BaseResponse<TicketRefundListResponse>>

    @HTTP(method = "DELETE", path = "v1/train/app/train_order/seat", hasBody = true)
    fun cancelSeat(@Body cancelSeatRequest: CancelSeatRequest): Observable<BaseResponse<SeatResponse>>

    @HTTP(method = "DELETE", path = "v1/train/app/train_order/change", hasBody = true)
    fun cancelSeatChange(@Body cancelSeatRequest: CancelSeatRequest): Observable<BaseResponse<SeatResponse>>

    @POST("v1/train/app/train_order/change_item")
    fun changeTicket(@Body changeTicketRequest: ChangeTicketRequest): Observable<BaseResponse<SeatResponse>>

    @POST("v1/train/app/passenger/check_mobile")
    fun checkPhone(@Body checkPhoneRequest: CheckPhoneRequest): Observable<BaseResponse<List<CheckPhoneResponse>>>

    @POST("v1/train/app/train_order/change_check")
    fun checkTicket(@Body checkRequest: CheckRequest): Observable<BaseResponse<Any>>

    /**
     * Reuses the order-cancel PUT path that CommentApiService.cancelOrder calls, with
     * channelChangesApplyId as the query instead of cancelReason. The payload type is Unit, so
     * only the response code carries a result.
     */
    @PUT("v1/order/app/order/cancel/{orderType}/{orderId}")
    fun confirmChannelChange(@Path("orderType") orderType: String, @Path("orderId") orderId: String, @Query("channelChangesApplyId") channelChangesApplyId: String): Observable<BaseResponse<Unit>>

    @DELETE("v1/train/app/passenger/{id}")
    fun deletePassenger(@Path("id") id: String): Observable<BaseResponse<String>>

    /**
     * Parameter order differs from URL order: getAllTickets(2, 0, 1, 20) requests
     * v1/order/app/order/list/2/1/20?status=0.
     */
    @GET("v1/order/app/order/list/{type}/{page}/{pageSize}")
    fun getAllTickets(@Path("type") type: Int, @Query("status") status: Int, @Path("page") page: Int, @Path("pageSize") pageSize: Int): Observable<BaseResponse<ArrayList<TicketOrderListResponse>>>

    /**
     * getPassengerList and getTrainPassengers are the same GET. The page values are strings, so
     * getPassengerList("1", "15") requests v1/train/app/passenger/list/1/15.
     */
    @GET("v1/train/app/passenger/list/{pageNo}/{pageSize}")
    fun getPassengerList(@Path("pageNo") pageNo: String, @Path("pageSize") pageSize: String): Observable<BaseResponse<List<TrainPassengerResponse>>>

    @GET("v1/train/app/passenger/list/{pageNo}/{pageSize}")
    fun getTrainPassengers(@Path("pageNo") pageNo: String, @Path("pageSize") pageSize: String): Observable<BaseResponse<List<TrainPassengerResponse>>>

    @GET("v1/train/app/passenger/passport_type")
    fun getPassengerTypes(): Observable<BaseResponse<List<PassengerTypeResponse>>>

    @GET("v1/train/app/train_order/refund/detail/{refundApplyId}")
    fun getRefundDetail(@Path("refundApplyId") refundApplyId: String): Observable<BaseResponse<TicketRefundListResponse>>

    @GET("v1/train/app/train_order/refund/list/{pageNum}/{pageSize}")
    fun getRefundList(@Path("pageNum") pageNum: String, @Path("pageSize") pageSize: String): Observable<BaseResponse<ArrayList<TicketRefundListResponse>>>

    /**
     * Same path as GrabVotesService.getPayState, but sent without an id and parsed as
     * RobStatusResponse rather than Int.
     */
    @GET("v1/train/app/scramble/task/state")
    fun getRobStatus(): Observable<BaseResponse<RobStatusResponse>>

    @POST("v1/train/app/api/train_query/seat_show_info")
    fun getSeatShow(@Body seatShowRequest: SeatShowRequest): Observable<BaseResponse<SeatShowResponse>>

    /**
     * getStations sends its text as ?value= to search_station_all. searchStation below sends
     * ?keyword= to search_station and suspends.
     */
    @GET("v1/train/app/api/address/selector/search_station_all")
    fun getStations(@Query("value") value: String): Observable<BaseResponse<StationResponse>>

    @POST("v1/train/app/api/train_query/left_ticket")
    fun getTicketList(@Body ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>

    /**
     * ticketType is the last path segment and useType a query: getTicketOrderList(1, 10, 3, 0)
     * requests v1/order/app/order/list/1/10/3?useType=0.
     */
    @GET("v1/order/app/order/list/{pageNum}/{pageSize}/{ticketType}")
    fun getTicketOrderList(@Path("pageNum") pageNum: Int, @Path("pageSize") pageSize: Int, @Path("ticketType") ticketType: Int, @Query("useType") useType: Int): Observable<BaseResponse<ArrayList<TicketOrderListResponse>>>

    /**
     * Two path values plus a body: payTicket(7, "A1", req) posts req to
     * v1/order/app/order/pay/pre/7/A1.
     */
    @POST("v1/order/app/order/pay/pre/{id}/{orderId}")
    fun payTicket(@Path("id") id: Long, @Path("orderId") orderId: String, @Body ticketPayRequest: TicketPayRequest): Observable<BaseResponse<TicketPayResponse>>

    @GET("v1/insurance/app/order_policy/{orderId}")
    fun queryKindPolicy(@Path("orderId") orderId: String): Observable<BaseResponse<List<KindPolicyResponse>>>

    @GET("v1/order/app/order/detail/{orderType}/{orderId}")
    fun queryOrderDetail(@Path("orderType") orderType: String, @Path("orderId") orderId: String): Observable<BaseResponse<TicketOrderDetailResponse>>

    @GET("v1/order/app/order/trainTicket/fee/{orderId}")
    fun queryOrderFee(@Path("orderId") orderId: String): Observable<BaseResponse<TicketOrderFeeResponse>>

    /**
     * This path has no app segment. queryPayStatus(1, 99) requests
     * v1/order/pay/result?type=1&id=99 and reads an Int status.
     */
    @GET("v1/order/pay/result")
    fun queryPayStatus(@Query("type") type: Int, @Query("id") id: Long): Observable<BaseResponse<Int>>

    /**
     * queryRefundList posts the RefundTicketOrder to refund_item and reads a
     * TicketRefundListResponse. refundSeat posts the same type to refund and reads a SeatResponse.
     */
    @POST("v1/train/app/train_order/refund_item")
    fun queryRefundList(@Body refundTicketOrder: RefundTicketOrder): Observable<BaseResponse<TicketRefundListResponse>>

    /**
     * querySeat posts a SeatRequest to train_order/seat, the same path cancelSeat deletes with a
     * CancelSeatRequest body.
     */
    @POST("v1/train/app/train_order/seat")
    fun querySeat(@Body seatRequest: SeatRequest): Observable<BaseResponse<SeatResponse>>

    @POST("v1/train/app/train_order/change")
    fun querySeatChange(@Body request: ConfirmChangeRequest): Observable<BaseResponse<SeatResponse>>

    @POST("v1/train/app/train_order/seat_order_item")
    fun querySeatOrderItem(@Body seatOrderItemRequest: SeatOrderItemRequest): Observable<BaseResponse<SeatOrderItemResponse>>

    @GET("v1/order/app/order/trainTicket/waitPayFee/{orderId}")
    fun queryWaitPay(@Path("orderId") orderId: String): Observable<BaseResponse<List<WaitPayResponse>>>

    @POST("v1/train/app/train_order/refund")
    fun refundSeat(@Body refundTicketOrder: RefundTicketOrder): Observable<BaseResponse<SeatResponse>>

    /** the days open to booking and to pre-sale; type "1" is booking a ticket */
    @GET("v1/train/app/api/train_query/dateinterval/{type}")
    suspend fun getDateInterval(@Path("type") type: String?): BaseResponse<DateIntervalResponse>

    /**
     * Suspend call that returns the BaseResponse itself rather than an Observable. Callers run it
     * inside a coroutine and must handle the exception Retrofit throws on transport or HTTP
     * failure.
     */
    @GET("v1/train/app/api/address/selector/search_station")
    suspend fun searchStation(@Query("keyword") keyword: String): BaseResponse<ArrayList<SearchStaionResponse>>

    /**
     * PUT on the path that addPassenger posts to.
     * PassengerApiService.updatePassenger(PsUpdateRequest) also targets it, with a different body
     * type.
     */
    @PUT("v1/train/app/passenger")
    fun updatePassenger(@Body passengerRequest: PassengerRequest): Observable<BaseResponse<String>>
}
