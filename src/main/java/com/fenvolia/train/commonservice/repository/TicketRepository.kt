/*
 * Gathers the app's train-ticket HTTP calls into one stateless singleton. Each method builds an
 * RxHttp request for a relative endpoint, fills path segments with String.format-style %s
 * arguments or attaches a body object or query values, and returns an Await that yields the reply
 * parsed into ApiResponse of one concrete type. Nothing is sent when a method returns; the request
 * runs only when the caller awaits the result inside a coroutine, so the caller chooses the scope
 * and can cancel. With no fields the methods share no state, and any order between them, such as
 * checking before changing, is up to the callers.
 */
package com.fenvolia.train.commonservice.repository

import com.fenvolia.train.commonres.api.ResponseParser
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.DateIntervalResponse
import com.fenvolia.train.commonres.bean.RobCreateTaskResponse
import com.fenvolia.train.commonres.bean.home.SwitchResponse
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonservice.coupon.bean.CouponRequest
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponResponse
import com.fenvolia.train.commonservice.login12306.bean.PassengerTypeResponse
import com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerRequest
import com.fenvolia.train.commonservice.passenger.bean.PsAddorUpdateRequest
import com.fenvolia.train.commonservice.passenger.bean.PsDeleteRequest
import com.fenvolia.train.commonservice.passenger.bean.PsDeleteResponse
import com.fenvolia.train.commonservice.rob.bean.RobAccelerationPackageResponse
import com.fenvolia.train.commonservice.rob.bean.RobCreateTaskRequest
import com.fenvolia.train.commonservice.rob.bean.RobRecommendRequest
import com.fenvolia.train.commonservice.rob.bean.RobRecommendResponse
import com.fenvolia.train.commonservice.rob.bean.RobSuccessRateRequest
import com.fenvolia.train.commonservice.rob.bean.RobTaskDetailResponse
import com.fenvolia.train.commonservice.rob.bean.RobTicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.request.AdditionalDetailReq
import com.fenvolia.train.commonservice.ticket.bean.request.AdditionalRequest
import com.fenvolia.train.commonservice.ticket.bean.request.CancelSeatRequest
import com.fenvolia.train.commonservice.ticket.bean.request.ChangeTicketRequest
import com.fenvolia.train.commonservice.ticket.bean.request.CheckPhoneRequest
import com.fenvolia.train.commonservice.ticket.bean.request.CheckRequest
import com.fenvolia.train.commonservice.ticket.bean.request.ConfirmChangeRequest
import com.fenvolia.train.commonservice.ticket.bean.request.ReturnTicketRequest
import com.fenvolia.train.commonservice.ticket.bean.request.SeatOrderItemRequest
import com.fenvolia.train.commonservice.ticket.bean.request.SeatRequest
import com.fenvolia.train.commonservice.ticket.bean.request.SeatShowRequest
import com.fenvolia.train.commonservice.ticket.bean.request.TicketChannelRequest
import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalDetailResponse
import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalResponse
import com.fenvolia.train.commonservice.ticket.bean.response.CheckPhoneResponse
import com.fenvolia.train.commonservice.ticket.bean.response.KindPolicyResponse
import com.fenvolia.train.commonservice.ticket.bean.response.RefundTicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.response.RobStatusResponse
import com.fenvolia.train.commonservice.ticket.bean.response.SeatCancelVerifyResponse
import com.fenvolia.train.commonservice.ticket.bean.response.SeatOrderItemResponse
import com.fenvolia.train.commonservice.ticket.bean.response.SeatShowResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketOrderDetailResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketOrderFeeResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketOrderListResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketRefundListResponse
import com.fenvolia.train.commonservice.ticket.bean.response.UserCouponResponse
import com.fenvolia.train.commonservice.ticket.bean.response.WaitPayResponse

import java.util.ArrayList

import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * Declared as an object so callers write TicketRepository.queryTicket(...) without creating an
 * instance; it has no properties, so every result depends only on the arguments passed in.
 */
object TicketRepository {
  /**
   * Issues DELETE with a JSON body on the same path that createSeat POSTs to, so only the HTTP
   * verb tells the server to cancel rather than create. The anonymous ResponseParser subclass
   * keeps SeatResponse in its generic superclass signature, which a parser of this shape can read
   * at runtime despite type erasure; a plain ResponseParser<SeatResponse>() call would not keep
   * it.
   */
  fun cancelSeat(cancelSeatRequest: CancelSeatRequest): Await<ApiResponse<SeatResponse>> =
      RxHttp.deleteBody("/v1/train/app/train_order/seat")
          .setBody(cancelSeatRequest)
          .toParser(object : ResponseParser<SeatResponse>() {})

  /**
   * Shares the train_order/change path with changeTicket (POST) and confirmChangeTicket (PUT);
   * this DELETE takes the same CancelSeatRequest type as cancelSeat, so one request object shape
   * serves both cancellations.
   */
  fun cancelChangeTicket(cancelSeatRequest: CancelSeatRequest):Await<ApiResponse<SeatResponse>> =
      RxHttp.deleteBody("/v1/train/app/train_order/change")
          .setBody(cancelSeatRequest)
          .toParser(object : ResponseParser<SeatResponse>() {})

  /**
   * POSTs the SeatRequest body. The reply is a SeatResponse, the same type returned by cancel,
   * change, confirm and refund, so callers can handle all of these outcomes with one code path.
   */
  fun createSeat(seatRequest: SeatRequest):Await<ApiResponse<SeatResponse>> =
      RxHttp.postBody("/v1/train/app/train_order/seat")
          .setBody(seatRequest)
          .toParser(object : ResponseParser<SeatResponse>() {})

  /**
   * The reply data is an ArrayList of CheckPhoneResponse, so a caller checking several passengers
   * gets one entry per element the server returns, possibly an empty list.
   */
  fun checkMobile(checkPhoneRequest: CheckPhoneRequest):Await<ApiResponse<ArrayList<CheckPhoneResponse>>> =
      RxHttp.postBody("/v1/train/app/passenger/check_mobile")
          .setBody(checkPhoneRequest)
          .toParser(object : ResponseParser<ArrayList<CheckPhoneResponse>>() {})

  /**
   * Unlike most train_order calls this goes through the api/train_query prefix, the same one
   * queryTicket, dateInterval and switch use.
   */
  fun getSeatShow(seatShow: SeatShowRequest):Await<ApiResponse<SeatShowResponse>> =
      RxHttp.postBody("/v1/train/app/api/train_query/seat_show_info")
          .setBody(seatShow)
          .toParser(object : ResponseParser<SeatShowResponse>() {})

  /**
   * POST on the change path starts the change; confirmChangeTicket and cancelChangeTicket reuse
   * this exact path with PUT and DELETE.
   */
  fun changeTicket(changeTicketRequest: ChangeTicketRequest):Await<ApiResponse<SeatResponse>> =
      RxHttp.postBody("/v1/train/app/train_order/change")
          .setBody(changeTicketRequest)
          .toParser(object : ResponseParser<SeatResponse>() {})

  /**
   * Sends a ConfirmChangeRequest with PUT; the same request type also feeds the getChangeDesc
   * overload that asks for change_item details.
   */
  fun confirmChangeTicket(confirmChangeRequest: ConfirmChangeRequest):Await<ApiResponse<SeatResponse>> =
      RxHttp.putBody("/v1/train/app/train_order/change")
          .setBody(confirmChangeRequest)
          .toParser(object : ResponseParser<SeatResponse>() {})

  /**
   * Both strings go into the path verbatim, so getChangeDesc("A", "100.0") requests
   * /v1/train/app/api/reserve_channel/A/100.0; values containing a slash would add path segments.
   */
  fun getChangeDesc(seatType: String,ticketPrice:String):Await<ApiResponse<ArrayList<SeatDetailChild>>> =
      RxHttp.get("/v1/train/app/api/reserve_channel/%s/%s",seatType,ticketPrice)
          .toParser(object : ResponseParser<ArrayList<SeatDetailChild>>() {})

  /**
   * This overload is chosen by Kotlin when exactly one String is passed, and it targets an
   * insurance endpoint rather than the train one, returning a KindPolicyResponse list.
   */
  fun getChangeDesc(orderId: String):Await<ApiResponse<ArrayList<KindPolicyResponse>>> =
      RxHttp.get("/v1/insurance/app/order_policy/%s",orderId)
          .toParser(object : ResponseParser<ArrayList<KindPolicyResponse>>() {})

  /**
   * The third overload is picked by its ConfirmChangeRequest argument and returns
   * RefundTicketListResponse, the same type getRefundDesc and getTicketOrderRefundDetail produce.
   */
  fun getChangeDesc(request: ConfirmChangeRequest):Await<ApiResponse<RefundTicketListResponse>> =
      RxHttp.postBody("/v1/train/app/train_order/change_item")
          .setBody(request)
          .toParser(object : ResponseParser<RefundTicketListResponse>() {})

  /**
   * The parsed data is a bare String, so any outcome beyond the ApiResponse envelope has to be
   * read from that text by the caller.
   */
  fun beforeChangeCheck(seatShow: CheckRequest):Await<ApiResponse<String>> =
      RxHttp.postBody("/v1/train/app/train_order/change_check")
          .setBody(seatShow)
          .toParser(object : ResponseParser<String>() {})

  /**
   * A no-argument GET; the server decides whose task state to report from the request context, not
   * from anything passed here.
   */
  fun getRobStatus():Await<ApiResponse<RobStatusResponse>> =
      RxHttp.get("/v1/train/app/scramble/task/state")
          .toParser(object : ResponseParser<RobStatusResponse>() {})

  /**
   * Also a no-argument GET whose data comes back as a plain String.
   */
  fun onRobVoucherMember():Await<ApiResponse<String>> =
      RxHttp.get("/v1/train/app/voucher/member")
          .toParser(object : ResponseParser<String>() {})


  /**
   * 生成单子
   */
  fun onCreateTask(robCreateTaskRequest: RobCreateTaskRequest):Await<ApiResponse<RobCreateTaskResponse>> =
      RxHttp.postBody("/v1/train/app/scramble/task")
          .setBody(robCreateTaskRequest)
          .toParser(object : ResponseParser<RobCreateTaskResponse>() {})

  /**
   * 查看抢票任务列表
   */
  fun onRobTaskList(pageNum:Int = 1,pageSize:Int = 15):Await<ApiResponse<ArrayList<RobTicketListResponse>>> =
      RxHttp.get("/v1/train/app/scramble/task/list/%s/%s",pageNum,pageSize)
          .toParser(object : ResponseParser<ArrayList<RobTicketListResponse>>() {})

  /**
   * 查询任务详情
   */
  fun onRobTaskDetail(scrambleId:String):Await<ApiResponse<RobTaskDetailResponse>> =
      RxHttp.get("/v1/train/app/scramble/task/detail/%s",scrambleId)
          .toParser(object : ResponseParser<RobTaskDetailResponse>() {})

  /**
   * 取消抢单任务
   */
  fun onCancelRobTask(scrambleId: String):Await<ApiResponse<String>> =
      RxHttp.deleteJson("/v1/train/app/scramble/task/%s",scrambleId)
          .toParser(object : ResponseParser<String>() {})

  /**
   * POSTs the RobRecommendRequest body and returns a single RobRecommendResponse object rather
   * than a list.
   */
  fun onRobCommend(robRecommendRequest: RobRecommendRequest):Await<ApiResponse<RobRecommendResponse>> =
      RxHttp.postBody("/v1/train/app/scramble/recommended")
          .setBody(robRecommendRequest)
          .toParser(object : ResponseParser<RobRecommendResponse>() {})

  /**
   * The rate arrives as a String, so turning it into a number or percentage is left to the caller.
   */
  fun onRobSuccessRate(request: RobSuccessRateRequest):Await<ApiResponse<String>> =
      RxHttp.postBody("/v1/train/app/scramble/sucrate")
          .setBody(request)
          .toParser(object : ResponseParser<String>() {})

  /**
   * 加速包费用
   */
  fun onAcceleratePackage(ticketPrice: String):Await<ApiResponse<RobAccelerationPackageResponse>> =
      RxHttp.get("/v1/train/app/accelerate_package/price/%s",ticketPrice)
          .toParser(object : ResponseParser<RobAccelerationPackageResponse>() {})

  /**
   * The railway passenger calls below share the /railway path: find via GET, add via POST, delete
   * via DELETE with a body, and edit via PUT.
   */
  fun on12306PsList():Await<ApiResponse<ArrayList<TrainPassengerResponse>>> =
      RxHttp.get("/v1/train/app/railway/find/passenger")
          .toParser(object : ResponseParser<ArrayList<TrainPassengerResponse>>() {})

  /**
   * Uses PsAddorUpdateRequest, the same body type onUpdate12306Ps sends, so one form object can
   * drive both add and edit.
   */
  fun onAdd12306Ps(request: PsAddorUpdateRequest):Await<ApiResponse<String>> =
      RxHttp.postBody("/v1/train/app/railway/add/passenger")
          .setBody(request)
          .toParser(object : ResponseParser<String>() {})

  /**
   * DELETE carries its PsDeleteRequest as a body instead of a path id, and the reply is a typed
   * PsDeleteResponse rather than a String.
   */
  fun onDelete12306Ps(request: PsDeleteRequest):Await<ApiResponse<PsDeleteResponse>> =
      RxHttp.deleteBody("/v1/train/app/railway/delete/passenger")
          .setBody(request)
          .toParser(object : ResponseParser<PsDeleteResponse>() {})

  /**
   * PUT with the same body type as onAdd12306Ps; only the verb and the edit path differ.
   */
  fun onUpdate12306Ps(request: PsAddorUpdateRequest):Await<ApiResponse<String>> =
      RxHttp.putBody("/v1/train/app/railway/edit/passenger")
          .setBody(request)
          .toParser(object : ResponseParser<String>() {})

  /**
   * Uses a /v1/marketing prefix instead of /v1/train, and returns only a String.
   */
  fun onRobNewestUrl():Await<ApiResponse<String>> =
      RxHttp.get("/v1/marketing/activity/app/baggage/newest/url")
          .toParser(object : ResponseParser<String>() {})

  /**
   * Only the price goes into the path, e.g. "88" gives
   * /v1/train/app/api/reserve_channel/channel/88. It returns the same SeatDetailChild list as the
   * two-argument getChangeDesc and getNewChannelNew.
   */
  fun getNewChannel(ticketPrice: String):Await<ApiResponse<ArrayList<SeatDetailChild>>> =
      RxHttp.get("/v1/train/app/api/reserve_channel/channel/%s",ticketPrice)
          .toParser(object : ResponseParser<ArrayList<SeatDetailChild>>() {})

  /**
   * POSTs to train_order/refund with the same ReturnTicketRequest that getRefundDesc sends to
   * refund_item, so one built request can be used for both the detail query and the refund itself.
   */
  fun refundTicketOrder(returnTicketRequest: ReturnTicketRequest):Await<ApiResponse<SeatResponse>> =
      RxHttp.postBody("/v1/train/app/train_order/refund")
          .setBody(returnTicketRequest)
          .toParser(object : ResponseParser<SeatResponse>() {})

  /**
   * Returns RefundTicketListResponse for the refund_item path without starting a refund;
   * refundTicketOrder does that.
   */
  fun getRefundDesc(returnTicketRequest: ReturnTicketRequest):Await<ApiResponse<RefundTicketListResponse>> =
      RxHttp.postBody("/v1/train/app/train_order/refund_item")
          .setBody(returnTicketRequest)
          .toParser(object : ResponseParser<RefundTicketListResponse>() {})

  /**
   * With both defaults, dateInterval() requests /v1/train/app/api/train_query/dateinterval/1 and
   * adds a departureTime query holding the null default, leaving its handling to RxHttp.
   */
  fun dateInterval(type:String = "1", departureTime:String? = null):Await<ApiResponse<DateIntervalResponse>> =
      RxHttp.get("/v1/train/app/api/train_query/dateinterval/%s",type)
          .addQuery("departureTime",departureTime)
          .toParser(object : ResponseParser<DateIntervalResponse>() {})

  /**
   * POST variant of getNewChannel that sends a TicketChannelRequest body instead of a price path
   * segment, with the same result type.
   */
  fun getNewChannelNew(ticketChannelRequest: TicketChannelRequest):Await<ApiResponse<ArrayList<SeatDetailChild>>> =
      RxHttp.postBody("/v1/train/app/api/reserve_channel/channel")
          .setBody(ticketChannelRequest)
          .toParser(object : ResponseParser<ArrayList<SeatDetailChild>>() {})

  /**
   * Defaults fill the path, so onPassengerList(2) requests /v1/train/app/passenger/list/2/15.
   */
  fun onPassengerList(pageNo:Int = 1,pageSize: Int = 15):Await<ApiResponse<ArrayList<TrainPassengerResponse>>> =
      RxHttp.get("/v1/train/app/passenger/list/%s/%s",pageNo,pageSize)
          .toParser(object : ResponseParser<ArrayList<TrainPassengerResponse>>() {})

  /**
   * A no-argument GET returning a PassengerTypeResponse list.
   */
  fun onPassengerType():Await<ApiResponse<ArrayList<PassengerTypeResponse>>> =
      RxHttp.get("/v1/train/app/passenger/passport_type")
          .toParser(object : ResponseParser<ArrayList<PassengerTypeResponse>>() {})

  fun switch():Await<ApiResponse<SwitchResponse>> =
      RxHttp.get("/v1/train/app/api/train_query/train_switch")
          .toParser(object : ResponseParser<SwitchResponse>() {})

  /**
   * POSTs a SeatOrderItemRequest to seat_order_item under train_order, returning one
   * SeatOrderItemResponse.
   */
  fun seatOrderItem(seatOrderItemRequest: SeatOrderItemRequest):Await<ApiResponse<SeatOrderItemResponse>> =
      RxHttp.postBody("/v1/train/app/train_order/seat_order_item")
          .setBody(seatOrderItemRequest)
          .toParser(object : ResponseParser<SeatOrderItemResponse>() {})

  /**
   * A no-argument GET; the reply type SeatCancelVerifyResponse carries whatever the server returns
   * for the cancel check.
   */
  fun seatCancelVerify():Await<ApiResponse<SeatCancelVerifyResponse>> =
      RxHttp.get("/v1/train/app/train_order/seat_cancel_verify")
          .toParser(object : ResponseParser<SeatCancelVerifyResponse>() {})

  /**
   * DELETE on the passenger path with the id as the last segment and no body; it pairs with
   * addGaoLvPassenger and updateGaoLvPassenger on the same base path.
   */
  fun onDelGaoLvPassenger(id:String):Await<ApiResponse<String>> =
      RxHttp.deleteJson("/v1/train/app/passenger/%s",id)
          .toParser(object : ResponseParser<String>() {})

  /**
   * POST and updateGaoLvPassenger's PUT send the same PassengerRequest to the same path, so only
   * the verb separates create from update.
   */
  fun addGaoLvPassenger(passengerRequest: PassengerRequest):Await<ApiResponse<String>> =
      RxHttp.postBody("/v1/train/app/passenger")
          .setBody(passengerRequest)
          .toParser(object : ResponseParser<String>() {})

  fun updateGaoLvPassenger(passengerRequest: PassengerRequest):Await<ApiResponse<String>> =
      RxHttp.putBody("/v1/train/app/passenger")
          .setBody(passengerRequest)
          .toParser(object : ResponseParser<String>() {})

  /**
   * Path order is orderType then orderId, e.g. ("1", "abc") gives
   * /v1/order/app/order/detail/1/abc.
   */
  fun getTicketOrdersDetail(orderType:String,orderId:String):Await<ApiResponse<TicketOrderDetailResponse>> =
    RxHttp.get("/v1/order/app/order/detail/%s/%s",orderType,orderId)
        .toParser(object : ResponseParser<TicketOrderDetailResponse>() {})

  /**
   * Ints are formatted through %s, so getTicketOrderList(1, 2, 10, 0) requests
   * /v1/order/app/order/list/1/2/10 with appOrderListType=0 added as a query.
   */
  fun getTicketOrderList(orderType:Int,pageNum:Int,pageSize:Int,appOrderListType:Int):Await<ApiResponse<ArrayList<TicketOrderListResponse>>> =
      RxHttp.get("/v1/order/app/order/list/%s/%s/%s",orderType,pageNum,pageSize)
          .addQuery("appOrderListType",appOrderListType)
          .toParser(object : ResponseParser<ArrayList<TicketOrderListResponse>>() {})

  /**
   * PUT with the type and id in the path and channelChangesApplyId as a query; that parameter is a
   * non-null String, so callers must pass a value.
   */
  fun cancelTicketOrder(orderType: String, orderId: String, channelChangesApplyId: String):Await<ApiResponse<String>> =
      RxHttp.putJson("/v1/order/app/order/cancel/%s/%s",orderType,orderId)
          .addQuery("channelChangesApplyId",channelChangesApplyId)
          .toParser(object : ResponseParser<String>() {})

  /**
   * A GET on the trainTicket fee path with orderId as the last segment.
   */
  fun getOrderFee(orderId: String):Await<ApiResponse<TicketOrderFeeResponse>> =
      RxHttp.get("/v1/order/app/order/trainTicket/fee/%s",orderId)
          .toParser(object : ResponseParser<TicketOrderFeeResponse>() {})

  /**
   * POSTs the TicketListRequest to left_ticket and returns one TicketListResponse for the whole
   * query.
   */
  fun queryTicket(ticketListRequest: TicketListRequest):Await<ApiResponse<TicketListResponse>> =
      RxHttp.postBody("/v1/train/app/api/train_query/left_ticket")
          .setBody(ticketListRequest)
          .toParser(object : ResponseParser<TicketListResponse>() {})


  /**
   * PUT with no body parameters; only orderId in the path identifies what is confirmed.
   */
  fun trainTicketShare(orderId:String):Await<ApiResponse<String>> =
    RxHttp.putJson("/v1/order/app/order/trainTicket/confirm/share/%s",orderId)
        .toParser(object : ResponseParser<String>() {})

  /**
   * Returns an ArrayList of WaitPayResponse, so one order may yield several fee entries or none.
   */
  fun waitPayFee(orderId:String):Await<ApiResponse<ArrayList<WaitPayResponse>>> =
    RxHttp.get("/v1/order/app/order/trainTicket/waitPayFee/%s",orderId)
        .toParser(object : ResponseParser<ArrayList<WaitPayResponse>>() {})

  /**
   * orderId fills the path and also travels as a query parameter.
   */
  fun putSeatMsg(orderId: String):Await<ApiResponse<String>> =
      RxHttp.putJson("/v1/confirm/auto-buy-no-seat-msg/%s",orderId)
          .addQuery("orderId",orderId)
          .toParser(object : ResponseParser<String>() {})

  /**
   * Returns a list of AdditionalResponse; queryAdditionalDetail then POSTs its own request to the
   * path one segment deeper for a single AdditionalDetailResponse.
   */
  fun queryAdditional(additionalReq: AdditionalRequest):Await<ApiResponse<ArrayList<AdditionalResponse>>> =
      RxHttp.postBody("/v1/train/app/api/additional/query/additional")
          .setBody(additionalReq)
          .toParser(object : ResponseParser<ArrayList<AdditionalResponse>>() {})

  /**
   * Takes AdditionalDetailReq, a different type from AdditionalRequest, so the detail query's body
   * is built separately.
   */
  fun queryAdditionalDetail(additionalDetailReq: AdditionalDetailReq):Await<ApiResponse<AdditionalDetailResponse>> =
      RxHttp.postBody("/v1/train/app/api/additional/query/additional/detail")
          .setBody(additionalDetailReq)
          .toParser(object : ResponseParser<AdditionalDetailResponse>() {})

  /**
   * Both page values go into the path, e.g. (1, 20) gives
   * /v1/train/app/train_order/refund/list/1/20; no defaults here, unlike onRobTaskList and
   * onPassengerList.
   */
  fun getTicketOrderRefundList(pageNum:Int,pageSize: Int):Await<ApiResponse<ArrayList<TicketRefundListResponse>>> =
      RxHttp.get("/v1/train/app/train_order/refund/list/%s/%s",pageNum,pageSize)
          .toParser(object : ResponseParser<ArrayList<TicketRefundListResponse>>() {})

  /**
   * Looks up one refund by refundApplyId and parses it into the same RefundTicketListResponse type
   * getRefundDesc returns.
   */
  fun getTicketOrderRefundDetail(refundApplyId:String):Await<ApiResponse<RefundTicketListResponse>> =
      RxHttp.get("/v1/train/app/train_order/refund/detail/%s",refundApplyId)
          .toParser(object : ResponseParser<RefundTicketListResponse>() {})

  /**
   * Coupon calls use the /v1/market prefix; this POSTs a CouponRequest and returns one
   * QueryCouponResponse.
   */
  fun queryCoupons(couponRequest: CouponRequest):Await<ApiResponse<QueryCouponResponse>> =
      RxHttp.postBody("/v1/market/app/coupon/member/order/list")
          .setBody(couponRequest)
          .toParser(object : ResponseParser<QueryCouponResponse>() {})

  /**
   * A no-argument GET returning a UserCouponResponse.
   */
  fun queryUserCouponReminder():Await<ApiResponse<UserCouponResponse>> =
      RxHttp.get("/v1/market/app/coupon/member/userCouponReminder")
          .toParser(object : ResponseParser<UserCouponResponse>() {})


}
