/*
 * Backs a train-ticket information screen: it holds LiveData for the contact phone, coupons,
 * add-on services, seat choice and order totals, works out student and child fares and payable
 * amounts, and sends coupon, cashback, add-on, seat-order-item and seat requests through
 * rxHttpRequestNew. The selection state kept in additionalServices is read by collectServiceIds,
 * collectServicePrices and buildSpecifySeat whenever a request body or price list is built; while
 * it is empty they give an empty list or null. toPay checks passengers, phone, seat count,
 * selected seats, phone verification and 12306 login in that order, and only its last branch sends
 * the seat request directly. The private top-level helpers at the end wrap the view model and its
 * arguments into suspend blocks or handler objects, which serve as request bodies and listeners.
 */
package com.fenvolia.train.ticket.viewmodel

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.ApiResponse
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.advert.CashBackResponse
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.isLogin12306
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.coupon.bean.CanUse
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponResponse
import com.fenvolia.train.commonservice.login12306.bean.Account12306Response
import com.fenvolia.train.commonservice.login12306.bean.CheckPhoneEnum
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerListBundle
import com.fenvolia.train.commonservice.ticket.bean.ChildBottomBean
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.commonservice.ticket.bean.enums.SeatEnum
import com.fenvolia.train.commonservice.ticket.bean.request.SeatOrderItemRequest
import com.fenvolia.train.commonservice.ticket.bean.request.SeatRequest
import com.fenvolia.train.commonservice.ticket.bean.request.SpecifySeat
import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalResponse
import com.fenvolia.train.commonservice.ticket.bean.response.Res
import com.fenvolia.train.commonservice.ticket.bean.response.SeatOrderItemResponse
import com.fenvolia.train.ticket.R
import com.fenvolia.train.ticket.app.widget.IsLogin12306PopView
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.IntLiveData
import me.hgj.jetpackmvvm.callback.livedata.StringLiveData

/**
 * Shared state for the screen; the Activity observes these LiveData fields while the methods below
 * write them and read them back when requests are built.
 */
class TicketInformationViewModel: BaseViewModel() {

    var selectedPosition = 0

    val phoneNum = StringLiveData()
    val message = MutableLiveData<String>()
    val selectedCoupon = MutableLiveData<CanUse?>()
    /**
     * Count of usable coupons; 0 when the coupon response is null. It is passed on to the order
     * detail page as "ticket_can_use_num".
     */
    val couponCount = IntLiveData()

    val ticketCount = IntLiveData()
    /**
     * Services whose servicePrice values getItemPrice adds up; toPay also checks whether this list
     * has any entries.
     */
    val selectedServices = MutableLiveData<ArrayList<Res>>()
    /**
     * Service groups whose resList selection flags decide which ids, prices and seat specification
     * go into requests.
     */
    val additionalServices = MutableLiveData<ArrayList<AdditionalResponse>>()
    val selectedRes = MutableLiveData<Res?>()

    //弹窗信息
    val popViewEntry = MutableLiveData<BasePopViewEntry>()

    val selectedCouponCount = MutableLiveData<Int>()

    //订单信息
    val seatResponse = MutableLiveData<ApiResponse<SeatResponse>>()

    val passengerResponse = MutableLiveData<TrainPassengerResponse>()

    //得到12306绑定信息
    val account12306 = MutableLiveData<Account12306Response>()

    //得到占座订单信息
    val seatOrderItem = MutableLiveData<SeatOrderItemResponse>()

    /**
     * Its totalPrice is the base for getTotalPrice and getOriginalPrice; a missing value makes
     * both fall back to zero.
     */
    val orderItemTotal = MutableLiveData<SeatOrderItemResponse>()

    val couponResponse = MutableLiveData<QueryCouponResponse>()

    //指定已选座位信息
    val seatIndex = MutableLiveData<Int>()

    //查询返现信息
    val cashBackResponse = MutableLiveData<CashBackResponse?>()

    //在线选座进度文案（已选/乘客数）
    val chooseSeat = MutableLiveData<String>()

    //乘客列表上的购票须知点击
    val ticketNoticeClick = MutableLiveData<Int>()

    //铺位无票时是否接受其他铺位（1 接受）
    val bunkReminder = IntLiveData()

    //正在选择增值服务的行
    val servicePosition = MutableLiveData<Int>()

    private val TAG = "TicketInformationViewModel"

    /**
     * 进入页面时的请求：可用优惠券和返现信息
     */
    fun requestData() {
        // Both queries run with their default arguments: coupon amount zero and cashback order
        // amount 0.
        queryCoupon()
        queryCashback()
    }

    /**
     * Example: a student on a speed train in SECOND_CLASS with price 100 gives 75. A child on a
     * non-sleeper seat with price 101 gives 50.5, which HALF_UP rounds to 51.
     */
    fun calculateTicketPrice(params: ToTicketInfoParams, passengerType: Int, price: BigDecimal): BigDecimal =
        price.priceForPassenger(params, passengerType)

    fun getBuyValueAddedServices(): ArrayList<String> = collectServiceIds()

    /**
     * The price list also requires servicePrice to be non-null, so it is filtered separately from
     * the id list; the two line up only when the same entries pass both filters.
     */
    fun getBuyValueAddedServicePrices(): ArrayList<BigDecimal> = collectServicePrices()

    /**
     * Null unless exactly one type-3 group has exactly one selected entry with num above zero.
     */
    fun getSpecifySeat(): SpecifySeat? = buildSpecifySeat()

    /**
     * 重新查询车票：忽略维护时间，再次提交占座
     */
    fun queryTicket(
        iTicketServiceImpl: ITicketServiceImpl,
        toTicketInfoParams: ToTicketInfoParams,
        ignoreMaintenance: Boolean,
        isPassenger12306: Boolean
    ) = sendSeatRequest(iTicketServiceImpl, toTicketInfoParams, ignoreMaintenance, isPassenger12306)

    //计算儿童等坐席票价
    private fun BigDecimal.priceForPassenger(params: ToTicketInfoParams, passengerType: Int): BigDecimal =
        when (passengerType) {
            // Any passenger type other than student or child keeps the full price.
            PassengerType.STUDENT.type -> applyStudentPrice(params, this)
            PassengerType.CHIDE.type -> applyChildPrice(params, this)
            else -> this
        }

    //创建占座订单请求体
    internal fun createSeatOrderRequest(params: ToTicketInfoParams?, ticketService: ITicketServiceImpl): SeatOrderItemRequest {
        // With null params the request keeps its default field values; no passenger counts or
        // services are filled in.
        return SeatOrderItemRequest().apply {
            params?.let {
                // The passenger list is read once and counted three times; passengers of any other
                // type fall into none of the counts.
                val passengerList = ticketService.getPassengerList()
                seatType = it.seatDetail.seatType
                toStationName = it.trainItem.toStation.toStrings()
                fromStationName = it.trainItem.fromStation.toStrings()
                trainDate = it.trainItem.fromDate.toStrings()
                trainNo = it.trainItem.trainNo.toStrings()
                buyValueAddedServices = collectServiceIds()
                adultNum = passengerList.count { it.passengerType == PassengerType.ADULTS.type }
                childNum = passengerList.count { it.passengerType == PassengerType.CHIDE.type }
                studentNum = passengerList.count { it.passengerType == PassengerType.STUDENT.type }
                // No discount is applied in this request; the coupon discount is applied
                // separately in getTotalPrice.
                actualDiscountAmount = BigDecimal.ZERO
                specifySeat = buildSpecifySeat()
            }
        }
    }

    //收集已选服务id
    private fun collectServiceIds(): ArrayList<String> =
        additionalServices.value
            ?.flatMap { group ->
                group.resList
                    .filter { (it.isSelected && it.serviceId != null) || it.defaultSelect }
                    .mapNotNull { res ->
                        if (group.serviceType == 3) {
                            // An entry passes the filter when it is selected and has an id, or
                            // when defaultSelect is set. In serviceType 3 groups it is kept only
                            // when num > 0, and in other groups it is always kept.
                            if (res.num > 0) res.serviceId!! else null
                        } else {
                            res.serviceId!!
                        }
                    }
            }
            ?.let { ArrayList(it) }
            ?: arrayListOf()

    //收集服务价格
    private fun collectServicePrices(): ArrayList<BigDecimal> =
        additionalServices.value
            ?.flatMap { group ->
                group.resList
                    .filter { (it.isSelected && it.serviceId != null && it.servicePrice != null) || it.defaultSelect }
                    .mapNotNull { res ->
                        if (group.serviceType == 3) {
                            // Same rule as for ids: in serviceType 3 groups a price counts only
                            // when num > 0.
                            if (res.num > 0) res.servicePrice!! else null
                        } else {
                            res.servicePrice!!
                        }
                    }
            }
            ?.let { ArrayList(it) }
            ?: arrayListOf()

    //构建指定座位
    private fun buildSpecifySeat(): SpecifySeat? {
        // singleOrNull gives null when there is no type-3 group or more than one, so no seat
        // specification is produced in either case.
        val additional = additionalServices.value?.singleOrNull { it.serviceType == 3 }
        val res = additional?.resList?.singleOrNull { it.isSelected }
        return if (res != null && res.num > 0) {
            // seatIndex falls back to 0 when unset; for example num 2 with no index gives
            // SpecifySeat(2, 0).
            SpecifySeat(res.num, seatIndex.value ?: 0)
        } else null
    }

    //学生票计算
    private fun applyStudentPrice(params: ToTicketInfoParams, ticketPrice: BigDecimal): BigDecimal =
        if (params.isSpeed()) {
            // On speed trains only SECOND_CLASS is discounted: the price is multiplied by 0.75 and
            // rounded HALF_UP to a whole number. Other classes keep the full price.
            when (params.seatDetail.seatType) {
                SeatEnum.SECOND_CLASS.value -> ticketPrice.multiply(BigDecimal(0.75)).setScale(0, RoundingMode.HALF_UP)
                else -> ticketPrice
            }
        } else {
            when (params.seatDetail.seatType) {
                SeatEnum.HARD_SLEEPER.value -> {
                    // Only the hard-seat part is halved and the rest is added at full price.
                    // Example: hard seat 50 and sleeper 150 give 25 + 100 = 125.
                    val halfPrice = params.hardSeat().multiply(BigDecimal(0.5)).setScale(0, RoundingMode.HALF_UP)
                    val remaining = ticketPrice.subtract(params.hardSeat())
                    halfPrice.add(remaining)
                }
                // Hard seat and no-seat tickets are halved; for example 37 gives 18.5, which
                // rounds HALF_UP to 19.
                SeatEnum.HARD_SEAT.value,
                SeatEnum.NO_SEAT.value -> ticketPrice.multiply(BigDecimal(0.5)).setScale(0, RoundingMode.HALF_UP)
                else -> ticketPrice
            }
        }

    //儿童票计算
    private fun applyChildPrice(params: ToTicketInfoParams, ticketPrice: BigDecimal): BigDecimal =
        if (params.isSleeper()) {
            // A child on a sleeper gets the same split as a student in a hard sleeper: half of the
            // hard-seat price plus the sleeper surcharge at full price.
            val halfPrice = params.hardSeat().multiply(BigDecimal(0.5)).setScale(0, RoundingMode.HALF_UP)
            val remaining = ticketPrice.subtract(params.hardSeat())
            halfPrice.add(remaining)
        } else {
            // For any other child seat the price is halved and rounded HALF_UP to a whole number.
            ticketPrice.multiply(BigDecimal(0.5)).setScale(0, RoundingMode.HALF_UP)
        }

    //計算產品金額
    private fun getItemPrice(): BigDecimal {
        var costFee = BigDecimal.ZERO
        // Null prices are skipped by return@forEach, so services priced 3 and null sum to 3. A
        // missing list gives zero.
        selectedServices.value?.map { it.servicePrice}?.forEach { if (it == null) return@forEach else costFee = costFee.add(it) }
        Log.d(TAG, "getItemPrice: $costFee")
        return costFee
    }

    //校验已选座位数与乘车人数是否一致
    private fun isSeatCountMismatch(ticketService: ITicketServiceImpl, params: ToTicketInfoParams): Boolean =
        with(ticketService) {
            // All choose-seat groups are flattened and only their selected locations are kept.
            val selectedList = getChooseSeatList().flatMap { it.subList }.filter { it.isSelected }.map { it.location }
            val passengerList = getPassengerList()
            // The check applies only to speed trains where at least one seat has been picked. The
            // message shows passengers minus seats, for example 3 passengers and 1 seat give 2.
            if(params.isSpeed()&& selectedList.isNotEmpty() && passengerList.size != selectedList.size) {
                // 显示提示消息
                String.format(
                    StringUtils.getString(R.string.ticket_n_selected_seat),
                    passengerList.size - selectedList.size
                ).showMessage()
                // Returning true makes toPay stop before any seat request is sent.
                true
            } else {
                false
            }
        }

    //获取防止填错提示
    fun getFillInTip(student: Boolean?): String = when(student) {
        // Both null and false map to the general tip.
        true -> StringUtils.getString(R.string.ticket_tianxie_student)
        else -> StringUtils.getString(R.string.ticket_tianxie)
    }

    //处理优惠券状态更新
    fun updateCouponState(
        response: QueryCouponResponse?,
        iTicketServiceImpl: ITicketServiceImpl
    ) {
        couponCount.value = response?.canUse?.size ?: 0
        val passengerListSize = iTicketServiceImpl.getPassengerList().size
        // With no passengers the coupon is cleared. Otherwise the coupon is the single usable one
        // with maxDiscountFlag set, and it is null if none or several have the flag.
        if(passengerListSize > 0) {
            selectedCoupon.value = response?.canUse?.singleOrNull { it.maxDiscountFlag }
        }else {
            selectedCoupon.value = null
        }
    }

    //计算需要支付的优惠券的金额
    fun getTotalPrice(it: CanUse?, iTicketServiceImpl: ITicketServiceImpl): String {
        // itemCost is the per-passenger add-on total. residueCost is the order total minus
        // itemCost times the passenger count, and it is null when there is no total.
        val itemCost = getItemPrice()
        val residueCost = orderItemTotal.value?.totalPrice?.let { finalTotal ->
            val base = itemCost.multiply(BigDecimal(iTicketServiceImpl.getPassengerList().size))
            finalTotal.subtract(base ?: BigDecimal.ZERO)
        }
        // If the discount is larger than residueCost, the payable amount becomes 0.01 plus
        // itemCost; otherwise it is the total minus the discount. Example: total 200, itemCost 10
        // and 2 passengers give residue 180; a discount of 190 gives 10.01, and a discount of 20
        // gives 180.
        val actualPrice = if (it?.actualDiscountAmount ?: BigDecimal.ZERO > residueCost) {
            BigDecimal(0.01).add(itemCost)
        } else {
            (orderItemTotal.value?.totalPrice ?: BigDecimal.ZERO)
                .subtract(it?.actualDiscountAmount ?: BigDecimal.ZERO)
        }
        Log.d(TAG, "getCouponPrice: $actualPrice")
        // The amount is cut to two decimals with ROUND_DOWN before it is formatted.
        return actualPrice.setScale(2, BigDecimal.ROUND_DOWN).showNoZeroString()
    }

    /**
     * The order total minus add-on cost times the passenger count; for example 200 − 10×2 = 180.
     * It is zero when there is no total.
     */
    fun getOriginalPrice(iTicketServiceImpl: ITicketServiceImpl): BigDecimal =
        (orderItemTotal.value?.totalPrice?.subtract(
            getItemPrice().multiply(BigDecimal(iTicketServiceImpl.getPassengerList().size))))
            .also { finalTotal ->
            Log.d(TAG,
                "getOriginalPrice: $finalTotal ==" +
                        "${getItemPrice().multiply(BigDecimal(iTicketServiceImpl.getPassengerList().size))}"
            )
        } ?: BigDecimal.ZERO

    fun bindPriceViews(tvTotalPrice: TextView, add_baby_passenger: TextView) {
        // Shows a zero placeholder total: the currency sign at 13dp and the digit at 20dp in bold.
        // The second argument of setFontSize marks the sizes as dp.
        SpanUtils.with(tvTotalPrice)
            .append(StringUtils.getString(R.string.rmb))
            .setFontSize(13, true)
            .append(StringUtils.getString(R.string.zero))
            .setFontSize(20, true).setBold().create()
        SpanUtils.with(add_baby_passenger)
            .append("添加儿童")
            .setFontSize(14, true)
            .setBold()
            .append("(用成人证件)")
            .setFontSize(10, true).setBold().create()
    }

    /**
     * rxHttpRequestNew runs the suspend block from queryCouponReq; requestCode carries the
     * endpoint path.
     */
    fun queryCoupon(amount: BigDecimal? = BigDecimal.ZERO) {
        rxHttpRequestNew {
            onRequest =
                queryCouponReq(this@TicketInformationViewModel, amount)
            requestCode = "/v1/market/app/coupon/member/order/list"
            loadingType = 0
        }
    }

    fun queryCashback(orderAmount: Int = 0) {
        // The cashback request is configured by a handler object instead of a builder lambda.
        rxHttpRequestNew(CashbackRequestConfigurer(orderAmount, this))
    }

    fun queryAdditional(params: ToTicketInfoParams?, action: (services: ArrayList<AdditionalResponse>?) -> Unit) {
        // action receives the loaded service groups, which may be null.
        rxHttpRequestNew(queryAdditionalReq(params, this, action))
    }

    fun updatePrice(params: ToTicketInfoParams?, iTicketServiceImpl: ITicketServiceImpl) {
        rxHttpRequestNew {
            // The block does nothing when params is null, so no seat-order-item request body is
            // built.
            onRequest =
                seatOrderReq(this@TicketInformationViewModel, params, iTicketServiceImpl)
            requestCode = "/v1/train/app/train_order/seat_order_item"
            loadingType = 1
        }
    }

    fun sendSeatRequest(
        iTicketServiceImpl: ITicketServiceImpl,
        toTicketInfoParams: ToTicketInfoParams,
        ignoreMaintenance: Boolean,
        isPassenger12306: Boolean
    ) {
        // toPay, queryTicket and the phone-verification dialog's continue button all end up here.
        rxHttpRequestNew {
            onRequest =
                sendSeatReq(this@TicketInformationViewModel, iTicketServiceImpl, toTicketInfoParams, ignoreMaintenance, isPassenger12306)
            requestCode = "/v1/train/app/train_order/seat"
            loadingType = 1
        }
    }

    fun handleSeatResponse(activity: AppCompatActivity, result: SeatResponse?) {
        // A null result saves nothing and does not navigate.
        if (result == null) return
        // The phone number is stored before the order detail page opens, together with the current
        // coupon and coupon count.
        mmkv.encode("ticket_phone_num", phoneNum.value)
        "/ticket/TicketOrderDetailActivity".navigation(
            activity,
            bundleOf(
                "ticket_key_seat_response" to result,
                "ticket_can_use" to selectedCoupon.value,
                "ticket_can_use_num" to couponCount.value
            ),
            navCallback = toOrderActivityCallback(activity)
        )
    }

    fun editPassenger(
        type: Int,
        iTicketServiceImpl: ITicketServiceImpl,
        activity: AppCompatActivity,
        params: ToTicketInfoParams?,
        action: () -> Unit
    ) {
        // Types 1 and 2 open the passenger list. Type 3 adds a child derived from an adult
        // passenger.
        when (type) {
            1, 2 -> {
                val bundle = Bundle()
                // trainNo takes seatDetailChild.type and falls back to "0" when params or
                // seatDetailChild is null.
                val trainNo = params?.seatDetailChild?.type ?: "0"
                bundle.putParcelable("key_passenger_list_bundle", PassengerListBundle(trainNo, iTicketServiceImpl.getPassengerList()))
                "/passenger/PassengerListActivity".navigation(activity, bundle)
            }
            3 -> {
                //判断当前选中乘车人是否已满
                if (iTicketServiceImpl.getPassengerList().size == 5) {
                    // The limit dialog appears only when exactly 5 passengers are present.
                    popViewEntry.value = BasePopViewEntry(
                        titleText = StringUtils.getString(R.string.tips),
                        messageText = StringUtils.getString(R.string.five_ticket),
                        singleText = StringUtils.getString(R.string.l_know)
                    )
                } else {
                    val passengerAdultList =
                        ArrayList(iTicketServiceImpl.getPassengerList().filter { it.passengerType == PassengerType.ADULTS.type })
                    when (passengerAdultList.size) {
                        // A child cannot be added while no adult is selected.
                        0 -> {
                            popViewEntry.value = BasePopViewEntry(
                                titleText = StringUtils.getString(R.string.tips),
                                messageText = StringUtils.getString(R.string.add_an_adult_ticket),
                                singleText = StringUtils.getString(R.string.l_know)
                            )
                        }

                        1 -> {
                            // A Gson round trip copies the adult, so changing the child's fields
                            // leaves the adult record unchanged.
                            val childPassenger = passengerAdultList.first().run {
                                GsonUtils.fromJson(
                                    GsonUtils.toJson(this),
                                    TrainPassengerResponse::class.java
                                )
                            }.apply {
                                // The copy is marked as a local, unselected child before it is
                                // stored.
                                passengerType = PassengerType.CHIDE.type
                                isLocal = true
                                isSelected = false
                            }
                            iTicketServiceImpl.setPassengerItem(childPassenger)
                            action()
                        }

                        else -> {
                            // With two or more adults a bottom sheet lets the user pick one; its
                            // callback stores the child and runs action.
                            popViewEntry.value = ChildBottomBean(
                                trainPassengerList = passengerAdultList,
                                itemClickListener = updatePassengerCallback(iTicketServiceImpl, action)
                            )
                        }
                    }
                }
            }
        }
    }
    //去支付
    fun toPay(
        activity: AppCompatActivity,
        iTicketServiceImpl: ITicketServiceImpl,
        params: ToTicketInfoParams?,
        ignoreMaintenance: Boolean
    ) {
        // Validation order: passengers, an adult for any child, phone present, phone length, seat
        // count, picked seats, phone verification, 12306 login. Each failure stops the method.
        if (params == null) return
        val passengerList = iTicketServiceImpl.getPassengerList()
        if (passengerList.isEmpty()) {
            StringUtils.getString(R.string.select_the_passengers).showMessage()
            return
        }
        // Computed once here and passed on to every path that sends the seat request.
        val isPassenger12306 = passengerList.any { it.is12306() }
        val adultPassLength = passengerList.filter { it.passengerType == PassengerType.ADULTS.type }.size
        val childPassLength = passengerList.filter { it.passengerType == PassengerType.CHIDE.type }.size
        // Children alone are rejected; at least one adult is required.
        if (adultPassLength == 0 && childPassLength > 0) {
            popViewEntry.value = BasePopViewEntry(
                titleText = StringUtils.getString(R.string.tips),
                messageText = StringUtils.getString(R.string.add_an_adult_ticket),
                singleText = StringUtils.getString(R.string.l_know)
            )
            return
        }
        if (TextUtils.isEmpty(phoneNum.value)) {
            StringUtils.getString(R.string.fill_num).showMessage()
            return
        }
        // The phone must be exactly 11 characters long.
        if (phoneNum.value?.length != 11) {
            StringUtils.getString(R.string.fill_confirm_num).showMessage()
            return
        }
        // The order is rejected when there are more passengers than the seatCnt remaining.
        if (passengerList.size > params.seatDetail.seatCnt) {
            popViewEntry.value = BasePopViewEntry(
                titleText = StringUtils.getString(R.string.tips),
                messageText = String.format(StringUtils.getString(R.string.format_other_train_num), params.seatDetail.seatCnt),
                singleText = StringUtils.getString(R.string.l_know)
            )
            return
        }
        if (isSeatCountMismatch(iTicketServiceImpl, params)) return
        // Locally added children are excluded; only passengers whose phone check state is CHECK_N
        // are collected.
        val noCheckMobilePer =
            ArrayList(passengerList.filter { !it.isLocal && it.passengerCheckMobileState == CheckPhoneEnum.CHECK_N.value })
        if(isNotEmptyList(noCheckMobilePer)) {
            // The right button sends the seat request despite unverified phones; the left button
            // starts phone verification for the collected passengers.
            popViewEntry.value = BasePopViewEntry(
                popEnum = PopViewEnum.PhoneNumVerifyDialog.key,
                titleText = StringUtils.getString(R.string.ticket_phone_no_check),
                drawable = ResourceUtils.getDrawable(R.drawable.verify_1),
                messageText = "<font color='#696969'>根据铁路局规定：乘车人手机号需</font><font color='#F9713A'>核验通过后方可购票</font><font color='#696969'>，未核验手机号的乘客可能会导致占座失败。</font>",
                rightText = StringUtils.getString(R.string.ticket_jixugoupiao),
                leftText = StringUtils.getString(R.string.ticket_to_check),
                rightClickListener = { sendSeatRequest(iTicketServiceImpl, params, ignoreMaintenance, isPassenger12306) },
                leftClickListener = toPayCallback(noCheckMobilePer, isPassenger12306, activity)
            )
            return
        }
        //未登录12306时先弹出登录提示
        if (!isLogin12306()) {
            // This is true when at least one service is selected, because a missing list counts as
            // size 0.
            val isSelectedServiceEmpty = selectedServices.value?.size?:0 > 0
            val selectedRes = selectedRes.value
            // Once the popup is shown, sending is left to the login handler.
            IsLogin12306PopView(
                activity,
                isSelectedServiceEmpty,
                selectedRes,
                loginPopCallback(activity, this, iTicketServiceImpl, params, ignoreMaintenance, isPassenger12306)
            ).showPopupView(activity).toggle()
            return
        }
        // Every check has passed, so the seat is requested directly.
        sendSeatRequest(iTicketServiceImpl, params, ignoreMaintenance, isPassenger12306)
    }

    //创建占座请求体
    internal suspend fun createSeatReq(
        ticketService: ITicketServiceImpl,
        params: ToTicketInfoParams,
        ignoreMaintenance: Boolean,
        isPassenger12306: Boolean
    ): SeatRequest {
        // The request body is built on the IO dispatcher, and the caller suspends until it is
        // ready.
        return withContext(
            Dispatchers.IO,
            createSeatReqBlock(ticketService, params, isPassenger12306, this@TicketInformationViewModel, ignoreMaintenance)
        )
    }
}

/**
 * These helpers turn view-model calls into suspend blocks or handler objects for rxHttpRequestNew
 * and the dialogs.
 */
private fun queryCouponReq(model: TicketInformationViewModel, amount: BigDecimal?): suspend CoroutineScope.() -> Unit =
    { queryCoupon(model, amount) }

private fun queryAdditionalReq(
    params: ToTicketInfoParams?,
    model: TicketInformationViewModel,
    action: (ArrayList<AdditionalResponse>?) -> Unit
) = QueryAdditionalRequestConfigurer(params, model, action)

/**
 * When params is null the block is empty and loadSeatOrder is not called.
 */
private fun seatOrderReq(
    model: TicketInformationViewModel,
    params: ToTicketInfoParams?,
    ticketService: ITicketServiceImpl
): suspend CoroutineScope.() -> Unit = { params?.let { model.loadSeatOrder(ticketService, it) } }

private fun sendSeatReq(
    model: TicketInformationViewModel,
    ticketService: ITicketServiceImpl,
    params: ToTicketInfoParams,
    ignoreMaintenance: Boolean,
    isPassenger12306: Boolean
): suspend CoroutineScope.() -> Unit = { model.sendSeat(ticketService, params, ignoreMaintenance, isPassenger12306) }

/**
 * The block passed to withContext in createSeatReq; it returns the built SeatRequest.
 */
private fun createSeatReqBlock(
    ticketService: ITicketServiceImpl,
    params: ToTicketInfoParams,
    isPassenger12306: Boolean,
    model: TicketInformationViewModel,
    ignoreMaintenance: Boolean
): suspend CoroutineScope.() -> SeatRequest = { buildSeatRequest(ticketService, params, isPassenger12306, model, ignoreMaintenance) }

/**
 * This handler gets everything it needs to send the seat request after the 12306 login popup.
 */
private fun loginPopCallback(
    activity: AppCompatActivity,
    model: TicketInformationViewModel,
    ticketService: ITicketServiceImpl,
    params: ToTicketInfoParams,
    ignoreMaintenance: Boolean,
    isPassenger12306: Boolean
) = ToPayLoginHandler(activity, model, ticketService, params, ignoreMaintenance, isPassenger12306)

private fun toOrderActivityCallback(activity: AppCompatActivity) = ToOrderActivityCallback(activity)

/**
 * The unverified passengers and the 12306 flag go to the handler that starts phone verification.
 */
private fun toPayCallback(
    checkNo: ArrayList<TrainPassengerResponse>,
    isPassenger12306: Boolean,
    activity: AppCompatActivity
) = ToPayPhoneCheckAction(checkNo, isPassenger12306, activity)

/**
 * The bottom sheet's item click uses this to store the chosen child and then run action.
 */
private fun updatePassengerCallback(ticketService: ITicketServiceImpl, action: () -> Unit) =
    UpdatePassengerCallback(ticketService, action)
