/*
 * Shows one train ticket order and keeps it current. Everything starts from a single order-detail
 * request keyed by the order id in seatResponse. Its results come back through the view model's
 * LiveData: orderDetailResult, orderDetail, orderFee, popViewEntry and others. The observers in
 * createObserver turn those results into views, dialogs and navigation. Event bus messages, user
 * actions and the private handler all trigger new requests, and scheduleRefresh keeps at most one
 * handler refresh pending. Request errors for the change check and the refund are routed to rule
 * handlers, and both of those reload the order.
 */
package com.fenvolia.train.ticket.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import bus.EventBus
import callbacks.StateCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.PopViewEnum
import com.fenvolia.train.commonres.bean.StratifiedBean
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.bean.web.WebShare
import com.fenvolia.train.commonres.ext.MM_DD_
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.checkUrl
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.isNotEmptyList
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.secondsToFormat
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.text4Html
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.share.ShareUtil
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.BaseCenterSheetView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonres.widget.dialog.StratifiedDialog
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.coupon.bean.CanUse
import com.fenvolia.train.commonservice.home.AdPopViewBean
import com.fenvolia.train.commonservice.home.IHomeService
import com.fenvolia.train.commonservice.hotel.IHotelService
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.commonservice.ticket.bean.enums.OrderEnum
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.ticket.adapter.ChangeTicketAdapter
import com.fenvolia.train.ticket.adapter.DetailPassengerAdapter
import com.fenvolia.train.ticket.adapter.OrderListAdapter
import com.fenvolia.train.ticket.app.bean.dialog.AdditionalDetailPopViewBean
import com.fenvolia.train.ticket.app.bean.dialog.ChangeOrderPriceBean
import com.fenvolia.train.ticket.app.bean.livedate.RefundTicketBean
import com.fenvolia.train.ticket.app.widget.AdditionalDetailPopView
import com.fenvolia.train.ticket.app.widget.RefundTicketBottomSheetView
import com.fenvolia.train.ticket.app.widget.TrainChangeOrderPriceDetailBottomSheetView
import com.fenvolia.train.ticket.app.widget.TrainOrderFeePriceBottomSheetView
import com.fenvolia.train.ticket.databinding.TicketActivityOrderDetailBinding
import com.fenvolia.train.ticket.ext.TicketRuleHandler
import com.fenvolia.train.ticket.ext.formatArrivalDate
import com.fenvolia.train.ticket.ext.formatArrivalTime
import com.fenvolia.train.ticket.ext.formatDepartureDate
import com.fenvolia.train.ticket.ext.formatDepartureTime
import com.fenvolia.train.ticket.ext.showTicketErrorPopView
import com.fenvolia.train.ticket.viewmodel.TicketOrderDetailViewModel
import com.lxj.xpopup.core.BasePopupView
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.lifecycle.KtxHandler
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity

@Route(path = "/ticket/TicketOrderDetailActivity")
class TicketOrderDetailActivity :
    BaseActivityNew<TicketOrderDetailViewModel, TicketActivityOrderDetailBinding>() {

    /**
     * Fed by changeTicketList, which is passed through handleChangeTicketList in createObserver.
     * It is a separate instance from orderListAdapter, although both are ChangeTicketAdapter.
     */
    private val changeTicketAdapter: ChangeTicketAdapter by lazy { ChangeTicketAdapter(arrayListOf(), mViewModel) }

    /**
     * Router-injected under the same key that onNewIntent reads, so both entry paths fill this
     * field from the same extra. Its orderId is the key for every order-detail request in this
     * activity.
     */
    @Autowired(name = "ticket_key_seat_response")
    @JvmField
    var seatResponse: SeatResponse? = null

    @JvmField
    @Autowired(name = "pay_order_id")
    var payOrderId: String? = null

    @JvmField
    @Autowired(name = "/advert/service/IAdvertServiceImpl")
    var advertService: IAdvertService? = null

    @JvmField
    @Autowired(name = "/service/HotelServiceImpl")
    var hotelService: IHotelService? = null

    @JvmField
    @Autowired(name = "/home/service/HomeServiceImpl")
    var homeService: IHomeService? = null

    @JvmField
    @Autowired(name = "/udsk//service/UDeskImpl")
    var uDeskService: IUDesk? = null


    /**
     * Shows the passengers of changesBeforeTrainNumber. It is attached to seatRecycleView again on
     * every orderDetail emission.
     */
    private val detailPassengerAdapter: DetailPassengerAdapter by lazy { DetailPassengerAdapter(arrayListOf(), mViewModel) }

    /**
     * Inflated once, with no parent, and reused across refreshes. This is why the orderDetail
     * observer removes all footers before it may add this view again.
     */
    private val passengerFooter :View by lazy {
        LayoutInflater.from(this).inflate(
            com.fenvolia.train.ticket.R.layout.ticket_item_order_detail_passenger_foot,
            null,
            false
        )
    }

    /**
     * Lists the entries of changesAfterTrainNumberList. It is only attached when that list is
     * non-empty.
     */
    private val orderListAdapter: ChangeTicketAdapter by lazy { ChangeTicketAdapter(arrayListOf(), mViewModel) }

    /**
     * Holds only the fee sheet for ChangeOrderPriceBean type 2. The sheet's dismiss callback sets
     * this back to null, so a non-null value means that sheet is still alive.
     */
    private var popupView : BasePopupView? = null

    // what == 1 refreshes immediately, what == 2 is the delayed refresh
    private val handler: KtxHandler = KtxHandler(this, Looper.getMainLooper()) {
        // Only message 1 passes true as the second argument. The delayed message 2 asks for the
        // reload with false, the same flag used for the push-message refresh. Returning true marks
        // the message as handled.
        mViewModel.getOrderDetail(seatResponse?.orderId, it.what == 1)
        true
    }

    /**
     * Built once and shared. initView, updateStatusUi and bindToolbar all receive this same
     * instance, so any later changes to its rightResId are seen by the click listener below.
     */
    private val toolbarWhite :ToolbarWhite by lazy {
        ToolbarWhite(
            title = StringUtils.getString(com.fenvolia.train.ticket.R.string.ticket_des)
        ).apply {
            // updateStatusUi shows the refresh icon while the order is seated or waits for payment, else the change notes
            rightOnClickListener = {
                if (rightResId != 0) mViewModel.getOrderDetail(seatResponse?.orderId, true)
                else mViewModel.openProtocol(this@TicketOrderDetailActivity, getString(com.fenvolia.train.ticket.R.string.change_des))
            }
        }
    }

    /** What each status group of updateStatusUi shows: the pay bar, coupons, cancel, rules, the done button and tips. */
    private val statusUi = object : StateCallback {
        // showCancel decides whether the cancel row is shown at all. For example, showCancel false
        // with text present gives cancel = null, and the row is hidden.
        override fun onResult(cancelText: String?, showCancel: Boolean) = showBlocks(cancel = cancelText.takeIf { showCancel })
        // This is the only group that shows the pay bar. The cancel text here is non-null, so the
        // cancel row is always visible in this state.
        override fun onEvent(useCoupon: Boolean, cancelText: String, canRefund: Boolean) = showBlocks(pay = true, coupons = useCoupon, cancel = cancelText)
        // Like onFinish, this hides every block, because all showBlocks defaults are off.
        override fun onRetry() = showBlocks()
        override fun onToggle(isFive: Boolean) = showBlocks(rules = true, done = isFive, tips = true)
        override fun onReady() = showBlocks(rules = true)
        override fun onCancel() = showBlocks(rules = true, done = true)
        override fun onUpdate(showButton: Boolean, showTips: Boolean) = showBlocks(rules = true, done = showButton, tips = showTips)
        override fun onFinish() = showBlocks()
        override fun completed() = showBlocks(done = true)
    }

    /**
     * Each call sets all six blocks at once. Any block a callback does not name is hidden, so no
     * earlier status can leave a block visible by mistake. The cancel row is visible exactly when
     * cancel is non-null, and its text is written even when it is null.
     */
    private fun showBlocks(pay: Boolean = false, coupons: Boolean = false, cancel: String? = null, rules: Boolean = false, done: Boolean = false, tips: Boolean = false) {
        mDatabind.vsbToPay.payLayout.visibleOrGone(pay)
        mDatabind.includeContent.couponsStub.couponsLayout.visibleOrGone(coupons)
        mDatabind.includeContent.cancelStub.cancelLayout.visibleOrGone(cancel != null)
        mDatabind.includeContent.cancelStub.cancelText.text(cancel)
        mDatabind.includeContent.commonProblemStub.commonProblemShadowLayout.visibleOrGone(rules)
        mDatabind.includeContent.confirmBtnStub.confirmButton.visibleOrGone(done)
        mDatabind.llTipsShad.visibleOrGone(tips)
    }

    /**
     * Seeds the coupon state from the launch extras before the first order request. The coupon
     * observers can then read canUse and canUseNum as soon as the order and coupon results arrive.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.canUse.value = intent.extras?.getParcelable<CanUse>("ticket_can_use")

        Log.d(TAG, "initView: ${mViewModel.canUse.value?.id}")

        // Falls back to 0 when the intent has no extras. A count of 0 sends the coupon row to the
        // no-coupon text in the selectedCanUse observer.
        mViewModel.canUseNum.value = intent.extras?.getInt("ticket_can_use_num")?:0

        mViewModel.toolbarLiveData.value = toolbarWhite

        // This is the first load. It asks for the immediate form, the same flag the handler uses
        // for message 1.
        mViewModel.getOrderDetail(seatResponse?.orderId, true)

        bindClickListeners()

    }

    /**
     * The four hotel widgets share one guarded listener. The clicked view is passed on, so
     * onHotelClick can tell which field was tapped.
     */
    override fun onBindViewClick() {
        setOnclickNoRepeat(
            mDatabind.includeContent.hotelStub.tvSelectedCity,
            mDatabind.includeContent.hotelStub.tvStartTime,
            mDatabind.includeContent.hotelStub.tvEndTime,
            mDatabind.includeContent.hotelStub.tvBook
        ) {
            mViewModel.onHotelClick(this, it)
        }
    }

    /**
     * This method only wires observers. Order data, dialogs and navigation all happen when the
     * view model or the event bus emits.
     */
    override fun createObserver() {
        // A pushed message asks for a reload with the false flag. This is the same flag as the
        // delayed handler refresh, not the immediate one.
        EventBus.get<String>("event_message_received").observe(this) {
            Log.e(TAG, "onChanged: 订单状态改变 --${it}")
            mViewModel.getOrderDetail(seatResponse?.orderId, false)
        }

        // Cancels any pending delayed refresh and reloads the order at once.
        EventBus.get<Int>("event_pay_finish").observe(this) {
            scheduleRefresh(true)
        }

        // Runs on the view model's scope and the IO dispatcher, so it is tied to the view model's
        // lifetime rather than to this observer. The activity is still passed in as the context.
        EventBus.get<SeatResponse>("event_pay_success").observe(this) { response ->
            mViewModel.viewModelScope.launch(Dispatchers.IO) {
                mViewModel.getPayDetail(this@TicketOrderDetailActivity, response)
            }
        }

        // A finished seat change, a cancelled order, and the refund and action callbacks further
        // down all end in an immediate reload through scheduleRefresh.
        mViewModel.seatChangeResult.observe(this) {
            scheduleRefresh(true)
        }

        mViewModel.cancelOrderResult.observe(this) {
            showMessage(getString(com.fenvolia.train.ticket.R.string.ticket_cancel_success))
            scheduleRefresh(true)
        }

        mViewModel.changeTicketList.observe(this) { list ->
            mViewModel.handleChangeTicketList(list) {
                changeTicketAdapter.setList(it)
            }
        }

        // Applies the white toolbar style to the public toolbar whenever a new ToolbarWhite is
        // posted. initView posts the shared toolbarWhite here.
        mViewModel.toolbarLiveData.observe(this) {
            findViewById<Toolbar>(com.fenvolia.train.ticket.R.id.public_toolbar).initWhite(it)
        }

        // Every dialog in this activity goes through this one LiveData. The branch picks the popup
        // class from the bean's runtime type. Plain BasePopViewEntry values fall to the else
        // branch, where their popEnum key chooses the sheet.
        mViewModel.popViewEntry.observe(this) { popView ->
            when (popView) {
                is AdPopViewBean -> {
                    // 创建一个全局的广告弹出框
                    homeService?.showTicketSuccessPopView(this@TicketOrderDetailActivity, this@TicketOrderDetailActivity, popView) { }
                }

                is StratifiedBean -> {
                    // Each of these branches builds the popup, shows it through showPopupView, and
                    // then calls toggle() on the result.
                    val dialog = StratifiedDialog(this, popView)
                    dialog.showPopupView(this).apply { toggle() }
                }

                is RefundTicketBean -> {
                    RefundTicketBottomSheetView(this, popView).showPopupView(this).apply {
                        toggle()
                    }
                }

                is AdditionalDetailPopViewBean -> {
                    AdditionalDetailPopView(this, popView).showPopupView(this).apply {
                        toggle()
                    }
                }

                is ChangeOrderPriceBean -> {
                    Log.d(TAG, "createObserver: $popView")
                    // Types 1 and 2 are both anchored to the pay bar and destroyed on dismiss. Any
                    // other type value is ignored.
                    if (popView.type == 1) {
                        TrainChangeOrderPriceDetailBottomSheetView(this, popView).showPopupView(
                            this,
                            mDatabind.vsbToPay.payLayout,
                            isDestroyOnDismiss = true
                        ) {
                            // The type 1 sheet is never stored in popupView, so clearing the field
                            // here also drops a type 2 sheet reference if one is still set.
                            popupView = null
                        }
                            .apply {
                            toggle()
                        }
                    } else if (popView.type == 2) {
                        // Only this sheet is kept in popupView. toggle() runs on the stored
                        // reference, so if the dismiss callback has already cleared it, nothing is
                        // toggled.
                        popupView =TrainOrderFeePriceBottomSheetView(this, popView).showPopupView(
                            this,
                            mDatabind.vsbToPay.payLayout,
                            isDestroyOnDismiss = true
                        ) {
                            popupView = null
                        }
                        popupView?.toggle()
                    }
                }

                else -> {
                    // Entries posted by titleLive use the BaseCenterSheetView key. Entries posted
                    // by changeSeatStatus use CHANGE_SEAT_STATUS, which is shown with an explicit
                    // null anchor and false. Any other key falls through to CustomerPopView.
                    val popEnum = popView.popEnum
                    if (popEnum == PopViewEnum.BaseCenterSheetView.key) {
                        BaseCenterSheetView(this, popView).showPopupView(this).apply {
                            toggle()
                        }
                    } else if (popEnum == PopViewEnum.CHANGE_SEAT_STATUS.key) {
                        BaseCenterSheetView(this, popView).showPopupView(this, null, false).apply {
                            toggle()
                        }
                    } else{
                        CustomerPopView(this, popView).showPopupView(this).apply {
                            toggle()
                        }
                    }
                }
            }
        }

        // Hides the loading state first, then hands the raw response to the view model. The
        // processed result comes back on the orderDetail observer below.
        mViewModel.orderDetailResult.observe(this) { orderDetailResponse ->
            showSuccessUi()
            mViewModel.handleOrderDetail(orderDetailResponse)
        }

        // This is the main render pass, and it runs again for every refreshed order. Each view is
        // overwritten from the new response, and lists are reset. The order-action, page-action,
        // status and toolbar bindings are then rebuilt.
        mViewModel.orderDetail.observe(this) { orderDetailResponse ->
            val status = mViewModel.orderStatus
            // The hotel block appears only for these five status values. initDateRange runs only
            // in that case, so its check-in dates are only computed when the block can be seen.
            if (status == OrderEnum.TWELVE.value || status == OrderEnum.FIVE.value || status == OrderEnum.FOUR.value || status == OrderEnum.TWENTY_FIVE.value || status == OrderEnum.TWENTY_SIX.value) {
                mDatabind.includeContent.hotelStub.hotelLayout.visible()
                initDateRange()
            } else {
                mDatabind.includeContent.hotelStub.hotelLayout.gone()
            }

            // 出票到乘车异常
            if (orderDetailResponse.failStep in 1..5) {
                // A failStep from 1 to 5 inclusive opens the failure screen with the step and
                // reason. For example, failStep 0 or 6 skips this branch.
                navigation(
                    "/ticket/TicketOrderFailStatusActivity", this, bundleOf(
                        "ticket_order_fail_step" to orderDetailResponse.failStep,
                        "ticket_order_fail_reason" to orderDetailResponse.failReason
                    )
                )
                // The no-argument call queues the delayed message 2, so the order reloads 15000 ms
                // later unless another refresh replaces it first.
                scheduleRefresh()
            }

            mDatabind.includeContent.includeContent.seatRecycleView.init(
                LinearLayoutManager(this),
                detailPassengerAdapter
            )
            detailPassengerAdapter.setList(orderDetailResponse.changesBeforeTrainNumber?.passengerList)
            // Removing footers first keeps the single passengerFooter view from being added a
            // second time on a refresh. It also removes the footer when the new order has no
            // explanation.
            detailPassengerAdapter.removeAllFooterView()
            val orderInstruction = orderDetailResponse.changesBeforeTrainNumber?.orderExplain
            if (orderInstruction.isNotEmpty()) {
                detailPassengerAdapter.addFooterView(passengerFooter)
                passengerFooter.findViewById<TextView>(
                    com.fenvolia.train.ticket.R.id.tv_passenger_footer
                ).text(orderDetailResponse.changesBeforeTrainNumber?.orderExplain)

            }

            // The change tag and the list block share one condition. An empty or missing
            // changed-train list hides both, and it also skips the adapter update, so the old rows
            // stay in the hidden list.
            mDatabind.includeContent.orderNumStub.orderNumText.text(orderDetailResponse.orderId)
            // 有改签
            mDatabind.includeContent.includeContent.tvChangeTag.visibleOrGone(orderDetailResponse.changesAfterTrainNumberList.isNotEmptyList())
            mDatabind.includeContent.listStub.listLayout.visibleOrGone(orderDetailResponse.changesAfterTrainNumberList.isNotEmptyList())
            orderDetailResponse.changesAfterTrainNumberList.isNotEmptyList {
                mDatabind.includeContent.listStub.listRecycler.init(LinearLayoutManager(this), orderListAdapter)
                orderListAdapter.setList(it)
            }

            // All four times come from the original train, even when changed trains exist. The
            // changed trains appear only in the list above.
            mDatabind.includeContent.includeContent.tvDepartureDate.text(formatDepartureDate(orderDetailResponse.changesBeforeTrainNumber?.departureTime))
            mDatabind.includeContent.includeContent.tvDepartureTime.text(formatDepartureTime(orderDetailResponse.changesBeforeTrainNumber?.departureTime))
            mDatabind.includeContent.includeContent.tvArrivalTime.text(formatArrivalTime(orderDetailResponse.changesBeforeTrainNumber?.arrivalTime))
            mDatabind.includeContent.includeContent.tvArrivalDate.text(formatArrivalDate(orderDetailResponse.changesBeforeTrainNumber?.arrivalTime))

            // Station names are passed through lastIndexContains before display. Duration and
            // train number are shown as they come.
            mDatabind.includeContent.includeContent.tvDepartureStation.text(orderDetailResponse.changesBeforeTrainNumber?.departureStation.lastIndexContains())
            mDatabind.includeContent.includeContent.tvArrivalStation.text(orderDetailResponse.changesBeforeTrainNumber?.arrivalStation.lastIndexContains())
            mDatabind.includeContent.includeContent.tvDuration.text(orderDetailResponse.changesBeforeTrainNumber?.duration)
            mDatabind.includeContent.includeContent.tvTrainNumber.text(orderDetailResponse.changesBeforeTrainNumber?.trainNumber)

            // statusContent is rendered as HTML. The status image is loaded by the view model into
            // ImageObserver.
            mDatabind.tvDesc.text4Html(orderDetailResponse.statusContent)
            mViewModel.loadStatusDrawable(this, ImageObserver(this))
            // 展示线下退款标识
            mDatabind.image.visibleOrGone(orderDetailResponse.offlineRefundFlagContent.isNotEmpty())
            // The flag image and the refund text share one condition, so both show or hide
            // together.
            mDatabind.refundFail.visibleOrGone(orderDetailResponse.offlineRefundFlagContent.isNotEmpty())
            mDatabind.refundFail.text(orderDetailResponse.offlineRefundFlagContent)

            // Both callbacks ask for an immediate reload once the view model finishes the related
            // refund or order action.
            mViewModel.checkRefund(orderDetailResponse) {
                scheduleRefresh(true)
            }
            mViewModel.bindOrderActions(orderDetailResponse) {
                scheduleRefresh(true)
            }
            // The page-action callback closes this screen through finishActivity, so the back
            // event is still posted.
            mViewModel.bindPageActions(this) {
                finishActivity()
            }
            // Runs on every refresh. It calls back into statusUi, so the pay, coupon, cancel,
            // rules, done and tips blocks match the current status. It can also change the shared
            // toolbar's right icon.
            mViewModel.updateStatusUi(toolbarWhite, orderDetailResponse, advertService, statusUi)
            mViewModel.bindToolbar(toolbarWhite, orderDetailResponse, advertService) {
                mViewModel.shareOrder(this, orderDetailResponse)
            }

        }

        // A non-empty static ad is not shown directly. It is wrapped in an AdPopViewBean and
        // posted to popViewEntry, which hands it to homeService. An empty result shows nothing.
        mViewModel.advertList.observe(this) { advertData ->
            val bean = BannerUtil.getStaticAd(advertData)
            Log.d(TAG, "createObserver: $bean")
            if (bean.isNotEmptyObj()){
                mViewModel.popViewEntry.value = AdPopViewBean(advertService, bean, getString(com.fenvolia.train.ticket.R.string.ticket_buy_ticket_success), mViewModel.orderDetail.value?.orderId, onBannerItemClickListener = { ad ->
                    mViewModel.clickAds(this, ad)
                })
            }
        }

        // Rewrites the status line on each countdown tick, using the latest order. A tick that
        // arrives before any order is loaded changes nothing.
        mViewModel.countdownSeconds.observe(this) { seconds ->
            mViewModel.orderDetail.value?.let { order ->
                val msg = order.stepStatusMessage
                // Every "&" in the message is replaced with the formatted seconds. If formatting
                // throws, runCatching swallows it, and the status line keeps its previous text.
                if (msg != null && msg.contains("&")) {
                    runCatching {
                        msg.replace("&", seconds.toString().secondsToFormat().toStrings())
                    }.onSuccess {
                        mDatabind.tvStatus.text(it)
                    }
                } else {
                    mDatabind.tvStatus.text(msg)
                }

            }
        }

        // distinctUntilChanged drops consecutive equal results, so re-emitting the same coupon
        // query result does not run the handler again.
        mViewModel.queryCouponResult.distinctUntilChanged().observe(this) {
            mViewModel.handleCouponResult(it)
        }

        // Three outcomes for the coupon row. A selected coupon shows minus its discount. With no
        // selection, a positive canUseNum shows how many coupons are usable. A count of 0 shows
        // the no-coupon text. In every case the pay total is then recalculated.
        mViewModel.selectedCanUse.observe(this) { couponDetail ->

            if (couponDetail.isNotEmptyObj()) {
                // The !! relies on the isNotEmptyObj check just above. The amount goes through
                // showNoZeroString before the yen sign and minus are added.
                mDatabind.includeContent.couponsStub.checkCouponsText.text("-¥${couponDetail!!.actualDiscountAmount?.showNoZeroString()}")
                mDatabind.includeContent.couponsStub.checkCouponsText.setTextColor(com.fenvolia.train.commonres.ext.getColor(com.fenvolia.train.ticket.R.color.coupon_text))
            } else {
                if (mViewModel.canUseNum.value > 0) {
                    mDatabind.includeContent.couponsStub.checkCouponsText.setTextColor(com.fenvolia.train.commonres.ext.getColor(com.fenvolia.train.ticket.R.color.ticket_ff4e4e))
                    mDatabind.includeContent.couponsStub.checkCouponsText.text(String.format(
                        StringUtils.getString(com.fenvolia.train.ticket.R.string.ticket_xzky),
                        mViewModel.canUseNum.value
                    ))
                } else {
                    mDatabind.includeContent.couponsStub.checkCouponsText.setTextColor(com.fenvolia.train.commonres.ext.getColor(com.fenvolia.train.ticket.R.color.coupon_un_text))
                    mDatabind.includeContent.couponsStub.checkCouponsText.text(getString(com.fenvolia.train.ticket.R.string.ticket_no_coupon))
                }

            }
            val price = mViewModel.calculatePayPrice()
            mDatabind.vsbToPay.totalPriceText.text(price)

        }

        // The total and its label are always written. The fee list replaces
        // ticketHotelInfo.orderFeeResponse only when non-empty, so an empty list keeps the
        // previous fee list.
        mViewModel.orderFee.observe(this) { orderDetailResponse ->
            mDatabind.includeContent.orderDetailStub.totalAmountText.text(orderDetailResponse.totalAmount)
            mDatabind.includeContent.orderDetailStub.orderTotalFeeText.text(orderDetailResponse.totalAmountName)
            orderDetailResponse.feeList.isNotEmptyList {
                mViewModel.ticketHotelInfo.orderFeeResponse = it
            }
        }

        mViewModel.statusMessage.observe(this) {
            mViewModel.handleStatusMessage(it)
        }

        // Wraps the extra detail in a bean and routes it through popViewEntry, where the
        // AdditionalDetailPopView branch shows it.
        mViewModel.additionalDetail.observe(this) {
            mViewModel.popViewEntry.value = AdditionalDetailPopViewBean(it)
        }

        mViewModel.changeTicketEvent.observe(this) {
            mViewModel.changeTicket(it)
        }

        mViewModel.returnTicketEvent.observe(this) {
            mViewModel.returnTicket(it)
        }

        mViewModel.refundTicketList.observe(this) {
            mViewModel.showRefundTicketList(this, it)
        }

        // Reloads the order named in the event's orderId, not the one in seatResponse.
        mViewModel.refreshSeat.observe(this) {
            mViewModel.getOrderDetail(it.orderId, true)
        }

        mViewModel.loadRefundListEvent.observe(this) {
            mViewModel.loadRefundList(this)
        }

        // Opens the refund detail screen, passing the emitted value under the ticket_key_refund_id
        // key.
        mViewModel.refundDetailId.observe(this) {
            navigation(
                "/ticket/TicketRefundDetailActivity", this, bundleOf(
                    "ticket_key_refund_id" to it
                )
            )
        }

        mViewModel.timeTableEvent.observe(this) {
            mViewModel.showTimeTable(this, it?.trainNumber, it?.departureTime)
        }

        // Sharing needs a loaded order with a non-empty id. Otherwise only a message is shown.
        mViewModel.shareEvent.observe(this) {
            // 分享
            val orderId = mViewModel.orderDetail.value?.orderId
            if (orderId.isNotEmpty()) {
                mViewModel.orderDetail.value?.orderId?.let { id ->
                    val url = checkUrl("/gf-h5-activity/#/share?orderId=$id", "https://ad.example")
                    // The link is built with checkUrl from the share path, with the order id as a
                    // query parameter. The image is a drawable resource rather than a URL.
                    val share = WebShare(
                        type = "2",
                        title = getString(com.fenvolia.train.ticket.R.string.ticket_desc_share),
                        desc = getString(com.fenvolia.train.ticket.R.string.ticket_desc_qngj),
                        link = url,
                        imgDrawable = com.fenvolia.train.ticket.R.drawable.public_logo,
                    )
                    Log.d(TAG, "createObserver: ${share.link}")
                    // The share goes out through ShareUtil's WeChat order share, using the APP_ID
                    // from the companion object.
                    ShareUtil(this@TicketOrderDetailActivity, APP_ID).weChatShareOrder(share)
                }
            } else {
                showMessage("该订单不允许分享")
            }
        }

        // A coupon returned with an empty id clears the selection to null. This sends the
        // selectedCanUse observer to its no-coupon branches.
        EventBus.get<CanUse>("event_can_use_back").observe(this) { couponDetail ->
            if (couponDetail.id.isNotEmpty()) {
                mViewModel.selectedCanUse.value = couponDetail
            } else {
                mViewModel.selectedCanUse.value = null
            }
        }

        mViewModel.seatCancelVerify.observe(this) { response ->
            mViewModel.handleSeatCancelVerify(response)
        }

        // The change check's notice: confirming it goes on to the change.
        mViewModel.titleLive.observe(this) { notice ->
            mViewModel.popViewEntry.value = BasePopViewEntry(PopViewEnum.BaseCenterSheetView.key, titleText = getString(com.fenvolia.train.ticket.R.string.ticket_wxts),
                messageText = notice, leftText = getString(com.fenvolia.train.ticket.R.string.ticket_zxx),
                rightText = getString(com.fenvolia.train.ticket.R.string.ticket_jxgq), rightClickListener = { mViewModel.jumpToChange(this) })
        }

        // Only a change to true shows the notice. Because of distinctUntilChanged, a repeated true
        // is not shown twice in a row. Its single button asks for an immediate reload.
        mViewModel.changeSeatStatus.distinctUntilChanged().observe(this) {
            if (it){
                mViewModel.popViewEntry.value = BasePopViewEntry(
                    PopViewEnum.CHANGE_SEAT_STATUS.key,
                    titleText = getString(com.fenvolia.train.ticket.R.string.ticket_wxts),
                    messageText =  getString(com.fenvolia.train.ticket.R.string.ticket_wnzdwzp),
                    singleText = getString(com.fenvolia.train.ticket.R.string.ticket_wzdl),
                    singleClickListener = { scheduleRefresh(true) })
            }
        }

        //选择了酒店城市
        EventBus.get<HotelRegionAll>("event_hotel_selected_city").observe(this) {
            // A city picked on the city screen and the city loaded by requestHotelRegion both
            // write the label and ticketHotelInfo.hotelRegionAll. Whichever arrives last wins.
            mDatabind.includeContent.hotelStub.tvSelectedCity.text(it.regionName)
            mViewModel.ticketHotelInfo.hotelRegionAll = it
        }

        mViewModel.hotelRegion.observe(this) {
            mDatabind.includeContent.hotelStub.tvSelectedCity.text(it.regionName)
            mViewModel.ticketHotelInfo.hotelRegionAll = it
        }
    }

    /**
     * The scroll view is the area the base class uses for its loading state.
     */
    override fun getLoadingView(): View? {
        return mDatabind.scrollView
    }

    override fun layoutId(): Int {
        return com.fenvolia.train.ticket.R.layout.ticket_activity_order_detail
    }

    /**
     * Stops the view model's countdown so countdownSeconds stops emitting once this screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.stopCountdown()
    }

    /**
     * Only one handler refresh can be pending at a time. For example, if a delayed refresh is
     * queued and payment then finishes, the queued message 2 is removed and message 1 runs at
     * once.
     */
    private fun scheduleRefresh(isRefresh:Boolean = false){
        // The null token clears every pending message and callback on this handler. Without it, an
        // immediate refresh could be followed by a stale delayed one.
        handler.removeCallbacksAndMessages(null)
        if (isRefresh){
            handler.sendEmptyMessage(1)
        } else{
            // Delayed by 15000 ms, so the order is polled again about 15 seconds later.
            handler.sendEmptyMessageDelayed(2, 15000L)
        }
    }

    /**
     * The retry from the base load state repeats the immediate order request.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.getOrderDetail(seatResponse?.orderId, true)
    }

    /**
     * A new launch replaces seatResponse from the intent's extras, and the old value is dropped.
     * The order reloads only when the new order id passes isNotEmpty.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        seatResponse = if (intent != null && intent.extras != null){
            intent.extras?.getParcelable<SeatResponse>("ticket_key_seat_response")
        }else {
            null
        }
        if (seatResponse?.orderId.isNotEmpty()){
            mViewModel.getOrderDetail(seatResponse!!.orderId, true)
        }

    }

    /**
     * Routing back through finishActivity means the back key also posts the back event.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    /**
     * Errors are chosen by request path. The change check uses mode 1 with Login12306Handler, and
     * the refund uses mode 3 with LoginAndRefundHandler. Every other request falls through to the
     * base handling.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when (loadStatus.requestCode) {
            "/v1/train/app/train_order/change_check" -> {
                showTicketErrorPopView(
                    loadStatus.errorCode,
                    loadStatus.errorMessage,
                    1,
                    Login12306Handler(this)
                )
            }

            "/v1/train/app/train_order/refund" -> {
                showTicketErrorPopView(
                    loadStatus.errorCode,
                    loadStatus.errorMessage,
                    3,
                    LoginAndRefundHandler(this)
                )
            }

            else -> {
                super.onRequestError(loadStatus)
            }
        }
    }

    /**
     * Every close path in this activity goes through here: the toolbar back, the back key, the
     * page-action callback and the finish buttons.
     */
    private fun finishActivity(){
        // The train list and train detail screens under this one close on this event.
        EventBus.get("event_order_detail_back").post(1)
        finish()
    }

    /**
     * Reloads whenever the activity comes back from the stopped state, so returning from another
     * screen shows the latest order.
     */
    override fun onRestart() {
        super.onRestart()
        mViewModel.getOrderDetail(seatResponse?.orderId, true)
    }

    /**
     * The view model's hotelStationAndTime needs at least two entries. Index 0 is used to request
     * the hotel region, and index 1 is the arrival date. Check-in is that date, unless it is
     * already before now, in which case check-in is the current time. Check-out is always the next
     * day, for one night. For example, an arrival date of yesterday gives check-in now and
     * check-out tomorrow.
     */
    private fun initDateRange(){
        val timeList = mViewModel.hotelStationAndTime
        val startDate = timeList[0]
        val endDate = timeList[1]
        mViewModel.requestHotelRegion(startDate)
        // Only this parse uses YYYY_MM_DD, and it only decides whether the date is past. The date
        // actually kept is parsed again below.
        val date = TimeUtils.string2Date(endDate, YYYY_MM_DD)
        mViewModel.checkInDate =
            if (date.before(Date())) Date()
            else TimeUtils.string2Date(endDate)
        mDatabind.includeContent.hotelStub.tvStartTime.text(TimeUtils.date2String(mViewModel.checkInDate, MM_DD_))
        mDatabind.includeContent.hotelStub.tvEndTime.text(TimeUtils.date2String(DateUtil.tomorrow(mViewModel.checkInDate), MM_DD_))
        mDatabind.includeContent.hotelStub.tvCount.text("共1晚")
        // The view model's check-in info is set to match the labels: start, start plus one day,
        // and a count of 1.
        mViewModel.hotelCheckInInfo.start = mViewModel.checkInDate
        mViewModel.hotelCheckInInfo.end = DateUtil.tomorrow(mViewModel.checkInDate)
        mViewModel.hotelCheckInInfo.count = 1L
    }

    /**
     * Called once from initView. Several controls simply close the screen: the left toolbar
     * button, the confirm button, the common-problem text and the left bottom button.
     */
    private fun bindClickListeners() {
        mDatabind.publicToolbar.publicToolbarLeft.onClick {
            finishActivity()
        }

        // The fee detail is not shown here. showOrderFee leads to a ChangeOrderPriceBean on
        // popViewEntry, which the observer turns into a sheet.
        mDatabind.vsbToPay.chargeDetailsCheck.onClick {
            mViewModel.showOrderFee()
        }

        // Passes the current seatResponse, which may have been replaced by onNewIntent.
        mDatabind.vsbToPay.buyButton.onClick {
            mViewModel.payOrder(this, seatResponse)
        }

        mDatabind.includeContent.cancelStub.cancelText.onClick {
            mViewModel.cancelOrderDialog()
        }

        mDatabind.includeContent.confirmBtnStub.confirmButton.onClick {
            finishActivity()
        }

        mDatabind.includeContent.includeContent.tvAdditional.onClick {
            mViewModel.requestAdditionalDetail(seatResponse?.orderId)
        }

        mDatabind.includeContent.commonProblemStub.commonProblemText.onClick {
            finishActivity()
        }

        // The right bottom button goes to the order list, while the left one closes this screen.
        mDatabind.vsbReturnOrShare.btnRight.onClick {
            mViewModel.toOrderList(this)
        }

        mDatabind.vsbReturnOrShare.btnLeft.onClick {
            finishActivity()
        }

        mDatabind.includeContent.commonProblemStub.changeText.onClick {
            mViewModel.openProtocol(this, StringUtils.getString(com.fenvolia.train.ticket.R.string.ticket_zzy_protocol))
        }

        mDatabind.includeContent.commonProblemStub.refundText.onClick {
            mViewModel.openProtocol(this, StringUtils.getString(com.fenvolia.train.ticket.R.string.ticket_zzy_protocol))
        }

        mDatabind.includeContent.commonProblemStub.moreText.onClick {
            mViewModel.openProtocol(this, StringUtils.getString(com.fenvolia.train.ticket.R.string.ticket_ywgz))
        }

        // Opens coupon selection. The chosen coupon comes back on the event_can_use_back event.
        mDatabind.includeContent.couponsStub.checkCouponsText.onClick {
            mViewModel.selectCoupon(this)
        }

        // Checked shows the fee list and sets the put-away label. Unchecked hides the list and
        // sets the open label.
        mDatabind.includeContent.orderDetailStub.robPaidCheck.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mDatabind.includeContent.orderDetailStub.robPaidCheck.text(
                    getString(com.fenvolia.train.ticket.R.string.r_put_away))
            } else {
                mDatabind.includeContent.orderDetailStub.robPaidCheck.text(getString(com.fenvolia.train.ticket.R.string.r_open))
            }
            mDatabind.includeContent.orderDetailStub.recyclerView.visibleOrGone(isChecked)
        }
    }

    /**
     * Passed for refund errors. Whatever the error code or confirm flag, exec reloads the order
     * through the activity it holds.
     */
    private class LoginAndRefundHandler(private val detailActivity: TicketOrderDetailActivity) : TicketRuleHandler {
        override fun exec(activity: Activity, errorCode: String, withConfirm: Boolean) {
            detailActivity.mViewModel.getOrderDetail(detailActivity.seatResponse?.orderId, true)
        }

    }

    /**
     * Passed for change-check errors. Like the refund handler, exec ignores its arguments and
     * reloads the order.
     */
    private class Login12306Handler(private val detailActivity: TicketOrderDetailActivity) :
        TicketRuleHandler {
        override fun exec(
            activity: Activity,
            errorCode: String,
            withConfirm: Boolean
        ) {
            detailActivity.mViewModel.getOrderDetail(detailActivity.seatResponse?.orderId, true)
        }
    }

    /**
     * APP_ID is used only in the share handler, where it is passed to ShareUtil.
     */
    companion object {
        private const val APP_ID = "YOUR_WECHAT_APP_ID"
    }

}
