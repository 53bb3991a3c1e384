/*
 * Drives a train-ticket order detail screen. It loads an order, turns the server's step and status
 * pair into one orderStatus value, and publishes the order, fees, coupons, seat data, pop-up
 * models and navigation through LiveData that the screen observes. Most later choices branch on
 * orderStatus, including the toolbar style, the cancel dialog, the pay path and the status
 * drawable, so setOrderDetail or handleOrderDetail must run before those checks. Requests go
 * through rxHttpRequestNew, and each one writes a single LiveData or calls a callback; follow-up
 * steps such as refund or change confirmation read the order back from orderDetail. A shared
 * countdown Job and a few one-shot flags keep repeated loads from starting a second countdown, a
 * second coupon query or a second saved success record.
 */
package com.fenvolia.train.ticket.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.app.ticketSuccessDao
import com.fenvolia.train.commonres.bean.TicketSuccess
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponRequest
import com.fenvolia.train.commonservice.pay.bean.OrderPayPreRequest
import com.fenvolia.train.commonservice.repository.PayRepository
import com.fenvolia.train.commonservice.ticket.bean.response.ChangesAfterTrainNumber
import com.fenvolia.train.commonservice.ticket.bean.response.Fee
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.commonservice.web.ext.startWebViewActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import callbacks.StateCallback

import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.StratifiedBean
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.bean.advert.AdResponse
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM_SS
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM
import com.fenvolia.train.commonres.ext.HH_MM
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.getString
import com.fenvolia.train.commonres.ext.getDrawable
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.coupon.bean.CanUse
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponResponse
import com.fenvolia.train.commonservice.hotel.HotelHomeBean
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.pay.bean.PayBean
import com.fenvolia.train.commonservice.pay.bean.PayEnum
import com.fenvolia.train.commonservice.pay.bean.TicketPayRequest
import com.fenvolia.train.commonservice.screen.startScreenActivity
import com.fenvolia.train.commonservice.ticket.bean.ChangeTicketRequestBean
import com.fenvolia.train.commonservice.ticket.bean.PassengerPrice
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.TrainInfo
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.commonservice.ticket.bean.enums.OrderAmountEnum
import com.fenvolia.train.commonservice.ticket.bean.enums.OrderEnum
import com.fenvolia.train.commonservice.ticket.bean.enums.PassengerStatusEnum
import com.fenvolia.train.commonservice.ticket.bean.enums.RefundTicketType
import com.fenvolia.train.commonservice.ticket.bean.enums.SeatEnum
import com.fenvolia.train.commonservice.ticket.bean.request.CancelSeatRequest
import com.fenvolia.train.commonservice.ticket.bean.request.ChangeTicketRequest
import com.fenvolia.train.commonservice.ticket.bean.request.ConfirmChangeRequest
import com.fenvolia.train.commonservice.ticket.bean.request.ReturnTicketRequest
import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalDetailResponse
import com.fenvolia.train.commonservice.ticket.bean.response.ItemRe
import com.fenvolia.train.commonservice.ticket.bean.response.KindPolicyResponse
import com.fenvolia.train.commonservice.ticket.bean.response.Passenger
import com.fenvolia.train.commonservice.ticket.bean.response.RefundTicketListResponse
import com.fenvolia.train.commonservice.ticket.bean.response.SeatCancelVerifyResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketOrderDetailResponse
import com.fenvolia.train.commonservice.ticket.bean.response.TicketOrderFeeResponse
import com.fenvolia.train.commonservice.ticket.bean.response.WaitPayResponse
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.app.bean.dialog.ChangeOrderPriceBean
import com.fenvolia.train.ticket.app.bean.livedate.ChangeTicktBean
import com.fenvolia.train.ticket.app.bean.livedate.RefundTicketBean
import com.fenvolia.train.ticket.app.bean.livedate.ReturnTicketBean
import com.fenvolia.train.ticket.app.bean.livedate.ToTicketTimeTable
import com.fenvolia.train.ticket.ext.createSeatingDrawable

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.IntLiveData
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.state.ResultState

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * Holds the state of one order screen. Most public methods assume orderDetail already holds a
 * loaded order, and several read it with !!, so they throw when it is empty.
 */
class TicketOrderDetailViewModel : BaseViewModel() {

    /**
     * Every loadStatusDrawable call replaces this drawable with a new one; it is kept here so
     * stopLottie can cancel the last animation created.
     */
    var lottieDrawable: LottieDrawable? = null

    /**
     * Only setOrderDetail sets this, from stepStatusTable. It stays 0 until an order whose step
     * and status fall inside the table arrives, and every OrderEnum branch in this class reads it.
     */
    var orderStatus: Int = 0
    val countDownLive = MutableLiveData<Long>()
    /**
     * Cleared the first time updateStatusUi takes its FOUR/FIVE branch, so that branch posts
     * orderDetailRefresh at most once per view model.
     */
    var firstLoad = true
    val toolbar = MutableLiveData<ToolbarWhite>()
    val orderDetail = MutableLiveData<TicketOrderDetailResponse>()
    val changeTicket = MutableLiveData<ChangeTicktBean>()
    val returnTicket = MutableLiveData<ReturnTicketBean>()
    val seatResponse = MutableLiveData<SeatResponse>()
    val orderIdLive = MutableLiveData<String>()
    val refundTicketList = MutableLiveData<RefundTicketListResponse>()
    val toPayUrl = MutableLiveData<String>()
    val popView = MutableLiveData<BasePopViewEntry>()
    val toTicketTimeTable = MutableLiveData<ToTicketTimeTable>()
    val orderFee = MutableLiveData<TicketOrderFeeResponse>()
    val titleLive = MutableLiveData<String>()
    val orderDetailRefresh = MutableLiveData<TicketOrderDetailResponse>()
    val addressLive = MutableLiveData<String>()
    /**
     * Cleared when updateStatusUi starts a coupon query, so later reloads of the same order do not
     * query coupons again.
     */
    var isFirstCoupon = true
    val selectedCoupon = MutableLiveData<CanUse>()
    val couponChoice = MutableLiveData<CanUse>()
    val couponCount = IntLiveData()
    val waitPayList = MutableLiveData<ArrayList<WaitPayResponse>>()
    val additionalDetail = MutableLiveData<AdditionalDetailResponse>()
    val queryCoupon = MutableLiveData<QueryCouponResponse>()
    val kindPolicy = MutableLiveData<ResultState<ArrayList<KindPolicyResponse>>>()
    val seatLive = MutableLiveData<SeatResponse>()
    val additionalIdLive = MutableLiveData<String>()
    val seatCancelVerify = MutableLiveData<SeatCancelVerifyResponse>()
    val adList = MutableLiveData<ArrayList<AdResponse>>()
    val autoBuyNoSeat = MutableLiveData<Boolean>()
    val amountLive = MutableLiveData<String>()
    var date = Date()
    /**
     * Created on first access and shared with hotelCheckInInfo below, so both names point to one
     * object.
     */
    val hotelDateBean by lazy { HotelDateBean() }
    val hotelRegion: MutableLiveData<HotelRegionAll> = MutableLiveData()
    var hotelHome = HotelHomeBean()

    /**
     * Maps [step][status] to orderStatus. Row 0 and column 0 always give 0; any other cell holds 7
     * × (step − 1) + status, so step 3 with status 2 gives 16. setOrderDetail rejects steps
     * outside 0..4 and statuses outside 0..7 before indexing.
     */
    private val stepStatusTable = arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 1, 2, 3, 4, 5, 6, 7),
            intArrayOf(0, 8, 9, 10, 11, 12, 13, 14),
            intArrayOf(0, 15, 16, 17, 18, 19, 20, 21),
            intArrayOf(0, 22, 23, 24, 25, 26, 27, 28)
    )

    /**
     * The single running pay countdown. A non-null value means a countdown is active;
     * startCountDown and handleStatusMessage check it so they never start or reset a second one.
     */
    private var countDownJob: Job? = null

    /**
     * Fetches seat data for the loaded order into seatLive; without an order id it returns before
     * any request.
     */
    fun requestSeat() {
        val orderId = orderDetail.value?.orderId ?: return
        rxHttpRequestNew {
            // The lambda reads requestCode when it runs, not when it is assigned, so it uses the
            // path set just below it.
            onRequest = {
                seatLive.value = RxHttp.get(requestCode, orderId).toResponse<SeatResponse>().await()
            }
            requestCode = "/v1/train/app/train_order/seat"
        }
    }

    /**
     * The path needs both the loaded order id and additionalId; the response replaces
     * additionalDetail.
     */
    fun queryAdditionalDetail(additionalId: String) {
        val orderId = orderDetail.value?.orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                additionalDetail.value =
                    RxHttp.get(requestCode, orderId, additionalId).toResponse<AdditionalDetailResponse>().await()
            }
            requestCode = "/v1/order/app/order/trainTicket/additional/%s/%s"
        }
    }

    /**
     * Turns each passenger into its orderDetailId string, then pairs those ids and the pre-change
     * train with the passengers, giving the bean the change-selection page receives.
     */
    private fun buildChangeRequestBean(passengers: ArrayList<Passenger>): ChangeTicketRequestBean {
        val chooseTicket = passengers.map { chooseTicket ->
            chooseTicket.orderDetailId.toStrings()
        }
        return ChangeTicketRequestBean(
            passengers,
            getChangeTicketRequest(chooseTicket as ArrayList<String>),
            orderDetail.value?.changesBeforeTrainNumber
        )
    }

    /**
     * All fields come from the current orderDetail and go through toStrings, except userName12306,
     * which is passed as it is and so may be null.
     */
    private fun getChangeTicketRequest(chooseTicket: ArrayList<String>) = ChangeTicketRequest(
        chooseTicket,
        orderDetail.value?.orderId.toStrings(),
        orderDetail.value?.changesBeforeTrainNumber?.shortTicketNumber.toStrings(),
        TrainInfo(fromStationName = orderDetail.value?.changesBeforeTrainNumber?.departureStation.toStrings()),
        vendorOrderId = orderDetail.value?.channelOrderId.toStrings(),
        userName12306 = orderDetail.value?.chinaRailwayAccount
    )

    /**
     * Names the pending change by the order's channelChangesApplyId together with its order id and
     * vendor id. highChangeLow and the no-payment branch of handleChangePay both send it.
     */
    private fun buildConfirmChangeRequest(): ConfirmChangeRequest {
        return ConfirmChangeRequest(
            changeTicketId = orderDetail.value?.channelChangesApplyId.toStrings(),
            orderId = orderDetail.value?.orderId.toStrings(),
            vendorOrderId = orderDetail.value?.channelOrderId.toStrings()
        )
    }

    /**
     * The refund type follows the bean's isChange flag. The order, train and vendor ids come from
     * orderDetail, while the change-apply id and the single orderDetailId come from the bean's
     * item, so one request covers one passenger row. returnTicket passes false for
     * ignoreMaintenanceTime; refundTicketOrderReq passes whatever its caller chose.
     */
    private fun buildReturnRequest(
        returnTicketBean: ReturnTicketBean,
        ignoreMaintenanceTime: Boolean = false
    ): ReturnTicketRequest {
        val refundTicketType = if (returnTicketBean.isChange) RefundTicketType.CHANGE.value else RefundTicketType.BUY.value
        val orderId = orderDetail.value?.orderId.toStrings()
        val shortTicketNumber = orderDetail.value?.changesBeforeTrainNumber?.shortTicketNumber.toStrings()
        val channelChangesApplyId = returnTicketBean.item.channelChangesApplyId.toStrings()
        val channelOrderId = orderDetail.value?.channelOrderId.toStrings()
        val orderDetailIds = arrayListOf(returnTicketBean.item.orderDetailId.toStrings())
        return ReturnTicketRequest(
            orderId,
            refundTicketType,
            shortTicketNumber,
            channelChangesApplyId,
            channelOrderId,
            orderDetailIds,
            ignoreMaintenanceTime
        )
    }

    /**
     * Packs the search the ticket-list page reads under "ticket_train_item_request". The date
     * arrives as epoch millis and is cut to a day string; departureTime and trainNum are passed
     * unchanged.
     */
    private fun buildTicketListBundle(
        start: String?,
        end: String?,
        date: Long,
        departureTime: String?,
        trainNum: String? = null
    ): Bundle {
        val dateString = TimeUtils.millis2String(date, YYYY_MM_DD)
        val ticketRequest = TicketListRequest(
            fromStation = start.toStrings(),
            toStation = end.toStrings(),
            ticketDate = dateString,
            trainNo = trainNum,
            departureTime = departureTime
        )
        return Bundle().apply { this.putParcelable("ticket_train_item_request", ticketRequest) }
    }

    /**
     * The deadline is truncated to whole seconds: 90_500 ms gives 90, and anything under 1000 ms
     * gives 0, which starts nothing. A countdown that is already running is never replaced, so
     * later loads keep the first deadline until stopCountdown clears the job.
     */
    private fun startCountDown(response: TicketOrderDetailResponse) {
        val second = response.payDeadlineMillis / 1000
        if (second > 0 && countDownJob == null) {
            countDownJob = countDown(second, countDownLive)
        }
    }

    /**
     * Finished states show text on the right and no icon; in-progress states show the refresh icon
     * and no text. The same ToolbarWhite instance is changed in place and then posted again.
     */
    private fun updateToolbar(white: ToolbarWhite, isFinish: Boolean) {
        if (isFinish) {
            white.rightResId = 0
            white.rightText = StringUtils.getString(R.string.change_des)
        } else {
            white.rightResId = R.drawable.ticket_ic_refresh
            white.rightText = null
        }
        toolbar.value = white
    }

    /**
     * it is the index picked in the two-option sheet that jumpToChange builds. 0 goes through the
     * child check for the chosen passenger, 1 opens the change page for the whole list, and any
     * other index does nothing.
     */
    private fun handlePassengerClick(
        it: Int,
        passenger: Passenger?,
        activity: AppCompatActivity,
        list: ArrayList<Passenger>
    ) {
        when (it) {
            0 -> passenger?.let { item ->
                checkChildPassenger(activity, item, list)
            }

            1 -> {
                navigateToChange(activity, list)
            }
        }
    }

    private fun navigateToChange(activity: AppCompatActivity, list: ArrayList<Passenger>) {
        "/ticket/TicketChangeSelectedActivity".navigation(
            activity,
            bundleOf(
                Pair(
                    "ticket_key_change_ticket_request_bean",
                    buildChangeRequestBean(list)
                )
            )
        )
    }

    /**
     * Shows a warning only when exactly one adult travels with at least one child and the chosen
     * passenger is an adult or a child; the pop-up's right button then continues. In every other
     * case the change page opens at once. Either way only the chosen passenger is sent. For
     * example, 1 adult and 2 children with a child chosen shows the pop-up, while 2 adults and 1
     * child navigates directly.
     */
    private fun checkChildPassenger(
        activity: AppCompatActivity,
        passenger: Passenger,
        list: ArrayList<Passenger>
    ) {
        val adultList = list.filter { filter ->
            filter.ticketType == PassengerType.ADULTS.type
        }
        val adultSize = adultList.size
        val childList = list.filter { filter ->
            filter.ticketType == PassengerType.CHIDE.type
        }
        val childSize = childList.size
        val targetType = passenger.ticketType == PassengerType.ADULTS.type || passenger.ticketType == PassengerType.CHIDE.type

        if (adultSize == 1 && childSize > 0 && targetType) {
            popView.value = BasePopViewEntry(
                titleText = StringUtils.getString(R.string.tips),
                messageText = StringUtils.getString(R.string.ticket_ertongpiaotongxing),
                rightText = StringUtils.getString(R.string.ticket_jixu_change),
                leftText = StringUtils.getString(R.string.l_know),
                rightClickListener = {
                    navigateToChange(activity, arrayListOf(passenger))
                }
            )
        } else {
            navigateToChange(activity, arrayListOf(passenger))
        }
    }

    /**
     * Runs on Dispatchers.Default. The first row of type "1" is not listed itself; it is handed to
     * addPassengerPrice with each other row. Every row whose type is not "1" yields exactly one
     * PassengerPrice, in list order.
     */
    private suspend fun getPriceList(result: ArrayList<WaitPayResponse>): ArrayList<PassengerPrice> =
        withContext(Dispatchers.Default) {
            val priceList = arrayListOf<PassengerPrice>()
            val coupon = result.find { it.type == "1" }
            result.filter { it.type != "1" }.forEach {
                addPassengerPrice(it, coupon, priceList)
            }
            priceList
        }

    /**
     * A type "2" row gets the extra label and the "(-amount)" suffix built from re only when re
     * exists and the order's change expenditure is above zero while its change income equals zero
     * (nulls count as zero). If re exists but that condition fails, the row is listed without a
     * type. With no re row, or for any other type, the row keeps its type string.
     */
    private fun addPassengerPrice(
        it: WaitPayResponse,
        re: WaitPayResponse?,
        list: ArrayList<PassengerPrice>
    ) {
        if (it.type == "2" && re != null) {
            if ((orderDetail.value?.changesExpenditureAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO && (orderDetail.value?.changesIncomeAmount
                    ?: BigDecimal.ZERO) == BigDecimal.ZERO
            ) {
                val generate = PassengerPrice(
                    it.amount.showNoZeroString(),
                    it.count,
                    it.name.toStrings(),
                    it.type ?: "",
                    StringUtils.getString(R.string.ticket_youhuihou),
                    "(-${re.amount.showNoZeroString()})"
                )
                list.add(generate)
                return
            }
            list.add(PassengerPrice(it.amount.showNoZeroString(), it.count, it.name.toStrings()))
        } else {
            val item = PassengerPrice(
                it.amount.showNoZeroString(),
                it.count,
                it.name.toStrings(),
                it.type.toStrings()
            )
            list.add(item)
        }

    }

    /**
     * Deletes the pending seat for the loaded order. On success it posts the order id to
     * orderIdLive, which the screen also reads as seatChangeResult.
     */
    private fun cancelSeat() {
        val cancelSeatRequest =
            CancelSeatRequest(orderDetail.value?.orderId.toStrings(), orderDetail.value?.channelOrderId)
        rxHttpRequestNew {
            onRequest = {
                RxHttp.deleteJson(requestCode).addAll(GsonUtils.toJson(cancelSeatRequest)).toResponse<Any>().await()
                orderIdLive.value = orderDetail.value?.orderId
            }
            requestCode = "/v1/train/app/train_order/seat"
            loadingType = 1
        }
    }

    /**
     * Asks for the member's coupons that apply to this price. The answer goes to queryCoupon, and
     * updateCouponList reconciles the selection with it.
     */
    private fun queryCouponReq(amount: BigDecimal?) {
        rxHttpRequestNew {
            onRequest = {
                queryCoupon.value =
                    RxHttp.postJson(requestCode).add("originalPrice", amount).toResponse<QueryCouponResponse>().await()
            }
            requestCode = "/v1/market/app/coupon/member/order/list"
        }
    }

    /**
     * Works like cancelSeat but calls the change path and also sends channelChangesApplyId, so it
     * cancels the pending change rather than the original seat.
     */
    private fun cancelChangeSeat() {
        val cancelChangeSeatRequest = CancelSeatRequest(
            orderDetail.value?.orderId.toStrings(),
            orderDetail.value?.channelOrderId,
            orderDetail.value?.channelChangesApplyId
        )
        rxHttpRequestNew {
            onRequest = {
                RxHttp.deleteJson(requestCode).addAll(GsonUtils.toJson(cancelChangeSeatRequest)).toResponse<Any>().await()
                orderIdLive.value = orderDetail.value?.orderId
            }
            requestCode = "/v1/train/app/train_order/change"
            loadingType = 1
        }
    }

    /**
     * Checks with the server before a TWO order is cancelled. The answer lands in
     * seatCancelVerify, and handleSeatCancelVerify turns such an answer into a dialog.
     */
    private fun seatCancelVerify() {
        rxHttpRequestNew {
            onRequest = {
                seatCancelVerify.value = RxHttp.get(requestCode).add("orderId", orderDetail.value?.orderId)
                    .toResponse<SeatCancelVerifyResponse>().await()
            }
            requestCode = "/v1/train/app/train_order/seat_cancel_verify"
            loadingType = 1
        }
    }

    /**
     * Posts the confirm-change request to get the amount to show for this change, then passes
     * changeText and that amount, formatted, to action. The callback therefore runs only after the
     * request succeeds.
     */
    private fun highChangeLow(action: (String, String) -> Unit, changeText: String) {
        rxHttpRequestNew {
            onRequest = {
                val amount = RxHttp.postJson(requestCode).addAll(GsonUtils.toJson(buildConfirmChangeRequest()))
                    .toResponse<BigDecimal>().await()
                action.invoke(changeText, amount.showNoZeroString())
            }
            requestCode = "/v1/train/app/train_order/change_item"
        }
    }

    /**
     * For the ticket_gmfc text, builds a ticket search with arrival and departure swapped. Its
     * date is the departure of the first changed train if there is one, otherwise the original
     * train. Any other text opens the original train itself, unless DateUtil reports span 2 or 3,
     * in which case a message is shown.
     */
    fun onTicketClick(
        mText: String,
        onBundle: ((Bundle) -> Unit)? = null,
        onItemBundle: ((Bundle) -> Unit)? = null
    ) {
        if (mText == StringUtils.getString(R.string.ticket_gmfc)) {
            var date = if (orderDetail.value?.changesAfterTrainNumberList != null &&
                (orderDetail.value?.changesAfterTrainNumberList ?: arrayListOf()).size > 0
            ) {
                // The !! is reached only after the null and size checks just above it.
                val timeMill = orderDetail.value?.changesAfterTrainNumberList!![0].departureTime
                TimeUtils.string2Millis(timeMill, YYYY_MM_DD_HH_MM_SS)
            } else {
                val timeMill = orderDetail.value?.changesBeforeTrainNumber?.departureTime
                TimeUtils.string2Millis(timeMill, YYYY_MM_DD_HH_MM_SS)
            }
            // A past departure is raised to the current time, so a departure yesterday makes the
            // search start from now.
            if (date < TimeUtils.getNowMills()) {
                date = TimeUtils.getNowMills()
            }
            // Only FIVE, TWELVE and TWENTY_SIX produce a bundle; for every other status onBundle
            // is not called.
            when (orderStatus) {
                OrderEnum.FIVE.value -> {
                    orderDetail.value?.changesBeforeTrainNumber?.let {
                        val arrivalStation = lastIndexContains(it.arrivalStation)
                        val departureStation = lastIndexContains(it.departureStation)
                        val bundle = buildTicketListBundle(arrivalStation, departureStation, date, it.departureTime)
                        onBundle?.invoke(bundle)
                    }
                }
                OrderEnum.TWELVE.value -> {
                    val afterList = orderDetail.value?.changesAfterTrainNumberList
                    // The block receives the list as it and uses only its first train.
                    afterList.isNotEmptyList {
                        val arrivalStation = lastIndexContains(it[0].arrivalStation)
                        val departureStation = lastIndexContains(it[0].departureStation)
                        val bundle = buildTicketListBundle(arrivalStation, departureStation, date, it[0].departureTime)
                        onBundle?.invoke(bundle)
                    }
                }
                // Prefers the first changed train and falls back to the original train when the
                // order has no change.
                OrderEnum.TWENTY_SIX.value -> {
                    val afterList = orderDetail.value?.changesAfterTrainNumberList
                    if (afterList.isNotEmptyList()) {
                        val arrivalStation =
                            lastIndexContains(orderDetail.value!!.changesAfterTrainNumberList!![0].arrivalStation)
                        val departureStation =
                            lastIndexContains(orderDetail.value!!.changesAfterTrainNumberList!![0].departureStation)
                        val departureTime = orderDetail.value!!.changesAfterTrainNumberList!![0].departureTime
                        val bundle = buildTicketListBundle(arrivalStation, departureStation, date, departureTime)
                        onBundle?.invoke(bundle)
                    } else {
                        orderDetail.value?.changesBeforeTrainNumber?.let {
                            val arrivalStation = lastIndexContains(it.arrivalStation)
                            val departureStation = lastIndexContains(it.departureStation)
                            val bundle = buildTicketListBundle(arrivalStation, departureStation, date, it.departureTime)
                            onBundle?.invoke(bundle)
                        }
                    }
                }
            }
        } else {
            val timeSpanByNow =
                DateUtil.getTimeSpanByNow(orderDetail.value?.changesBeforeTrainNumber?.departureTime.toString())
            if (timeSpanByNow != 2 && timeSpanByNow != 3) {
                orderDetail.value?.changesBeforeTrainNumber?.let {
                    val departureTimeMillis = TimeUtils.string2Millis(it.departureTime)
                    val arrivalTimeMillis = TimeUtils.string2Millis(it.arrivalTime)
                    val departureTimeShow = TimeUtils.millis2String(departureTimeMillis, YYYY_MM_DD)
                    val departureShowTime = TimeUtils.millis2String(departureTimeMillis, HH_MM)
                    val arrivalTimeShow = TimeUtils.millis2String(arrivalTimeMillis, YYYY_MM_DD)
                    val arrivalShowTime = TimeUtils.millis2String(arrivalTimeMillis, HH_MM)
                    // The TrainItem uses the same millis as the search bundle, split into a day
                    // part and an HH:mm part. It travels under "ticket_train_item" next to the
                    // search request.
                    val trainTrainNameSuit = TrainItem(
                        fromDate = departureTimeShow,
                        fromStation = lastIndexContains(it.departureStation),
                        fromTime = departureShowTime,
                        toDate = arrivalTimeShow,
                        toStation = lastIndexContains(it.arrivalStation),
                        toTime = arrivalShowTime,
                        trainNo = it.trainNumber,
                        usedMinutes = it.historyDuration
                    )
                    val bundle = buildTicketListBundle(lastIndexContains(it.departureStation),
                        lastIndexContains(it.arrivalStation), departureTimeMillis, it.departureTime, it.trainNumber)
                    bundle.putParcelable("ticket_train_item", trainTrainNameSuit)
                    onItemBundle?.invoke(bundle)
                }
            } else {
                showMessage(StringUtils.getString(R.string.ticket_bccx))
            }
        }
    }

    /**
     * Chooses the toolbar style and calls one StateCallback method for each listed status.
     * Statuses not listed here leave both the toolbar and the callback untouched.
     */
    fun updateStatusUi(
        toolbarWhite: ToolbarWhite,
        ticketResult: TicketOrderDetailResponse,
        service: IAdvertService?,
        status: StateCallback
    ) {
        when {
            orderStatus == OrderEnum.ONE.value || orderStatus == OrderEnum.EIGHT.value -> {
                // The cancel text appears only once more than 60 seconds have passed since
                // createTime. An order created 45 s ago gets null and false; at 61 s it gets the
                // cancel-change text for EIGHT or the cancel-order text for ONE.
                val createSecond = TimeUtils.string2Millis(ticketResult.createTime) / 1000
                val showTime = System.currentTimeMillis() / 1000 - createSecond > 60
                val cancelText = if (showTime) {
                    if (orderStatus == OrderEnum.EIGHT.value) {
                        StringUtils.getString(R.string.ticket_cancel_change)
                    } else {
                        StringUtils.getString(R.string.ticket_quxiaodingdan)
                    }
                } else {
                    null
                }
                updateToolbar(toolbarWhite, false)
                status.onResult(cancelText, showTime)
            }
            orderStatus == OrderEnum.TWO.value || orderStatus == OrderEnum.NINE.value -> {
                autoBuyNoSeat.value = ticketResult.isShowAutoBuyNoSeatMsg
                updateToolbar(toolbarWhite, false)
                // True only for TWO when preferentialAmount is null, zero or negative; for NINE it
                // is always false. The first load that finds it true also queries coupons for
                // ticketResult.amount.
                val preferentialAmount = if (orderStatus == OrderEnum.TWO.value) {
                    (ticketResult.preferentialAmount ?: BigDecimal.ZERO) <= BigDecimal.ZERO
                } else {
                    false
                }
                if (preferentialAmount && isFirstCoupon) {
                    isFirstCoupon = false
                    queryCouponReq(ticketResult.amount)
                }
                val cancelText = if (orderStatus == OrderEnum.NINE.value) {
                    StringUtils.getString(R.string.ticket_cancel_change)
                } else {
                    StringUtils.getString(R.string.ticket_quxiaodingdan)
                }
                // Refund is offered only to TWO orders whose buyTicketChannel is 3 or 4.
                val canRefund = if (orderStatus == OrderEnum.TWO.value) {
                    orderDetail.value?.buyTicketChannel == 3 || orderDetail.value?.buyTicketChannel == 4
                } else {
                    false
                }
                // This is the only branch that starts the countdown, so it runs only for TWO and
                // NINE.
                startCountDown(ticketResult)
                status.onEvent(preferentialAmount, cancelText, canRefund)
            }
            orderStatus == OrderEnum.THREE.value || orderStatus == OrderEnum.TEN.value -> {
                updateToolbar(toolbarWhite, true)
                status.onRetry()
            }
            orderStatus == OrderEnum.FOUR.value || orderStatus == OrderEnum.FIVE.value -> {
                // Posts the response to orderDetailRefresh only on the first pass through this
                // branch; later loads just restyle the toolbar.
                if (firstLoad) {
                    firstLoad = false
                    viewModelScope.launch {
                        orderDetailRefresh.value = ticketResult
                    }
                }
                updateToolbar(toolbarWhite, true)
                status.onToggle(orderStatus == OrderEnum.FIVE.value)
            }
            orderStatus == OrderEnum.SIX.value || orderStatus == OrderEnum.THIRTEEN.value -> {
                updateToolbar(toolbarWhite, true)
                status.onReady()
            }
            orderStatus == OrderEnum.SEVEN.value -> {
                updateToolbar(toolbarWhite, true)
                status.onCancel()
            }
            // onUpdate's two flags are true, true for TWELVE and TWENTY_FIVE and false, false for
            // NINETEEN.
            orderStatus == OrderEnum.TWELVE.value || orderStatus == OrderEnum.NINETEEN.value ||
                    orderStatus == OrderEnum.TWENTY_FIVE.value -> {
                updateToolbar(toolbarWhite, true)
                status.onUpdate(
                    orderStatus == OrderEnum.TWENTY_FIVE.value || orderStatus == OrderEnum.TWELVE.value,
                    orderStatus != OrderEnum.NINETEEN.value
                )
            }
            orderStatus == OrderEnum.SEVENTEEN.value -> {
                updateToolbar(toolbarWhite, true)
                status.onFinish()
            }
            orderStatus == OrderEnum.TWENTY_SIX.value -> {
                updateToolbar(toolbarWhite, true)
                status.completed()
            }
        }
    }

    /**
     * For the listed statuses, action runs only when both changesBeforeTrainNumber and its
     * shortTicketNumber are present. If either is null no callback happens at all, unlike other
     * statuses, which get (false, null).
     */
    fun checkShortTicket(
        ticketResult: TicketOrderDetailResponse,
        action: (Boolean, String?) -> Unit
    ) {
        when {
            orderStatus == OrderEnum.FOUR.value ||
                    orderStatus == OrderEnum.FIVE.value ||
                    orderStatus == OrderEnum.SIX.value ||
                    orderStatus == OrderEnum.TWELVE.value ||
                    orderStatus == OrderEnum.TWENTY_FIVE.value -> {
                ticketResult.changesBeforeTrainNumber?.let {
                    it.shortTicketNumber?.let { it1 -> action.invoke(true, it1) }
                }
            }
            else -> action.invoke(false, null)
        }
    }

    /**
     * Reconciles the coupon selection with a fresh list. If coupons were counted before and
     * nothing is chosen, the selection is cleared. Otherwise a chosen coupon stays when exactly
     * one listed coupon has its id; if not, the single maxDiscountFlag coupon replaces it with a
     * toast, and an empty list clears it with a toast. With no choice at all, the single flagged
     * coupon or null is selected.
     */
    fun updateCouponList(response: QueryCouponResponse?) {
        if (couponCount.value > 0 && couponChoice.value?.id == null) {
            couponCount.value = response?.canUse?.size ?: 0
            selectedCoupon.value = null
        } else {
            couponCount.value = response?.canUse?.size ?: 0
            if (couponChoice.value.isNotEmptyObj) {
                // singleOrNull gives null both for no match and for several matches, so a
                // duplicated id, or two flagged coupons, counts as no match.
                val find = response?.canUse?.singleOrNull {
                    couponChoice.value?.id == it.id
                }
                Log.d(TAG, "initView: ${couponChoice.value?.id}")
                if (find.isNotEmptyObj) {
                    selectedCoupon.value = couponChoice.value
                } else {
                    val find1 = response?.canUse?.singleOrNull {
                        it.maxDiscountFlag
                    }
                    if (find1.isNotEmptyObj) {
                        selectedCoupon.value = find1
                        ToastUtils.showShort("您选择的优惠券不满足使用条件，已为您重新选择可用优惠券")
                    } else if ((response?.canUse?.size ?: 0) <= 0) {
                        ToastUtils.showShort("您选择的优惠券不满足使用条件")
                        selectedCoupon.value = null
                    }
                }
            } else {
                val find = response?.canUse?.singleOrNull {
                    it.maxDiscountFlag
                }
                selectedCoupon.value = find
            }
        }
    }

    /**
     * Splits the refund preview: the first type "3" row supplies the pop-up message and all other
     * rows are listed. Confirming refunds whatever bean returnTicket holds at that moment, so it
     * must still be the passenger the preview was fetched for. The title action closes the screen.
     */
    fun showRefundDesc(activity: AppCompatActivity, response: RefundTicketListResponse?) {
        val itemRes = response?.ticketRes?.itemRes
        itemRes ?: return
        val booleanTotal =
            itemRes.find {
                it.type == "3"
            }
        val buyTicketPrices = itemRes.filter {
            it.type != "3"
        }.toMutableList() as ArrayList<ItemRe>
        popView.value = RefundTicketBean(
            arrayList = buyTicketPrices,
            onSureClickListener = {
                returnTicket.value?.let {
                    refundTicketOrderReq(it)
                }
            },
            onTitleClickListener = {
                activity.finish()
            }
        ).apply { messageText = booleanTotal?.name }
    }

    /**
     * Lists every fee row, including any of type "99", with a count of 0. It then reports the
     * amount of the single type "99" row through action; with none or several such rows,
     * BigDecimal.ZERO is formatted instead. A null response or row list returns before any pop-up.
     */
    fun showRefundPrice(
        activity: AppCompatActivity,
        response: RefundTicketListResponse?,
        action: (String, String) -> Unit
    ) {
        val itemRes = response?.ticketRes?.itemRes ?: return
        val buyTicketPrices = arrayListOf<PassengerPrice>()
        for (i in itemRes) {
            val buyTicketPrice = PassengerPrice(
                i.amount.showNoZeroString(),
                0,
                i.name.toStrings()
            )
            buyTicketPrices.add(buyTicketPrice)
        }
        popView.value = ChangeOrderPriceBean(
            type = 1,/*退票*/
            singleClickListener = {
                activity.finish()
            },
            messageText = getString(R.string.payment_account),
            changeText = StringUtils.getString(R.string.change_desc),
            passengerPrice = buyTicketPrices
        )

        val re = itemRes.singleOrNull {
            it.type == "99"
        }
        val serverPrice = (re?.amount ?: BigDecimal.ZERO).showNoZeroString()
        action.invoke(getString(R.string.return_amount), serverPrice)
    }

    /**
     * For the listed statuses, action runs only when the order id is non-null, so a null id gives
     * no callback. Other statuses get (false, null).
     */
    fun checkOrderIdAvailable(
        ticketResult: TicketOrderDetailResponse,
        action: (Boolean, String?) -> Unit
    ) {
        when {
            orderStatus == OrderEnum.FIVE.value ||
                    orderStatus == OrderEnum.TWELVE.value ||
                    orderStatus == OrderEnum.NINETEEN.value ||
                    orderStatus == OrderEnum.TWENTY_FIVE.value ||
                    orderStatus == OrderEnum.SEVEN.value ||
                    orderStatus == OrderEnum.TWENTY_SIX.value -> {
                ticketResult.orderId?.let {
                    action.invoke(true, it)
                }
            }
            else -> action.invoke(false, null)
        }
    }

    /**
     * Cancels with a PUT whose path holds the pay type key and the order id. cancelOrderResult is
     * declared further down; it already exists by the time this runs, because cancelOrder is only
     * called from dialog listeners after construction.
     */
    private fun cancelOrder() {
        orderDetail.value?.orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                RxHttp.putJson(requestCode, PayEnum.TICKET.key, orderDetail.value?.orderId).toResponse<Any>().await()
                cancelOrderResult.value = orderDetail.value?.orderId
            }
            requestCode = "/v1/order/app/order/cancel/%s/%s"
            loadingType = 1
        }
    }

    /**
     * Fetches the order's share address string into addressLive.
     */
    fun shareOnRequest() {
        val orderId = orderDetail.value?.orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                addressLive.value = RxHttp.get(requestCode, orderId).toResponse<String>().await()
            }
            requestCode = "/v1/order/app/order/trainTicket/confirm/share/%s"
            loadingType = 1
        }
    }

    /**
     * Uses the same path as getOrderDetail. With startLogin the raw response goes to
     * orderDetailRefresh and orderStatus is left alone; otherwise setOrderDetail recomputes the
     * status before storing the order.
     */
    fun queryOrderReq(orderId: String?, startLogin: Boolean) {
        orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                val response = RxHttp.get(requestCode, orderId).toResponse<TicketOrderDetailResponse>().await()
                if (startLogin) {
                    orderDetailRefresh.value = response
                } else {
                    setOrderDetail(response)
                }
            }
            requestCode = "/v1/order/app/order/trainTicket/%s"
        }
    }

    /**
     * Loads fee data into orderFee; handleOrderDetail calls this for every order that has an id.
     */
    fun orderFeeReq(orderId: String) {
        rxHttpRequestNew {
            onRequest = {
                orderFee.value = RxHttp.get(requestCode, orderId).toResponse<TicketOrderFeeResponse>().await()
            }
            requestCode = "/v1/order/app/order/trainTicket/fee/%s"
        }
    }

    /**
     * Only stores the rows. showOrderFee calls the same path and also opens the breakdown.
     */
    fun getPayFee() {
        val orderId = orderDetail.value?.orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                waitPayList.value =
                    RxHttp.get(requestCode, orderId).toResponse<ArrayList<WaitPayResponse>>().await()
            }
            requestCode = "/v1/order/app/order/trainTicket/waitPayFee/%s"
            loadingType = 1
        }
    }

    /**
     * The string returned by the pre-pay path goes straight to action; nothing is stored here.
     */
    fun toPay(action: (String) -> Unit) {
        rxHttpRequestNew {
            onRequest = {
                action.invoke(
                    RxHttp.get(requestCode, orderDetail.value?.orderId, PayEnum.TICKET.key)
                        .toResponse<String>().await()
                )
            }
            requestCode = "/v1/order/app/order/pay/pre/%s/%s"
            loadingType = 1
        }
    }

    /**
     * First half of a refund: fetches the fee preview into refundTicketList with
     * ignoreMaintenanceTime false. The actual refund is refundTicketOrderReq, which the preview's
     * confirm button calls.
     */
    fun returnTicket(returnTicketBean: ReturnTicketBean) {
        val request = buildReturnRequest(returnTicketBean, false)
        rxHttpRequestNew {
            onRequest = {
                refundTicketList.value = RxHttp.postJson(requestCode).addAll(GsonUtils.toJson(request))
                    .toResponse<RefundTicketListResponse>().await()
            }
            requestCode = "/v1/train/app/train_order/refund_item"
            loadingType = 1
        }
    }

    /**
     * Submits the refund. On success it posts the order id to orderIdLive, the same signal
     * cancelSeat and cancelChangeSeat send.
     */
    fun refundTicketOrderReq(it: ReturnTicketBean, ignoreMaintenanceTime: Boolean = false) {
        rxHttpRequestNew {
            onRequest = {
                RxHttp.postJson(requestCode).addAll(GsonUtils.toJson(buildReturnRequest(it, ignoreMaintenanceTime)))
                    .toResponse<Any>().await()
                orderIdLive.value = orderDetail.value?.orderId
            }
            requestCode = "/v1/train/app/train_order/refund"
            loadingType = 1
        }
    }

    /**
     * Only a ticket that has not been changed goes to the server; for a changed ticket this logs
     * and sends nothing. The original departure is turned into epoch millis and sent as text, and
     * the server's string lands in titleLive.
     */
    fun beforeChangeCheckReq(changeBean: ChangeTicktBean) {
        if (!changeBean.isChange) {
            val departureTime = orderDetail.value?.changesBeforeTrainNumber?.departureTime ?: return
            val requestDate = TimeUtils.string2Millis(departureTime, YYYY_MM_DD_HH_MM).toString()
            rxHttpRequestNew {
                onRequest = {
                    titleLive.value = RxHttp.get(requestCode).add("departureTime", requestDate)
                        .toResponse<String>().await()
                }
                requestCode = "/v1/train/app/train_order/change_check"
                loadingType = 1
            }
        } else {
            "改签票不能改签".loge()
        }
    }

    /**
     * alertType 1 shows a single-button sheet, and 2 shows a two-button sheet whose left button
     * cancels the order. Any other value shows nothing.
     */
    fun handleSeatCancelVerify(verifyResponse: SeatCancelVerifyResponse) {
        when (verifyResponse.alertType) {
            1 -> {
                popView.value = BasePopViewEntry(
                    popEnum = PopViewEnum.BaseCenterSheetView.key,
                    titleText = verifyResponse.alertTitle,
                    messageText = verifyResponse.alertInfo,
                    singleText = StringUtils.getString(R.string.ticket_wzdl)
                )
            }
            2 -> {
                popView.value = BasePopViewEntry(
                    popEnum = PopViewEnum.BaseCenterSheetView.key,
                    titleText = verifyResponse.alertTitle,
                    messageText = verifyResponse.alertInfo,
                    rightText = StringUtils.getString(R.string.ticket_zxx),
                    leftText = StringUtils.getString(R.string.ticket_quxiaodingdan),
                    leftClickListener = {
                        cancelOrder()
                    }
                )
            }
        }
    }

    /**
     * Adds amount and otherAmount, with nulls as zero: 100 + 5 gives 105. Throws when no order is
     * loaded.
     */
    fun getTotalAmount(): BigDecimal {
        val response = orderDetail.value!!
        return (response.amount ?: BigDecimal.ZERO).add(response.otherAmount ?: BigDecimal.ZERO)
    }

    /**
     * The coupon amount sent to the cashier is the order's own preferentialAmount when it is
     * positive, otherwise the selected coupon's discount, otherwise zero. total must parse as a
     * number, and a missing order id becomes 0.
     */
    fun getPayBean(total: String): PayBean {
        val couponPrice = when {
            (orderDetail.value?.preferentialAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO -> {
                orderDetail.value?.preferentialAmount ?: BigDecimal.ZERO
            }
            else -> {
                selectedCoupon.value?.actualDiscountAmount ?: BigDecimal.ZERO
            }
        }
        val ticketPayRequest = TicketPayRequest(
            couponId = selectedCoupon.value?.couponId.toStrings(),
            memberCouponId = selectedCoupon.value?.id.toStrings(),
            channelChangesApplyId = orderDetail.value?.channelChangesApplyId.toStrings()
        )
        return PayBean(
            orderType = PayEnum.TICKET.key,
            orderId = (orderDetail.value?.orderId ?: "0").toLong(),
            payCountdown = orderDetail.value?.payDeadlineMillis ?: 0L,
            payAccount = total.toBigDecimal(),
            ticketPayRequest = ticketPayRequest,
            couponAmount = couponPrice
        )
    }

    /**
     * An empty departure time does nothing. A time later than now opens the screen activity with
     * the order id; a time at or before now shows no_found.
     */
    fun showTrainScreen(activity: AppCompatActivity, orderId: String?, departureTime: String?) {
        if (!TextUtils.isEmpty(departureTime)) {
            val departureTimeMillis = TimeUtils.string2Millis(departureTime)
            val nowTimeMillis = System.currentTimeMillis()
            Log.d("TAG", "initOnclick: $departureTimeMillis ----$nowTimeMillis -----${departureTimeMillis > nowTimeMillis}")
            if (departureTimeMillis > nowTimeMillis) {
                activity.startScreenActivity(orderId, departureTime)
            } else {
                showMessage(StringUtils.getString(R.string.no_found))
            }
        }
    }

    /**
     * Returns the earliest arrival station and time among passengers in END, TICKET_SUCCESS or
     * CHANGE_END state, across the changed trains and the original train. Each counted passenger
     * has its arrivalStation and arrivalTime overwritten with its train's values, which changes
     * the passenger objects inside the loaded order.
     */
    fun arrivalStationAndTime(): ArrayList<String> {
        var defaultStation = orderDetail.value?.changesBeforeTrainNumber?.arrivalStation ?: "北京"
        var firstStationTimeDefault =
            orderDetail.value?.changesBeforeTrainNumber?.arrivalTime ?: TimeUtils.getNowString()
        val allPassenger = arrayListOf<Passenger>()
        orderDetail.value?.changesAfterTrainNumberList?.forEach { item ->
            item.passengerList?.forEach { passenger ->
                if (passenger.status == PassengerStatusEnum.END.value || passenger.status == PassengerStatusEnum.TICKET_SUCCESS.value || passenger.status == PassengerStatusEnum.CHANGE_END.value) {
                    passenger.arrivalStation = item.arrivalStation
                    passenger.arrivalTime = item.arrivalTime
                    allPassenger.add(passenger)
                }
            }
        }
        orderDetail.value?.changesBeforeTrainNumber?.let { old ->
            old.passengerList.forEach { oldPassenger ->
                if (oldPassenger.status == PassengerStatusEnum.END.value || oldPassenger.status == PassengerStatusEnum.TICKET_SUCCESS.value || oldPassenger.status == PassengerStatusEnum.CHANGE_END.value) {
                    oldPassenger.arrivalStation = old.arrivalStation
                    oldPassenger.arrivalTime = old.arrivalTime
                    allPassenger.add(oldPassenger)
                }
            }
        }
        if (allPassenger.size > 1) {
            // Sorts the time strings as text, so the order follows time only while every value
            // uses the same fixed-width format.
            allPassenger.sortBy { it.arrivalTime }
        }
        // With no counted passenger, the original arrival values, or the fixed station and the
        // current time, are returned.
        val first = allPassenger.firstOrNull()
        first?.arrivalStation?.let { defaultStation = it }
        first?.arrivalTime?.let { firstStationTimeDefault = it }
        return arrayListOf(defaultStation, firstStationTimeDefault)
    }

    fun getCityCode(arrivalStation: String) {
        rxHttpRequestNew {
            onRequest = {
                hotelRegion.value = RxHttp.get(requestCode, arrivalStation).toResponse<HotelRegionAll>().await()
            }
            requestCode = "/hotel/v1/base_data/city/%s"
        }
    }

    /**
     * Only passengers with TICKET_SUCCESS or END status can change. A single such passenger goes
     * straight to the change page, and only when changeTicket holds an item. With several, a
     * sleeper-class seat on the chosen passenger leads to the child check for that passenger
     * alone, and any other seat offers a choice between that passenger and all of them.
     */
    fun jumpToChange(activity: AppCompatActivity) {
        val passengerList = orderDetail.value?.changesBeforeTrainNumber?.passengerList ?: return
        val passengers =
            passengerList.filter {
                it.status == PassengerStatusEnum.TICKET_SUCCESS.value || it.status == PassengerStatusEnum.END.value
            }.toMutableList() as ArrayList<Passenger>
        val passenger = changeTicket.value?.item
        when {
            passengers.size == 1 -> {
                if (changeTicket.value?.item != null) {
                    navigateToChange(activity, passengers)
                }
            }
            listOf(
                SeatEnum.HARD_SLEEPER.value,
                SeatEnum.SOFT_SLEEPER.value,
                SeatEnum.BOX_HARD_SLEEPER.value,
                SeatEnum.ADVANCED_SOFT_SLEEPER.value,
                SeatEnum.ADVANCED_DYNAMIC_LIE.value,
                SeatEnum.MIX_HARD_SLEEPER.value,
                SeatEnum.STILL_LIE.value,
                SeatEnum.FIRST_LIE.value,
                SeatEnum.SECOND_LIE.value,
                SeatEnum.MIXED_SOFT_SLEEPER.value
            ).contains(passenger?.seatType) -> {
                passenger?.let { checkChildPassenger(activity, it, passengers) }
            }
            else -> {
                popView.value =
                    StratifiedBean(
                        StringUtils.getString(R.string.stratified_change_reminder),
                        {
                            handlePassengerClick(it, passenger, activity, passengers)
                        },
                        arrayListOf(
                            StringUtils.getString(R.string.change_passenger),
                            StringUtils.getString(R.string.change_all_passenger)
                        )
                    )
            }
        }
    }

    /**
     * Each status has its own cancel path: ONE cancels the seat and EIGHT cancels the change, both
     * from the right button; TWO asks the server first through seatCancelVerify; NINE cancels the
     * order. Other statuses do nothing.
     */
    fun cancelOrderDialog() {
        when (orderStatus) {
            OrderEnum.ONE.value -> {
                popView.value = BasePopViewEntry(
                    popEnum = PopViewEnum.TwoButtonDialog.key,
                    titleText = StringUtils.getString(R.string.ticket_jiajizhanzuo),
                    leftText = StringUtils.getString(R.string.ticket_zaidenghui),
                    rightText = StringUtils.getString(R.string.ticket_querenquxiao),
                    rightTextColor = R.color.FF868F95,
                    rightClickListener = {
                        cancelSeat()
                    }
                )
            }
            OrderEnum.EIGHT.value -> {
                popView.value = BasePopViewEntry(
                    popEnum = PopViewEnum.TwoButtonDialog.key,
                    titleText = StringUtils.getString(R.string.ticket_jiajiquxiao),
                    leftText = StringUtils.getString(R.string.ticket_zaidenghui),
                    rightText = StringUtils.getString(R.string.ticket_querenquxiao),
                    rightTextColor = R.color.FF868F95,
                    rightClickListener = {
                        cancelChangeSeat()
                    }
                )
            }
            OrderEnum.TWO.value -> {
                seatCancelVerify()
            }
            OrderEnum.NINE.value -> {
                popView.value = BasePopViewEntry(
                    popEnum = PopViewEnum.TwoButtonDialog.key,
                    titleText = StringUtils.getString(R.string.ticket_qxgq),
                    leftText = StringUtils.getString(R.string.ticket_zxx),
                    rightText = StringUtils.getString(R.string.confirm),
                    rightClickListener = {
                        cancelOrder()
                    }
                )
            }
        }
    }

    /**
     * Only one discount is applied. A positive preferentialAmount wins; otherwise the coupon
     * applies when amount exceeds it; otherwise the total falls to 0.01 plus otherAmount. With
     * amount 100 and otherAmount 5, preferential 8 gives 97 and coupon 20 gives 85; amount 10 with
     * coupon 15 gives 5.01. Scale 2 with DOWN truncates, so 85.999 shows 85.99.
     */
    fun getPayAmountText(): String {
        val response = orderDetail.value!!
        val amount = response.amount ?: BigDecimal.ZERO
        val otherAmount = response.otherAmount ?: BigDecimal.ZERO
        val couponAmount = selectedCoupon.value?.actualDiscountAmount ?: BigDecimal.ZERO
        val preferentialAmount = response.preferentialAmount ?: BigDecimal.ZERO
        val tempPrice = when {
            preferentialAmount > BigDecimal.ZERO -> (amount + otherAmount) - preferentialAmount
            amount > couponAmount -> (amount + otherAmount) - couponAmount
            else -> BigDecimal(0.01) + otherAmount
        }
        return tempPrice.setScale(2, RoundingMode.DOWN).showNoZeroString()
    }

    /**
     * Builds the price list on Dispatchers.Default, then the pop-up back in viewModelScope's main
     * context. NINE keeps the calculation note only when change expenditure is positive. TWO
     * appends one coupon row, taken from the order's preferentialAmount or else from a positive
     * selected-coupon discount, and drops both texts. Other statuses build the list but show
     * nothing.
     */
    fun showBottomPopView(list: ArrayList<WaitPayResponse>?, action: () -> Unit) {
        list ?: return
        viewModelScope.launch {
            val priceList = getPriceList(list)
            val changeOrderPriceBean = ChangeOrderPriceBean(
                type = 2,
                passengerPrice = priceList,
                singleClickListener = { action.invoke() },
                changeText = StringUtils.getString(R.string.change_desc),
                messageText = StringUtils.getString(R.string.ticket_chepiaojisuan)
            )
            if (orderStatus == OrderEnum.NINE.value) {
                val changesExpenditureAmount = orderDetail.value?.changesExpenditureAmount ?: BigDecimal.ZERO
                if (changesExpenditureAmount > BigDecimal.ZERO) {
                    popView.value = changeOrderPriceBean
                } else {
                    changeOrderPriceBean.messageText = null
                    popView.value = changeOrderPriceBean
                }
            } else if (orderStatus == OrderEnum.TWO.value) {
                val preferentialAmount = orderDetail.value?.preferentialAmount ?: BigDecimal.ZERO
                if (preferentialAmount > BigDecimal.ZERO) {
                    priceList.add(
                        PassengerPrice(
                            price = "-${orderDetail.value?.preferentialAmount.showNoZeroString()}",
                            num = 0,
                            title = OrderAmountEnum.COUPONS.key,
                            tag = "1"
                        )
                    )
                } else {
                    val actualDiscountAmount = selectedCoupon.value?.actualDiscountAmount ?: BigDecimal.ZERO
                    if (actualDiscountAmount > BigDecimal.ZERO) {
                        priceList.add(
                            PassengerPrice(
                                price = "-${selectedCoupon.value?.actualDiscountAmount.showNoZeroString()}",
                                num = 0,
                                title = OrderAmountEnum.COUPONS.key,
                                tag = "1"
                            )
                        )
                    }
                }
                changeOrderPriceBean.passengerPrice = priceList
                changeOrderPriceBean.messageText = null
                changeOrderPriceBean.changeText = null
                popView.value = changeOrderPriceBean
            }
        }
    }

    /**
     * A step or status out of range leaves both orderStatus and orderDetail unchanged.
     */
    fun setOrderDetail(ticketOrderDetailResponse: TicketOrderDetailResponse) {
        // 数组越界保护
        if (ticketOrderDetailResponse.step < 0
            || ticketOrderDetailResponse.step >= stepStatusTable.size
            || ticketOrderDetailResponse.status < 0
            || ticketOrderDetailResponse.status >= stepStatusTable[0].size
        ) return
        // orderStatus is set before orderDetail is posted, so observers of orderDetail already see
        // the matching status. Example: step 2 with status 3 gives 10.
        orderStatus = stepStatusTable[ticketOrderDetailResponse.step][ticketOrderDetailResponse.status]
        orderDetail.value = ticketOrderDetailResponse
    }

    /**
     * Returns without calling action when no order is loaded. The first flag is true for any
     * non-null coupon, even one with no positive discount, but both texts stay empty unless the
     * discount is positive. Example: amount 100, otherAmount 5 and discount 20 give texts carrying
     * 20 and 100 − 20 = 80; a discount of 110 exceeds 105 and gives "0.01".
     */
    fun showCouponText(use: CanUse?, action: (Boolean, String, String) -> Unit) {
        val orderDetail = orderDetail.value
        if (!orderDetail.isNotEmptyObj) return
        orderDetail!!
        val amount = orderDetail.amount ?: BigDecimal.ZERO
        val otherAmount = orderDetail.otherAmount ?: BigDecimal.ZERO
        val useCoupon = use.isNotEmptyObj && (use?.actualDiscountAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO
        // 已使用优惠券
        val couponPrice = if (useCoupon) {
            "-¥ ${use?.actualDiscountAmount?.showNoZeroString()}"
        }
        else {
            ""
        }
        val returnPrice = if (useCoupon) {
            val price = orderDetail.amount?.subtract(use?.actualDiscountAmount ?: BigDecimal.ZERO)
            if ((use?.actualDiscountAmount ?: BigDecimal.ZERO) > (amount + otherAmount)) {
                "0.01"
            } else {
                price.showNoZeroString()
            }
        }
        else {
            ""
        }
        Log.d(TAG, "showCouponText: couponPrice== $couponPrice ---returnPrice == $returnPrice")
        action.invoke(use != null, couponPrice, returnPrice)
    }

    /**
     * A positive expenditure with no income asks the server for the amount through highChangeLow,
     * which reports later. Income above expenditure is reported at once as the amount needed, and
     * anything else is reported at once as zero.
     */
    fun showChangeAmount(ticketResult: TicketOrderDetailResponse, action: (String, String) -> Unit) {
        val incomeAmount = ticketResult.changesIncomeAmount ?: BigDecimal.ZERO
        val expenditureAmount = ticketResult.changesExpenditureAmount ?: BigDecimal.ZERO
        when {
            expenditureAmount > BigDecimal.ZERO && incomeAmount <= BigDecimal.ZERO -> {
                val changeText = StringUtils.getString(R.string.return_amount)
                highChangeLow(
                    action, changeText
                )
            }
            else -> {
                when {
                    incomeAmount > expenditureAmount -> {
                        action.invoke(StringUtils.getString(R.string.need), incomeAmount.showNoZeroString())
                    }
                    incomeAmount <= BigDecimal.ZERO && expenditureAmount > BigDecimal.ZERO -> {
                        action.invoke(StringUtils.getString(R.string.return_amount), expenditureAmount.showNoZeroString())
                    }
                    else -> {
                        action.invoke(StringUtils.getString(R.string.return_amount), StringUtils.getString(R.string.zero))
                    }
                }
            }

        }
    }

    /**
     * For NINE with positive change income, action runs the caller's pay step; with no income the
     * change is confirmed directly and orderIdLive gets the order id. TWO always runs action, and
     * other statuses do nothing.
     */
    fun handleChangePay(action: () -> Unit) {
        when (orderStatus) {
            OrderEnum.NINE.value -> {
                val changesIncomeAmount = orderDetail.value?.changesIncomeAmount ?: BigDecimal.ZERO
                when {
                    changesIncomeAmount > BigDecimal.ZERO -> {
                        action.invoke()
                    }
                    else -> {
                        val request = buildConfirmChangeRequest()
                        rxHttpRequestNew {
                            onRequest = {
                                RxHttp.postJson(requestCode).addAll(GsonUtils.toJson(request)).toResponse<Any>().await()
                                orderIdLive.value = orderDetail.value?.orderId
                            }
                            requestCode = "/v1/train/app/train_order/change"
                            loadingType = 1
                        }
                    }
                }
            }
            OrderEnum.TWO.value -> {
                action.invoke()
            }
        }
    }

    /**
     * ONE, THREE, EIGHT, SIX, TEN, THIRTEEN and SEVENTEEN play the animation and hand it over. TWO
     * and NINE get the wait-pay image and all other statuses the success image. A new animated
     * drawable is created even when a static image is shown.
     */
    fun loadStatusDrawable(context: Context, action: (Drawable?) -> Unit) {
        lottieDrawable = context.createSeatingDrawable()
        when {
            orderStatus == OrderEnum.ONE.value || orderStatus == OrderEnum.THREE.value ||
                    orderStatus == OrderEnum.EIGHT.value || orderStatus == OrderEnum.SIX.value ||
                    orderStatus == OrderEnum.TEN.value || orderStatus == OrderEnum.THIRTEEN.value ||
                    orderStatus == OrderEnum.SEVENTEEN.value -> {
                lottieDrawable?.playAnimation()
                action.invoke(lottieDrawable)
            }
            orderStatus == OrderEnum.TWO.value || orderStatus == OrderEnum.NINE.value -> {
                lottieDrawable?.cancelAnimation()
                action.invoke(getDrawable(R.drawable.ticket_wait_pay))
            }
            else -> {
                lottieDrawable?.cancelAnimation()
                action.invoke(getDrawable(R.drawable.ticket_ic_ticket_success))
            }
        }
    }

    fun stopLottie() {
        lottieDrawable?.cancelAnimation()
    }

    // ---- what the detail screen (TicketOrderDetailActivity) reads and calls ----

    /** The coupon chosen on the fill-in page (launch extras), then the one picked on the coupon page. */
    val canUse = couponChoice
    /** How many coupons the order may use. */
    val canUseNum = couponCount
    /**
     * These names hold the same objects as the fields they are assigned from, not copies, so a
     * value posted under either name reaches observers of both.
     */
    val toolbarLiveData = toolbar
    val popViewEntry = popView
    /**
     * A separate LiveData from orderDetail: getOrderDetail writes only here, and orderDetail
     * changes only when handleOrderDetail or setOrderDetail is given the response.
     */
    val orderDetailResult = MutableLiveData<TicketOrderDetailResponse>()
    val seatChangeResult = orderIdLive
    /**
     * Posted by cancelOrder once the server accepts the cancellation.
     */
    val cancelOrderResult = MutableLiveData<String>()
    /**
     * handleOrderDetail fills this, with an empty list when the order has no changed trains.
     */
    val changeTicketList = MutableLiveData<ArrayList<ChangesAfterTrainNumber>>()
    val advertList = adList
    val countdownSeconds = countDownLive
    val queryCouponResult = queryCoupon
    val selectedCanUse = selectedCoupon
    /**
     * handleOrderDetail sets this only when stepStatusMessage is present; otherwise the previous
     * message stays.
     */
    val statusMessage = MutableLiveData<String>()
    val changeTicketEvent = changeTicket
    val returnTicketEvent = returnTicket
    val refreshSeat = seatLive
    val loadRefundListEvent = MutableLiveData<Boolean>()
    val refundDetailId = MutableLiveData<String>()
    /** The passenger rows post the refund id to open here. */
    val refundDetail = refundDetailId
    val timeTableEvent = toTicketTimeTable
    val shareEvent = MutableLiveData<Boolean>()
    val changeSeatStatus = MutableLiveData<Boolean>()
    /**
     * One holder per view model; onHotelClick reads its hotelRegionAll.
     */
    val ticketHotelInfo = TicketHotelInfo()
    /**
     * Makes bindOrderActions save the success record at most once per view model.
     */
    private var ticketSuccessSaved = false
    /** Where the ticket-success pop-up's ads go (OrderStatusLoader). */
    fun adSource() = adList
    val hotelCheckInInfo = hotelDateBean
    var checkInDate = Date()
    /** [arrival station, arrival time] the hotel block offers a stay for. */
    val hotelStationAndTime: ArrayList<String> get() = arrivalStationAndTime()

    /** The fee rows of the order and the hotel city picked, kept for the hotel search. */
    class TicketHotelInfo(
        var orderFeeResponse: List<Fee>? = null,
        var hotelRegionAll: HotelRegionAll? = null
    )

    /** Loads the order; [showLoading] shows the loading page while it comes. */
    fun getOrderDetail(orderId: String?, showLoading: Boolean) {
        orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                orderDetailResult.value = RxHttp.get(requestCode, orderId).toResponse<TicketOrderDetailResponse>().await()
            }
            requestCode = "/v1/order/app/order/trainTicket/%s"
            loadingType = if (showLoading) 1 else 0
        }
    }

    /** Publishes a loaded order with its status, change history, fees and status message. */
    fun handleOrderDetail(response: TicketOrderDetailResponse) {
        // setOrderDetail runs first so orderStatus is current for later checks. A response it
        // rejects as out of range is not stored, yet the change list, fee request and message
        // below still use it.
        setOrderDetail(response)
        changeTicketList.value = response.changesAfterTrainNumberList ?: arrayListOf()
        response.orderId?.let { orderFeeReq(it) }
        response.stepStatusMessage?.let { statusMessage.value = it }
    }

    /**
     * Passes the list on unchanged.
     */
    fun handleChangeTicketList(list: ArrayList<ChangesAfterTrainNumber>, action: (ArrayList<ChangesAfterTrainNumber>) -> Unit) {
        action.invoke(list)
    }

    /**
     * A status message with a countdown mark ("&") is filled in by the countdown; one without ends
     * the countdown, and a last tick shows the message as it is.
     */
    fun handleStatusMessage(message: String) {
        if (!message.contains("&")) {
            stopCountdown()
            countDownLive.value = 0L
            return
        }
        // the countdown keeps the text up to date once it runs
        if (countDownJob == null) countDownLive.value = (orderDetail.value?.payDeadlineMillis ?: 0L) / 1000
    }

    /** Refund is offered from the passenger rows; an order with a refund under way reloads when it ends. */
    fun checkRefund(response: TicketOrderDetailResponse, refresh: () -> Unit) {
        // Only SIX and THIRTEEN call refresh; response is not read.
        if (orderStatus == OrderEnum.SIX.value || orderStatus == OrderEnum.THIRTEEN.value) refresh.invoke()
    }

    /** Orders still being seated or issued are reloaded until they settle; a paid order being issued is marked for its success pop-up. */
    fun bindOrderActions(response: TicketOrderDetailResponse, refresh: () -> Unit) {
        // The flag is set before the insert runs, and runCatching drops any failure, so a failed
        // write is not tried again by this view model.
        if (orderStatus == OrderEnum.THREE.value && !ticketSuccessSaved) {
            ticketSuccessSaved = true
            viewModelScope.launch(Dispatchers.IO) {
                runCatching { ticketSuccessDao.insert(TicketSuccess().apply { orderId = response.orderId.toStrings(); show = true }) }
            }
        }
        // ONE, THREE, EIGHT and TEN call refresh on every pass.
        if (orderStatus == OrderEnum.ONE.value || orderStatus == OrderEnum.THREE.value ||
            orderStatus == OrderEnum.EIGHT.value || orderStatus == OrderEnum.TEN.value) refresh.invoke()
    }

    /** Nothing of its own: the no-seat flag comes with the status (updateStatusUi). */
    fun bindPageActions(activity: AppCompatActivity, finish: () -> Unit) {
    }

    /** A ticket just issued after payment brings its success pop-up's ads; updateStatusUi sets the title bar. */
    fun bindToolbar(white: ToolbarWhite, response: TicketOrderDetailResponse, service: IAdvertService?, share: () -> Unit) {
        // Each call in FOUR, FIVE or TWELVE launches a new loader on Dispatchers.IO; nothing here
        // stops repeated launches.
        if (orderStatus == OrderEnum.FOUR.value || orderStatus == OrderEnum.FIVE.value || orderStatus == OrderEnum.TWELVE.value) {
            viewModelScope.launch(Dispatchers.IO) { OrderStatusLoader(response, this@TicketOrderDetailViewModel, service).run() }
        }
    }

    fun shareOrder(activity: AppCompatActivity, response: TicketOrderDetailResponse) {
        shareEvent.value = true
    }

    fun clickAds(activity: AppCompatActivity, ad: Ad) {
        // Opens the ad's jumpUrl in the web view activity.
        activity.startWebViewActivity(ad.jumpUrl)
    }

    fun handleCouponResult(response: QueryCouponResponse?) {
        updateCouponList(response)
    }

    /** What the pay bar shows: the order's amount less the coupon. */
    fun calculatePayPrice(): String = if (orderDetail.value == null) "" else getPayAmountText()

    fun stopCountdown() {
        // Clearing the field is what allows startCountDown to start a new countdown later.
        countDownJob?.cancel()
        countDownJob = null
    }

    fun requestHotelRegion(station: String) {
        // The station name goes through lastIndexContains before the city lookup, as the ticket
        // searches above do.
        getCityCode(lastIndexContains(station))
    }

    fun onHotelClick(activity: AppCompatActivity, view: View) {
        // tvSelectedCity opens the city picker. tvBook stores the check-in info and the picked
        // region in hotelHome, then opens the search with it.
        if (view.id == R.id.tvSelectedCity) {
            "/hotel/HotelSelectedCityActivity".navigation(activity)
        } else if (view.id == R.id.tvBook) {
            hotelHome = HotelHomeBean(hotelCheckInInfo, ticketHotelInfo.hotelRegionAll)
            "/hotel/HotelSearchActivity".navigation(activity, bundleOf("hotel_home_bean" to hotelHome))
        }
    }

    /** After the cashier reports success: reloads the order it paid. */
    suspend fun getPayDetail(activity: AppCompatActivity, response: SeatResponse) {
        // getOrderDetail assigns LiveData values, so it is started from the main dispatcher. The
        // seat response's order id is preferred over the loaded one, and the loading page is
        // shown.
        withContext(Dispatchers.Main) {
            getOrderDetail(response.orderId ?: orderDetail.value?.orderId, true)
        }
    }

    /** The fee breakdown of the order waiting for payment, over the pay bar. */
    fun showOrderFee() {
        // Sends the same fee request as getPayFee, then opens the breakdown with a button action
        // that does nothing.
        val orderId = orderDetail.value?.orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                val list = RxHttp.get(requestCode, orderId).toResponse<ArrayList<WaitPayResponse>>().await()
                waitPayList.value = list
                showBottomPopView(list) { }
            }
            requestCode = "/v1/order/app/order/trainTicket/waitPayFee/%s"
            loadingType = 1
        }
    }

    /** Pay: the pre-pay order with the chosen coupon, then the cashier. */
    fun payOrder(activity: AppCompatActivity, seat: SeatResponse?) {
        // Falls back to the seat's order id before an order is loaded, and does nothing when
        // neither id exists. The coupon ids and the change-apply id go into the pre-pay call,
        // whose data is the order number handed to the pay platform.
        val orderId = orderDetail.value?.orderId ?: seat?.orderId ?: return
        rxHttpRequestNew {
            onRequest = {
                val orderNo = PayRepository.getPayPre(
                    PayEnum.TICKET.key.toString(), orderId, OrderPayPreRequest(
                        selectedCoupon.value?.id,
                        orderDetail.value?.channelChangesApplyId,
                        selectedCoupon.value?.couponId
                    )
                ).await().data
                "/pay/PayPlatformActivity".navigation(
                    activity,
                    bundleOf("bundle_pay_platform" to PayPlatformBundle(orderNo, orderId))
                )
            }
            requestCode = "/v1/order/app/order/pay/pre/%s/%s"
            loadingType = 1
        }
    }

    fun requestAdditionalDetail(orderId: String?) {
        // Uses the id held in additionalIdLive and does nothing when it is null.
        additionalIdLive.value?.let { queryAdditionalDetail(it) }
    }

    fun toOrderList(activity: AppCompatActivity) {
        "/ticket_order/TicketOrderActivity".navigation(activity)
        // Finishes this screen right after starting the order list.
        activity.finish()
    }

    fun openProtocol(activity: AppCompatActivity, title: String) {
        // Fills the public_url template with 0 before opening it.
        activity.startWebProcotolActivity(String.format(StringUtils.getString(R.string.public_url), 0), title)
    }

    /**
     * Sends the order amount (zero when missing), type 1 and the id of the currently selected
     * coupon.
     */
    fun selectCoupon(activity: AppCompatActivity) {
        "/coupon/CouponCheckActivity".navigation(
            activity,
            bundleOf("coupon_bean" to QueryCouponRequest(
                originalPrice = orderDetail.value?.amount ?: BigDecimal.ZERO,
                type = 1,
                couponId = selectedCoupon.value?.id
            ))
        )
    }

    fun changeTicket(bean: ChangeTicktBean) {
        beforeChangeCheckReq(bean)
    }

    fun showRefundTicketList(activity: AppCompatActivity, response: RefundTicketListResponse?) {
        showRefundDesc(activity, response)
    }

    fun loadRefundList(activity: AppCompatActivity) {
        // Requests the refund preview again for the bean held in returnTicket; nothing happens
        // when it is empty.
        returnTicket.value?.let { returnTicket(it) }
    }

    fun showTimeTable(activity: AppCompatActivity, trainNumber: String?, departureTime: String?) {
        showTrainScreen(activity, trainNumber, departureTime)
    }

    companion object {
        private const val TAG = "TicketOrderDetailVM"

        /**
         * Returns the same TAG for every view model passed in.
         */
        fun logTag(viewModel: TicketOrderDetailViewModel): String = TAG
    }
}
