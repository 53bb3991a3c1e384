/*
 * Shows one hotel order's details. The order id comes from the route extras, and both onResume and
 * a load retry ask the view model to fetch that order. The fetched record drives
 * renderOrderDetail, which first hides the state buttons, then shows the ones that fit the order
 * state and fills every block of the page. A payment countdown runs in the view model: each tick
 * rewrites the state description using countdownFormat, and reaching zero reloads the order. Taps
 * on the page go through one no-repeat click handler to view-model actions; a cancel result
 * reloads the page and a delete result closes it.
 */
package com.fenvolia.train.hotel.activity

import com.fenvolia.train.hotel.app.ext.*

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.HotelDateBean
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM_SS
import com.fenvolia.train.commonres.ext.divider
import com.fenvolia.train.commonres.ext.getColor as getResColor
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.secondsToFormat
import com.fenvolia.train.commonres.ext.setOnclickNoRepeat
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.text4Html
import com.fenvolia.train.commonres.ext.vertical
import com.fenvolia.train.commonres.utils.CopyLinkTextUtil
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonservice.hotel.Record
import com.fenvolia.train.commonservice.hotel.response.HotelCancelRes
import com.fenvolia.train.commonservice.udesk.service.IUDesk
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelOrderGiftAdapter
import com.fenvolia.train.hotel.app.widget.HotelExpenseDetailsPop
import com.fenvolia.train.hotel.databinding.ActivityHotelOrderDetailBinding
import com.fenvolia.train.hotel.viewmodel.HotelOrderDetailViewModel
import kotlin.jvm.JvmField
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone
import me.hgj.jetpackmvvm.network.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

/**
 * 订单详情
 */
@Route(path = "/hotel/HotelOrderDetailActivity")
class HotelOrderDetailActivity : BaseActivityNew<HotelOrderDetailViewModel, ActivityHotelOrderDetailBinding>() {

    /**
     * 订单Id
     */
    @Autowired(name = "hotel_order_id")
    @JvmField
    var hotelOrderId = ""

    /**
     * 支付订单id
     */
    @Autowired(name = "pay_order_id")
    @JvmField
    var payOrderId: String? = null

    /**
     * The injector fills this by looking up the service path. It stays nullable, so the toolbar's
     * customer-service button does nothing when no implementation is found.
     */
    @Autowired(name = "/udsk//service/UDeskImpl")
    @JvmField
    var uDeskService: IUDesk? = null

    /** 倒计时格式化模板暂存 */
    private var countdownFormat = ""

    /** 礼包列表适配器 */
    private val hotelOrderGiftAdapter by lazy { HotelOrderGiftAdapter(arrayListOf()) }

    override fun layoutId(): Int = R.layout.activity_hotel_order_detail

    override fun getLoadingView(): View = mDatabind.nestedScrollView

    /**
     * Each view-model LiveData maps to one handler, and every observer is bound to this activity's
     * lifecycle.
     */
    override fun createObserver() {
        mViewModel.record.observe(this) { onRecordLoaded(it) }
        mViewModel.countDown.observe(this) { onCountdownTick(it) }
        mViewModel.cancelResult.observe(this) { onCancelResult(it) }
        mViewModel.deleteResult.observe(this) { onCloseRequested(it) }
        mViewModel.payPreResult.observe(this) { onPayPlatformClick(it) }
    }

    /**
     * A retry after a failed load fetches the same hotelOrderId again.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.loadOrderDetails(hotelOrderId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A non-null pay_order_id replaces hotel_order_id. Every later load, cancel, delete and
        // confirm call then uses the pay order id.
        payOrderId?.run {
            hotelOrderId = this
        }
        mDatabind.publicToolbar.publicToolbar.initWhite(
            ToolbarWhite(
                title = "订单详情",
                rightResId = R.drawable.public_white_icon_customer,
                rightOnClickListener = {
                    uDeskService?.initUDsk()
                }
            )
        )
        // Sets the shared hotelDateBean. When DateUtil.afterNowDate() is true, it is a one-night
        // range that starts yesterday and ends at DateUtil.tomorrow of that date. Otherwise it
        // spans the two stay dates for getStayDayCount() nights, so getStayDates must return at
        // least two entries.
        val hotelDate = getStayDates()
        val date = if (DateUtil.afterNowDate()) {
            DateUtil.yesterday()
        } else {
            hotelDate[0]
        }
        appViewModel.hotelDateBean.value = if (DateUtil.afterNowDate()) {
            HotelDateBean(DateUtil.yesterday(), DateUtil.tomorrow(date), 1)
        } else {
            HotelDateBean(date, hotelDate[1], getStayDayCount())
        }
        // The gift list runs vertically with 10 as the divider size. No divider sits before the
        // first item, but one sits after the last.
        mDatabind.hotelGiftRy.run {
            vertical()
            divider {
                setDivider(10)
                startVisible = false
                endVisible = true
                orientation = DividerOrientation.VERTICAL
            }
            adapter = hotelOrderGiftAdapter
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only a failed order-details request, matched by its request-code template, hides the
        // bottom bar and shows the error screen. Other failed requests leave the page as it is.
        if (loadStatus.requestCode == "/hotel/v1/order/details/%s") {
            mDatabind.bottomView.gone()
            showErrorUi()
        }
    }

    override fun onBindViewClick() {
        mDatabind.run {
            setOnclickNoRepeat(
                tvGoTo,
                hotelBottomPay,
                tvAgainGoTo,
                tvDelOrder,
                hotelOrderRule,
                tvTypeName,
                hotelOrderPayDetail,
                callHotel,
                ivLocation,
                hotelBottomOrderCancel,
                hotelBottomConfirm,
                tvHotelItemName,
                // 礼包详情点击
                hotelGiftDetail,
                hotelBottomInvoice,
                tvCopy,
                // 去钱包
                hotelItemDetail.tvGoWallet
            ) {
                // The record is read on every click and is null until the first load arrives. Some
                // branches skip the action when it is null; the others pass the null on to the
                // view model.
                val record = mViewModel.record.value
                when (it.id) {
                    tvGoTo.id, hotelBottomPay.id -> {
                        mViewModel.startPay(record)
                    }

                    tvAgainGoTo.id, tvHotelItemName.id -> {
                        mViewModel.navigateToHotelInfo(record, this@HotelOrderDetailActivity, appViewModel)
                    }

                    tvDelOrder.id -> {
                        mViewModel.showDeleteConfirm(hotelOrderId, this@HotelOrderDetailActivity)
                    }

                    hotelBottomOrderCancel.id -> {
                        mViewModel.verifyCancel(record, hotelOrderId, this@HotelOrderDetailActivity)
                    }

                    hotelOrderRule.id -> {
                        mViewModel.showCancelRule(record, this@HotelOrderDetailActivity)
                    }

                    tvTypeName.id -> {
                        record?.let { mViewModel.showPayTypeDialog(it, this@HotelOrderDetailActivity) }
                    }

                    hotelOrderPayDetail.id -> {
                        // Opens the popup of the record's cost items, anchored on bottomView. Both
                        // visibility branches make the same call, and nothing happens when
                        // costItem is null.
                        record?.costItem?.let { item ->
                            if (bottomView.isVisible) {
                                HotelExpenseDetailsPop(this@HotelOrderDetailActivity, item, isHotelDetail = false).showPopupView(
                                    this@HotelOrderDetailActivity,
                                    bottomView,
                                    isViewMode = true
                                ).toggle()
                            } else {
                                HotelExpenseDetailsPop(this@HotelOrderDetailActivity, item, isHotelDetail = false).showPopupView(
                                    this@HotelOrderDetailActivity,
                                    bottomView,
                                    isViewMode = true
                                ).toggle()
                            }
                        }
                    }

                    callHotel.id -> {
                        record?.hotelPhone?.let { mViewModel.showContactHotelDialog(it, this@HotelOrderDetailActivity) }
                    }

                    ivLocation.id -> {
                        mViewModel.navigateToHotelMap(record, this@HotelOrderDetailActivity)
                    }

                    hotelBottomConfirm.id -> {
                        mViewModel.promoteOrder(hotelOrderId,this@HotelOrderDetailActivity)
                    }
                    // 礼包详情
                    hotelGiftDetail.id -> {
                        mViewModel.showGiftPop(record,this@HotelOrderDetailActivity)
                    }
                    // 开发票 & 查看发票
                    hotelBottomInvoice.id -> {
                        mViewModel.showInvoiceEntry(record,this@HotelOrderDetailActivity)
                    }

                    tvCopy.id -> {
                        // Copies the text shown in tvOrderNo, which renderOrderDetail sets to the
                        // record's orderId.
                        CopyLinkTextUtil.getInstance(this@HotelOrderDetailActivity).CopyText(tvOrderNo.text.toString())
                        "复制成功".showMessage()
                    }

                    hotelItemDetail.tvGoWallet.id -> {
                        "/wallet/WalletActivity".navigation(this@HotelOrderDetailActivity)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the page returns to the foreground, so changes made on the pay,
        // invoice or wallet screens appear here.
        mViewModel.loadOrderDetails(hotelOrderId)
    }

    /** 拉取到订单详情，渲染 UI 块。 */
    private fun onRecordLoaded(record: Record) {
        // Clears the error screen that onRequestError may have shown and shows the bottom bar
        // again. renderOrderDetail can then hide the bar for states 2 and 5.
        showSuccessUi()
        mDatabind.bottomView.visible()
        renderOrderDetail(record)
    }

    /** 跳转支付平台界面。 */
    private fun onPayPlatformClick(url: String) {
        // A missing record or orderId sends "0" as the order id string.
        val orderIdStr = (mViewModel.record.value?.orderId ?: 0).toString()
        "/pay/PayPlatformActivity".navigation(
            this,
            bundleOf("bundle_pay_platform" to PayPlatformBundle(url, orderIdStr))
        )
    }

    /** 倒计时 tick 回调：大于 0 时展示格式化剩余时间，否则刷新详情。 */
    private fun onCountdownTick(time: Long) {
        // countdownFormat is the order's state explanation used as a format pattern, and the
        // remaining seconds fill it. At zero or below, the order is reloaded, and the new render
        // stops this countdown.
        if (time > 0) {
            mDatabind.tvHotelTypeDesc.text(String.format(countdownFormat, time.toString().secondsToFormat()))
        } else {
            mViewModel.loadOrderDetails(hotelOrderId)
        }
    }

    /** 取消订单结果回调。 */
    private fun onCancelResult(result: HotelCancelRes) {
        // cancelState 1 means the request was submitted and 2 means it is already cancelled. Any
        // other value shows no message, but the order still reloads.
        when (result.cancelState) {
            1 -> "您的取消申请提交成功~".showMessage()
            2 -> "取消成功".showMessage()
        }
        mViewModel.loadOrderDetails(hotelOrderId)
    }

    /** 收到结果后关闭页面。 */
    private fun onCloseRequested(result: String) {
        // The delete result's content is not read; any emitted value closes the page.
        finish()
    }

    /** 渲染订单详情各 UI 块。 */
    fun renderOrderDetail(record: Record) {
        // Stops the countdown from a previous render, so a reload starts at most the one countdown
        // set up below.
        mViewModel.stopCountDown()
        mDatabind.run {
            // All state buttons are hidden first, so a re-render after a state change keeps none
            // from the old state. The invoice button starts visible, and bottomView is not reset
            // here.
            tvGoTo.gone()
            tvAgainGoTo.gone()
            tvDelOrder.gone()
            hotelBottomPay.gone()
            hotelBottomConfirm.gone()
            hotelBottomOrderCancel.gone()
            hotelBottomInvoice.visible()
            // The payment note block appears only when the description is non-empty. Inside it,
            // the wallet link shows only when cashbackState is 2.
            if (!TextUtils.isEmpty(record.paymentDescription)) {
                hotelItemDetail.clPaymentDesc.visible()
                hotelItemDetail.tvPaymentDesc.text4Html(record.paymentDescription)
                hotelItemDetail.tvGoWallet.visibleOrGone(record.cashbackState == 2)
            } else {
                hotelItemDetail.clPaymentDesc.gone()
            }
            // Maps orderState to its label and buttons. For example, state 0 with payType 1 gives
            // "待支付房费" plus both pay buttons, and the invoice button shows only when invoiceFlag is
            // 2. States 2 and 5 share the cancelled layout, and any unlisted value, such as 7,
            // shows "未入住" with rebook and delete.
            val stateText = when (record.orderState) {
                0 -> {
                    tvGoTo.visible()
                    hotelBottomPay.visible()
                    // Cancel is offered only when cancelFlag is not 2 and no application is
                    // pending (applicationStatus 1). States 1 and 3 use the same rule.
                    hotelBottomOrderCancel.visibleOrGone(record.cancelFlag != 2 && record.applicationStatus != 1)
                    hotelBottomInvoice.visibleOrGone(record.invoiceFlag == 2)
                    if (record.payType == 1) "待支付房费" else "待支付担保金"
                }

                1 -> {
                    hotelBottomConfirm.visible()
                    hotelBottomOrderCancel.visibleOrGone(record.cancelFlag != 2 && record.applicationStatus != 1)
                    "待确认"
                }

                2, 5 -> {
                    tvAgainGoTo.visible()
                    tvDelOrder.visible()
                    // For cancelled orders, the whole bottom bar shows only when an invoice exists
                    // (invoiceFlag 2).
                    bottomView.visibleOrGone(record.invoiceFlag == 2)
                    hotelBottomInvoice.visibleOrGone(record.invoiceFlag == 2)
                    "已取消"
                }

                3 -> {
                    hotelBottomOrderCancel.visibleOrGone(record.cancelFlag != 2 && record.applicationStatus != 1)
                    "已确认"
                }

                // Checked-in orders show no state button. Only the invoice button, left visible at
                // the start, remains.
                4 -> "已入住"

                6 -> {
                    tvAgainGoTo.visible()
                    tvDelOrder.visible()
                    "已完成"
                }

                else -> {
                    tvAgainGoTo.visible()
                    tvDelOrder.visible()
                    "未入住"
                }
            }
            // A pending application (applicationStatus 1) replaces the state text and moves the
            // explanation to hotelHandleDes, and no countdown starts.
            if (record.applicationStatus != 1) {
                tvHotelTypeName.text = stateText
                tvHotelTypeDesc.visible()
                hotelHandleDes.gone()
                // 截止时间换算为秒，用于倒计时
                val seconds = record.payDeadline / 1000
                // Whole seconds are taken by integer division. For example, a payDeadline of 90500
                // ms starts a 90-second countdown. A value under 1000 gives 0, and the explanation
                // is then shown as plain text instead.
                if (seconds > 0) {
                    countdownFormat = record.orderStateExplain.toString()
                    mViewModel.startCountDown(seconds)
                } else {
                    tvHotelTypeDesc.text(record.orderStateExplain)
                }
            } else {
                tvHotelTypeName.text("申请处理中…")
                tvHotelTypeDesc.gone()
                hotelHandleDes.visible()
                hotelHandleDes.text(record.orderStateExplain)
            }
            // The refund text is set every time, but its view shows only when the text is
            // non-empty.
            hotelTvDes.visibleOrGone(!TextUtils.isEmpty(record.refundExplain))
            hotelTvDes.text4Html(record.refundExplain)
            hotelReadMsg.text(record.reserveRule)
            // A null rule leaves this block unchanged. cancelType 4 uses the no-cancel icon and
            // grey text and shows tvNoCancel. Every other type uses green, and types other than 1
            // also show the rule link. hotelOrderRule and tvNoCancel are not hidden again in this
            // method.
            record.cancellationRule?.let { rule ->
                if (rule.cancelType != 4) {
                    hotelRoomIcon.setImageResource(R.drawable.right_green)
                    hotelRoomMsg.setTextColor(getResColor(R.color._00A296))
                    if (rule.cancelType != 1) {
                        hotelOrderRule.visible()
                        hotelRoomMsg.text("${rule.cancelRuleDesc}  ${rule.cancelDesc}")
                    } else {
                        hotelRoomMsg.text("${rule.cancelRuleDesc}  ${rule.cancelDesc}")
                    }
                } else {
                    hotelRoomIcon.setImageResource(R.drawable.no)
                    hotelRoomMsg.setTextColor(getResColor(R.color._3C3C3C))
                    hotelRoomMsg.text(rule.cancelRuleDesc)
                    tvNoCancel.visible()
                    tvNoCancel.text(rule.cancelDesc)
                }
            }
            // payType 1 is labelled online payment; every other value is labelled pay at hotel.
            tvTypeName.text = if (record.payType == 1) "在线付" else "到店付"
            tvPrice.text("￥${record.orderAmount.showNoZeroString()}")
            if (CollectionUtils.isNotEmpty(record.giftPackage)) {
                hotelGiftBag.visible()
                // giftPackage is already known to be non-empty here, so the empty-list fallback
                // only satisfies the nullable type.
                val list = flattenGiftProducts(record.giftPackage ?: ArrayList())
                hotelOrderGiftAdapter.setList(list)
            } else {
                hotelGiftBag.gone()
            }
            tvHotelItemName.text(record.hotelName)
            hotelAddress.text(record.hotelAddress)
            loadImage(ivHotelImage, record.hotelImg)
            tvRoomInfoNameAndCount.text = "${record.roomName}  ${record.roomNum}间"
            tvBreakfastQuantity.text = record.mealInfo
            // Arrival and departure are epoch milliseconds shown as dates, giving text such as
            // "<arrival> 至 <departure>  2晚".
            val arrival = TimeUtils.millis2String(record.arrivalDate, YYYY_MM_DD)
            val departure = TimeUtils.millis2String(record.departureDate, YYYY_MM_DD)
            tvCheckInTime.text("$arrival 至 $departure  ${record.nightNum}晚")
            tvCheckInName.text(record.contactName)
            tvCallPhone.text("联系手机 ${record.contactPhone}")
            tvOrderNo.text(record.orderId.toString())
            tvOrderTime.text(TimeUtils.millis2String(record.orderTime, YYYY_MM_DD_HH_MM_SS))
            // A payTime of 0 marks an unpaid order, so both payment-time rows are hidden.
            if (record.payTime == 0L) {
                tvOrderPay.gone()
                tvOrderPayTime.gone()
            } else {
                tvOrderPay.visible()
                tvOrderPayTime.visible()
                tvOrderPayTime.text(TimeUtils.millis2String(record.payTime, YYYY_MM_DD_HH_MM_SS))
            }
            // invoiceFlag 2 labels the button "查看发票" (view invoice); any other value labels it
            // "开发票" (request invoice).
            hotelBottomInvoice.text = if (record.invoiceFlag != 2) "开发票" else "查看发票"
        }
    }
}
