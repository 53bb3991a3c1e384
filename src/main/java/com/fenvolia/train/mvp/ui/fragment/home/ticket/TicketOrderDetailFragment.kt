/*
 * Renders the detail screen for one train-ticket order and drives every action on it, such as
 * paying, cancelling, changing, refunding and applying coupons. The presenter delivers an order
 * detail to showOrderDetail, which turns step and status into one code through statusMatrix and
 * stores it in orderStatus. updateDetailViews then rebuilds the header, the passenger lists and
 * the bottom action area for that code. Several codes queue a delayed re-query on the handler, so
 * the screen polls the order every five seconds until its status leaves those codes. Fee, refund,
 * coupon and change requests go out through the presenter and come back through the
 * TicketOrderDetailView callbacks here. Those callbacks share orderDetail, orderStatus,
 * selectedCoupon, refundOrder and popupView, and the inner adapters send their row taps back into
 * the same presenter.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicksDebounce
import com.fenvolia.train.app.dao.city.TicketSuccessDao
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.OrderAmountEnum
import com.fenvolia.train.app.entity.OrderEnum
import com.fenvolia.train.app.entity.OrderFailEnum
import com.fenvolia.train.app.entity.PassengerPrice
import com.fenvolia.train.app.entity.PassengerStatusEnum
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.PassportTypeEnum
import com.fenvolia.train.app.entity.PayBean
import com.fenvolia.train.app.entity.RefundTicketType
import com.fenvolia.train.app.entity.TicketSuccess
import com.fenvolia.train.app.entity.request.ChangeTicketRequest
import com.fenvolia.train.app.entity.request.ConfirmChangeRequest
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.request.RefundTicketOrder
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.request.TrainInfo
import com.fenvolia.train.app.entity.response.AdResponse
import com.fenvolia.train.app.entity.response.CanUse
import com.fenvolia.train.app.entity.response.ChangesAfterTrainNumber
import com.fenvolia.train.app.entity.response.Fee
import com.fenvolia.train.app.entity.response.ItemRe
import com.fenvolia.train.app.entity.response.KindPolicyResponse
import com.fenvolia.train.app.entity.response.Passenger
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.response.TicketOrderDetailResponse
import com.fenvolia.train.app.entity.response.TicketOrderFeeResponse
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.app.entity.response.WaitPayResponse
import com.fenvolia.train.app.utils.BannerUtil
import com.fenvolia.train.app.utils.DateFormats
import com.fenvolia.train.app.utils.DialogHelper
import com.fenvolia.train.app.utils.MyLinearLayoutManager
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.formatSeconds
import com.fenvolia.train.app.utils.getCertificateName
import com.fenvolia.train.app.utils.getSeatStatusMessage
import com.fenvolia.train.app.utils.getSeatTypeKey
import com.fenvolia.train.app.utils.maskString
import com.fenvolia.train.app.utils.setEndDrawableImage
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setSafeOnClick
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.utils.showResultErrorDialog
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.app.widget.dialog.TicketSuccessActivityDialog
import com.fenvolia.train.app.widget.ext.contentDescription
import com.fenvolia.train.app.widget.ext.gone
import com.fenvolia.train.app.widget.ext.isVisibility
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.train.app.widget.ext.strNotEmpty
import com.fenvolia.train.app.widget.ext.text
import com.fenvolia.train.app.widget.ext.visible
import com.fenvolia.train.app.widget.ext.visibleOrGone
import com.fenvolia.train.core.contract.TicketOrderDetailView
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.data.db.cache.CountryCache
import com.fenvolia.train.di.component.DaggerTicketOrderDetailComponent
import com.fenvolia.train.di.module.TicketOrderDetailModule
import com.fenvolia.train.mvp.presenter.TicketOrderDetailPresenter
import com.fenvolia.train.mvp.ui.fragment.OrderFailStatusFragment
import com.fenvolia.train.mvp.ui.fragment.TicketTimeTableFragment
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.fenvolia.train.mvp.ui.fragment.about12306.login.Login12306Fragment
import com.fenvolia.train.mvp.ui.fragment.home.pay.PayDetailsFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.fenvolia.train.mvp.ui.fragment.mine.mycoupon.CouponCheckFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.math.BigDecimal
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * View half of the order-detail contract. The presenter is injected in setupFragmentComponent, and
 * the fragment must be built through newInstance, because initData reads the "seat_response"
 * argument with a non-null assertion.
 */
@SuppressLint("SimpleDateFormat", "SetTextI18n", "LogNotTimber")
class TicketOrderDetailFragment : BaseFragment<TicketOrderDetailPresenter>(), TicketOrderDetailView {
    /**
     * Assigned in initData and replaced in onNewBundle. Its orderId drives the visible-again
     * refresh, the refresh button and the success-record lookup, while the polling handler uses
     * orderDetail's id instead.
     */
    private lateinit var seatResponse: SeatResponse
    /**
     * Null until a passenger row with ticket-success status taps refund. The refund dialog's
     * confirm action and the retry in showRefundTicketFail both read it back through
     * getRefundOrder.
     */
    private var refundOrder: RefundTicketOrder? = null
    /**
     * Holds the last response that passed the range check in showOrderDetail. Until the first one
     * arrives, most tap handlers see null through their safe calls and do nothing.
     */
    private var orderDetail: TicketOrderDetailResponse? = null
    /**
     * A value taken from statusMatrix and compared against OrderEnum values everywhere in this
     * screen. It is 0 before the first accepted response.
     */
    private var orderStatus: Int = 0
    /**
     * The default CanUse has no discount, because a null actualDiscountAmount is read as zero
     * everywhere. It is replaced by the max-discount coupon in showCouponResult or by the coupon
     * picker's result in onFragmentResult.
     */
    private var selectedCoupon: CanUse = CanUse()
    /**
     * Set on the first render of status THREE or TEN, so the TicketSuccess insert runs at most
     * once per fragment instance even though polling delivers the same status again.
     */
    private var ticketSuccessSaved = false
    /**
     * Starts true and is cleared on the first status-TWO render. The coupon query therefore runs
     * once and is not repeated by later polls, which would otherwise re-pick the best coupon each
     * time.
     */
    private var couponQueried = true
    /**
     * Bottom sheet built in showChangeDescSuccess. onSupportInvisible dismisses it if it is
     * showing.
     */
    private var priceDialog: BasePopupView? = null
    /**
     * Built in showAdBanner and reused by showTicketSuccessDialog, so the ads are requested only
     * while it is still null.
     */
    private var successDialog: BasePopupView? = null

    /** Mode of btn_right: 0 = refresh the order, 1 = open the change/refund notes */
    private var buttonMode = 0

    companion object {
        /**
         * Packs the seat response under the "seat_response" key, which initData and onNewBundle
         * both read back.
         */
        fun newInstance(seatResponse: SeatResponse): TicketOrderDetailFragment {
            val f = TicketOrderDetailFragment()
            val b = Bundle()
            b.putParcelable("seat_response", seatResponse)
            f.arguments = b
            return f
        }
    }

    /**
     * SINGLETOP start, so if the target fragment is already on top it receives a new bundle
     * instead of a second copy being pushed.
     */
    override fun startFragment(fragment: SupportFragment) {
        start(fragment, ISupportFragment.SINGLETOP)
    }

    // what == 1: 重新查询订单详情，obj 为是否显示加载
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        // Handles only what == 1, and obj must be a Boolean because of the cast below. sendMessage
        // posts it after five seconds with obj false for a quiet poll, and postRefreshMessage
        // posts it at once with obj true so loading is shown.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    orderDetail?.orderId?.let {
                        // The query uses orderDetail's id, so a message that arrives before the
                        // first accepted response does nothing.
                        mPresenter?.queryTicketOrderDetail(it, msg.obj as Boolean)
                    }
                }
            }
        }
    }

    /**
     * Entry point for every detail response. Step must lie in 0..4 and status in 0..7. A response
     * outside that range is dropped completely, so the previous orderDetail and the current views
     * stay as they are.
     */
    @SuppressLint("NewApi")
    override fun showOrderDetail(response: TicketOrderDetailResponse) {
        // The status bound is checked against row 0 only. This is enough because every row of
        // statusMatrix has eight entries.
        if (response.step < 0 || response.step >= statusMatrix.size || response.status < 0 || response.status >= statusMatrix[0].size) return

        // Example: step 2 with status 2 reads row 2, index 2, which gives 9. Any step 0 or status
        // 0 gives 0.
        orderDetail = response
        orderStatus = statusMatrix[response.step][response.status]
        // orderDetail and orderStatus are already updated when a failure is found. A failStep that
        // matches any of the five failure kinds opens the failure screen and skips the view
        // rebuild.
        val failReason = orderDetail?.failStep
        if (failReason == OrderFailEnum.CHANGE_SEAT_FAIL.value
            || failReason == OrderFailEnum.CHANGE_TICKET_FAIL.value
            || failReason == OrderFailEnum.REFUND_TICKET_FAIL.value
            || failReason == OrderFailEnum.SEAT_FAIL.value
            || failReason == OrderFailEnum.TICKET_FAIL.value
        ) {
            // failStep falls back to 0 and failReason to an empty string when they are missing.
            start(
                OrderFailStatusFragment.newInstance(
                    orderDetail?.failStep ?: 0,
                    orderDetail?.failReason ?: ""
                )
            )
            return
        }
        // Only reached for a non-failed order inside the matrix range.
        updateDetailViews()
    }

    /**
     * Reply to queryWaitPayList, which fires when the fee-details checkbox is checked. It builds
     * the rows for the fee bottom sheet from the presenter's fee items. Only statuses TWO and NINE
     * add rows or build a sheet here.
     */
    override fun showWaitPayFee(it: ArrayList<WaitPayResponse>) {
        Log.d(TAG, "waitPayFeeSuccess: ")
        // Collects the rows shown in the bottom sheet. In status TWO a coupon row may be appended
        // after the loop.
        val feeList = ArrayList<PassengerPrice>()

        // type == "1" 的费用项单独取出，用于显示优惠金额
        val refundFeeList = it.filter { f -> f.type == "1" }
        val refundFee = refundFeeList.firstOrNull()

        // 其余费用项逐项展示
        val ticketPriceList = it.filter { f -> f.type != "1" }
        for (priceFee in ticketPriceList) {
            // A pending-payment order lists every non-discount item as it is, with its type kept
            // as the row tag.
            if (orderStatus == OrderEnum.TWO.value) {
                feeList.add(
                    PassengerPrice(
                        price = priceFee.amount.formatDecimalPlain(),
                        num = priceFee.count,
                        title = priceFee.name ?: "",
                        tag = priceFee.type ?: ""
                    )
                )
                continue
            }
            // A pending change payment gives a type-"2" item special treatment, and only when a
            // discount item exists.
            if (orderStatus == OrderEnum.NINE.value) {
                // The discounted label applies only when the change refunds money (expenditure
                // above zero) and asks for nothing (income equal to zero). Example: expenditure
                // 30, income 0, type-"2" amount 100 and discount item 20 gives a row priced 100
                // with the after-discount text and "(-20)". In other cases the row is plain and
                // has no tag.
                if (priceFee.type == "2" && refundFee != null) {
                    val hasPositiveChange = (orderDetail?.changesExpenditureAmount
                        ?: BigDecimal.ZERO) > BigDecimal.ZERO
                    if (hasPositiveChange && (orderDetail?.changesIncomeAmount
                            ?: BigDecimal.ZERO) == BigDecimal.ZERO
                    ) {
                        feeList.add(
                            PassengerPrice(
                                price = priceFee.amount.formatDecimalPlain(),
                                num = priceFee.count,
                                title = priceFee.name ?: "",
                                tag = priceFee.type,
                                couponText = "(优惠后)",
                                couponAmount = "(-${refundFee.amount.formatDecimalPlain()})"
                            )
                        )
                        continue
                    }
                    feeList.add(
                        PassengerPrice(
                            price = priceFee.amount.formatDecimalPlain(),
                            num = priceFee.count,
                            title = priceFee.name ?: ""
                        )
                    )
                    continue
                }
                // Every other item type in status NINE is listed with its tag.
                feeList.add(
                    PassengerPrice(
                        price = priceFee.amount.formatDecimalPlain(),
                        num = priceFee.count,
                        title = priceFee.name ?: "",
                        tag = priceFee.type ?: ""
                    )
                )
            }
        }

        // For a change, the sheet gets a title and a link to the change-rules page. When the
        // change refunds money it also gets a note that the refund follows the discounted ticket
        // price. Each sheet's onDismiss unchecks the checkbox, so the checkbox and the sheet stay
        // in step.
        if (orderStatus == OrderEnum.NINE.value) {
            if ((orderDetail?.changesExpenditureAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                popupView = CustomDialog.showTrainOrderFeePriceBottomSheetView(
                    _mActivity, feeList, requireView().findViewById<View>(R.id.vsb_to_pay),
                    "改签说明", "改签退款将按照优惠后的车票计算。",
                    rightClickListener = {
                        start(
                            WebProcotolFragment.newInstance(
                                getString(R.string.the_ticket_info),
                                "https://static.example/agreement/service/agreement.html?activeInde=1"
                            ), ISupportFragment.SINGLETOP
                        )
                    },
                    onDismiss = { requireView().findViewById<CheckBox?>(R.id.tv_charge_details)?.isChecked = false })
            } else {
                popupView = CustomDialog.showTrainOrderFeePriceBottomSheetView(
                    _mActivity, feeList, requireView().findViewById<View>(R.id.vsb_to_pay),
                    "改签说明",
                    rightClickListener = {
                        start(
                            WebProcotolFragment.newInstance(
                                getString(R.string.the_ticket_info),
                                "https://static.example/agreement/service/agreement.html?activeInde=1"
                            ), ISupportFragment.SINGLETOP
                        )
                    },
                    onDismiss = { requireView().findViewById<CheckBox?>(R.id.tv_charge_details)?.isChecked = false })
            }

        } else if (orderStatus == OrderEnum.TWO.value) {
            // A discount applied on the server wins over the locally picked coupon. Example:
            // preferentialAmount 15 adds a coupon row "-15" with count 0 and tag "1", and
            // selectedCoupon is then ignored.
            val preferential = orderDetail?.preferentialAmount ?: BigDecimal.ZERO
            if (preferential > BigDecimal.ZERO) {
                feeList.add(
                    PassengerPrice(
                        price = "-" + (orderDetail?.preferentialAmount.formatDecimalPlain()),
                        num = 0,
                        title = OrderAmountEnum.COUPONS.key,
                        tag = "1"
                    )
                )
            } else {
                // With no server discount, a row is added only when the picked coupon has a
                // positive discount.
                val selected = selectedCoupon.actualDiscountAmount ?: BigDecimal.ZERO
                if (selected > BigDecimal.ZERO) {
                    feeList.add(
                        PassengerPrice(
                            price = "-" + selectedCoupon.actualDiscountAmount.formatDecimalPlain(),
                            num = 0,
                            title = OrderAmountEnum.COUPONS.key,
                            tag = "1"
                        )
                    )
                }
            }
            // The pending-payment sheet has no title, no notes and a no-op right action.
            popupView = CustomDialog.showTrainOrderFeePriceBottomSheetView(
                _mActivity, feeList, requireView().findViewById<View>(R.id.vsb_to_pay),
                rightClickListener = {},
                onDismiss = { requireView().findViewById<CheckBox?>(R.id.tv_charge_details)?.isChecked = false })
        }

        // Shows the sheet only when it is not already visible. popupView is shared with the refund
        // and cancel dialogs, so whichever was assigned last is the one checked.
        if (popupView?.isShow != true) {
            popupView?.show()
        }
    }

    /**
     * Reply from the presenter once passengers for a change are chosen. It stores what the change
     * flow needs in the app cache and then opens the change screen for the original train.
     */
    override fun showChangePassengers(passengers: ArrayList<Passenger>) {
        var ids = ArrayList<String>()
        // A passenger without an orderDetailId adds an empty string, so the list keeps one entry
        // per passenger.
        for (p in passengers) ids.add(p.orderDetailId ?: "")
        val orderId = orderDetail?.orderId ?: ""
        val changeTicketRequest = ChangeTicketRequest(
            changeTicketIds = ids,
            orderId = orderId,
            shortTicketNo = orderDetail?.changesBeforeTrainNumber?.shortTicketNumber ?: "",
            trainInfo = TrainInfo(fromStationName = orderDetail?.changesBeforeTrainNumber?.departureStation ?: ""),
            vendorOrderId = orderDetail?.channelOrderId ?: "",
            userName12306 = orderDetail?.chinaRailwayAccount
        )
        // Both cache writes use fixed keys and overwrite whatever an earlier change attempt stored
        // there.
        AppHelper.AppConfig.getInstance().cache().putParcelable("key_order_passenger_id", changeTicketRequest)
        AppHelper.AppConfig.getInstance().cache().putString("key_passenger_list", GsonUtils.toJson(passengers))
        val t = orderDetail?.changesBeforeTrainNumber
        // Navigation happens only when the original train info exists. The cache writes above
        // happen either way.
        if (t != null) {
            start(TicketChangeFragment.newInstance(t))
        }
    }

    override fun showErrorMessage(it: String) {
        this.showMessage(it)
    }

    override fun showBeforeChangeCheckFail(responseBaseModel: BaseResponse<Any>) {
        // The continue action is a no-op here. A login error opens the login screen with the
        // order's railway account filled in.
        showResultErrorDialog(
            requireContext(), "继续改签", responseBaseModel, {},
            login12306ErrorCallBack = {
                start(
                    Login12306Fragment.newInstance(
                        username = orderDetail?.chinaRailwayAccount
                    ), ISupportFragment.SINGLETOP
                )
            }
        )
    }

    /**
     * Reply to queryRefundList, which updateToPayStatus issues when a change refunds money. Every
     * item becomes a row, and the type-"99" item's amount becomes the refund figure. Example:
     * items fee 5 and type-"99" 45 show 45 as the total. With no type-"99" item the total shows
     * zero.
     */
    override fun showChangeDescSuccess(date: TicketRefundListResponse) {
        var refundPrice: BigDecimal? = BigDecimal.ZERO
        val details = ArrayList<PassengerPrice>()
        date.ticketRes?.itemRes?.let {
            for (re in it) {
                details.add(
                    PassengerPrice(
                        price = re.amount.formatDecimalPlain(),
                        num = 0,
                        title = re.name ?: ""
                    )
                )
                // If several items have type "99", the last one wins.
                if (re.type == "99") refundPrice = re.amount
            }
        }
        // Kept in priceDialog so that onSupportInvisible can dismiss it when the screen is left.
        priceDialog = CustomDialog.showChangeOrderPriceDetailBottomDialog(
            mContext, details,
            requireView().findViewById<View>(R.id.vsb_to_pay),
            "改签说明",
            getString(R.string.payment_account),
            rightClickListener = {
                start(
                    WebProcotolFragment.newInstance(
                        getString(R.string.the_ticket_info),
                        "https://static.example/agreement/service/agreement.html?activeInde=1"
                    ), ISupportFragment.SINGLETOP
                )
            },
            onDismiss = {
                requireView().findViewById<CheckBox?>(R.id.tv_charge_details)?.isChecked = false
            }
        )
        // Overwrites the label and total that updateToPayStatus wrote in the same render, so the
        // amount from the refund list is what the user sees.
        requireView().findViewById<TextView>(R.id.tv_changeStatus).text(getString(R.string.return_amount))
        requireView().findViewById<TextView>(R.id.tv_total_price).text(refundPrice.formatDecimalPlain())
    }

    /**
     * Called on each tick of the presenter's countdown. The status message for orderStatus is a
     * format pattern, and its placeholder is filled with the remaining seconds formatted by
     * formatSeconds.
     */
    override fun showPayCountdown(l: Long) {
        val statusDesc = orderStatus.getSeatStatusMessage()
        val formattedSeconds = String.format(statusDesc, formatSeconds(l.toString()))
        requireView().findViewById<TextView>(R.id.tv_desc).text = formattedSeconds
    }

    override fun getContext(): Context {
        // Falls back to the hosting activity when mContext is null, so callers get a non-null
        // Context.
        return mContext ?: _mActivity
    }

    /**
     * Fills the total and the fee rows. The adapter and layout manager are rebuilt on each call,
     * and tapping an expandable fee row queries the fees again for the current order.
     */
    override fun showOrderFee(it: TicketOrderFeeResponse) {

        requireView().findViewById<TextView?>(R.id.tv_total_amount)?.text = it.totalAmount
        requireView().findViewById<TextView?>(R.id.order_total_fee)?.text = it.totalAmountName
        it.feeList?.let { list ->
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // The list is looked up and configured again on every call. The adapter is then
            // attached through a second, null-safe lookup.
            ArmsUtils.configRecyclerView(recyclerView, MyLinearLayoutManager(mContext, false))
            val adapter = OrderListAdapter(list.toMutableList())
            requireView().findViewById<RecyclerView?>(R.id.recyclerView)?.run {
                this.adapter = adapter
            }
            adapter.clickAction = {
                mPresenter?.queryTicketOrderFee(orderDetail?.orderId)
            }
        }
    }

    /**
     * Built on first use by updateLottieView for in-progress statuses, then shared by later
     * renders and stopped in onDestroy.
     */
    private val lottieDrawable by lazy { buildLottieDrawable() }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ticket_order_detail, container, false)
    }

    /**
     * Runs once the view exists. It styles the title bar, reads the required argument and prepares
     * both passenger lists. No detail query is sent here, because onSupportVisible sends it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView?>(R.id.titleBar)?.setTextColor(ColorUtils.getColor(R.color.white))
        requireView().findViewById<TextView>(R.id.titleBar).text = getString(R.string.order_detail)
        requireView().findViewById<Button?>(R.id.btn_back)?.setStartDrawableImage(
            drawableRes = R.drawable.icon_back_white
        )
        // Throws if the fragment was not created through newInstance.
        seatResponse = arguments?.getParcelable("seat_response")!!
        ArmsUtils.configRecyclerView(
            requireView().findViewById<RecyclerView>(R.id.seatRecycleView),
            MyLinearLayoutManager(mContext, false)
        )
        ArmsUtils.configRecyclerView(
            requireView().findViewById<RecyclerView>(R.id.vsb_list),
            MyLinearLayoutManager(mContext, false)
        )
        initOnclick()
    }

    /**
     * Wires every tap handler once. Handlers read orderDetail, orderStatus and buttonMode when
     * tapped, so they follow the latest render.
     */
    @SuppressLint("LogNotTimber", "CheckResult")
    private fun initOnclick() {

        requireView().findViewById<Button>(R.id.btn_back).setSafeOnClick {
            pop()
        }
        // Opens the ticket-info web page on its third section.
        requireView().findViewById<ImageView>(R.id.image).setSafeOnClick {
            start(
                WebProcotolFragment.newInstance(
                    getString(R.string.the_ticket_info),
                    "https://static.example/agreement/service/agreement.html?activeInde=3"
                ), ISupportFragment.SINGLETOP
            )
        }
        // 刷新 / 退改说明按钮
        requireView().findViewById<Button>(R.id.btn_right).setSafeOnClick {
            // updateDetailViews sets buttonMode. Mode 0 refreshes the order and mode 1 opens the
            // change and refund notes page.
            when (buttonMode) {
                0 -> {
                    // 刷新
                    seatResponse.orderId?.let {
                        // Clearing queued polls first stops a pending poll and this manual refresh
                        // from both firing.
                        handler.removeCallbacksAndMessages(null)
                        mPresenter?.queryTicketOrderDetail(it, true)
                    }
                }

                1 -> {
                    // 退改说明
                    start(
                        WebProcotolFragment.newInstance(
                            getString(R.string.the_ticket_info),
                            "https://static.example/agreement/service/agreement.html?activeInde=1"
                        ), ISupportFragment.SINGLETOP
                    )
                }
            }
        }
        // 查看更多费用明细
        requireView().findViewById<CheckBox>(R.id.tv_charge_details)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The reply comes back in showWaitPayFee, which builds and shows the sheet.
                    // Unchecking dismisses whatever popupView holds.
                    mPresenter?.queryWaitPayList(orderDetail?.orderId)
                } else {
                    popupView?.dismiss()
                }
            }
        // 支付 / 确认改签
        requireView().findViewById<Button>(R.id.btn_buy).setSafeOnClick {
            // For a change, a positive income amount means the user must pay the difference, so
            // the payment page opens. Otherwise the change is confirmed at once. Statuses other
            // than TWO and NINE do nothing here.
            if (orderStatus == OrderEnum.NINE.value) {
                val incomeAmount = orderDetail?.changesIncomeAmount ?: BigDecimal.ZERO
                if (incomeAmount > BigDecimal.ZERO) {
                    // totalFee is zero, so the payment amount equals the total currently shown.
                    startPayDetails(BigDecimal.ZERO)
                } else {
                    val confirmRq = buildConfirmChangeRequest()
                    mPresenter?.confirmSeatChange(confirmRq)
                }
            } else if (orderStatus == OrderEnum.TWO.value) {
                startPayDetails(BigDecimal.ZERO)
            }
        }
        // 取消订单/取消改签
        requireView().findViewById<View>(R.id.vsb_cancel).setSafeOnClick {
            // The button's label, either cancel order or cancel change as set in
            // updateDetailViews, is both the dialog title and the text the presenter receives.
            showCancelDialog((it as TextView).text.toString())
        }
        // 时间表
        requireView().findViewById<ImageView>(R.id.iv_trainTime).setSafeOnClick {
            // Runs only when a departure time is present. The timetable opens only for trains that
            // have not left yet; otherwise a not-found message is shown.
            if (!TextUtils.isEmpty(orderDetail?.changesBeforeTrainNumber?.departureTime)) {
                val time = TimeUtils.string2Millis(orderDetail?.changesBeforeTrainNumber?.departureTime)
                val currentTimeMillis = System.currentTimeMillis()
                Log.d(TAG, "initOnclick: $time ----$currentTimeMillis -----${time > currentTimeMillis}")
                if (time > currentTimeMillis) {
                    start(
                        TicketTimeTableFragment.newInstance(
                            orderDetail?.changesBeforeTrainNumber?.trainNumber!!,
                            orderDetail?.changesBeforeTrainNumber?.departureTime!!
                        )
                    )
                } else {
                    showMessage(getString(R.string.no_found))
                }
            }
        }
        // 通用确认/操作按钮
        requireView().findViewById<View>(R.id.vsb_confirm_btn).setSafeOnClick {
            // The presenter decides the action from the button's label and the status. Changing
            // the labels set in updateDetailViews or updateRetryButtons changes what this tap
            // does.
            orderDetail?.let {
                if (mPresenter != null) {
                    val confirmBtn = requireView().findViewById<Button>(R.id.vsb_confirm_btn)
                    mPresenter!!.handleBuyTicket(it, confirmBtn.text.toString(), orderStatus)
                }
            }
        }
        // 更多须知
        requireView().findViewById<TextView>(R.id.tv_more).setSafeOnClick {
            // This page and the two below open the same ticket-info page on different sections:
            // general notes here, then change rules, then refund rules.
            start(
                WebProcotolFragment.newInstance(
                    getString(R.string.the_ticket_info),
                    "https://static.example/agreement/service/agreement.html?activeInde=0"
                ), ISupportFragment.SINGLETOP
            )
        }
        // 改签规则
        requireView().findViewById<TextView>(R.id.tv_change).setSafeOnClick {
            start(
                WebProcotolFragment.newInstance(
                    getString(R.string.the_ticket_info),
                    "https://static.example/agreement/service/agreement.html?activeInde=1"
                ), ISupportFragment.SINGLETOP
            )
        }
        // 退票规则
        requireView().findViewById<TextView>(R.id.tv_refund).setSafeOnClick {
            start(
                WebProcotolFragment.newInstance(
                    getString(R.string.the_ticket_info),
                    "https://static.example/agreement/service/agreement.html?activeInde=2"
                ), ISupportFragment.SINGLETOP
            )
        }
        // 优惠券
        requireView().findViewById<View>(R.id.vsb_coupons).setSafeOnClick {
            // Opens the coupon picker with the order amount as the original price and the current
            // coupon's id. Request code 120 is matched in onFragmentResult.
            val price = orderDetail?.amount ?: BigDecimal.ZERO
            startForResult(
                CouponCheckFragment.newInstance(
                    QueryCouponRequest(originalPrice = price),
                    selectedCoupon.id.toString(),
                    1
                ), 120
            )
        }
        // 折叠 / 展开
        requireView().findViewById<CheckBox>(R.id.cb_rob_paid_check)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Expands or collapses the order-detail block and swaps the checkbox label to
                    // match.
                    requireView().findViewById<ConstraintLayout>(R.id.cl_order_detail).visible()
                    requireView().findViewById<CheckBox>(R.id.cb_rob_paid_check).text =
                        getString(R.string.r_put_away)
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_order_detail).gone()
                    requireView().findViewById<CheckBox>(R.id.cb_rob_paid_check).text =
                        getString(R.string.r_open)
                }
            }
    }

    /**
     * Lottie 状态图
     */
    private fun updateLottieView() {
        // In-progress statuses show the looping seat animation, the two awaiting-payment statuses
        // show a static icon, and every other status shows the success icon.
        when (orderStatus) {
            OrderEnum.ONE.value, OrderEnum.THREE.value, OrderEnum.EIGHT.value,
            OrderEnum.SIX.value, OrderEnum.TEN.value, OrderEnum.THIRTEEN.value,
            OrderEnum.SEVENTEEN.value -> {
                requireView().findViewById<LottieAnimationView?>(R.id.lottie_view)
                    ?.setImageDrawable(lottieDrawable)
            }

            OrderEnum.TWO.value, OrderEnum.NINE.value -> {
                requireView().findViewById<LottieAnimationView?>(R.id.lottie_view)
                    ?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.wait_pay))
            }

            else -> {
                requireView().findViewById<LottieAnimationView?>(R.id.lottie_view)
                    ?.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_ticket_success))
            }
        }
    }

    override fun showKindPolicy(list: MutableList<KindPolicyResponse>) {
        // An empty policy list shows no dialog.
        if (list.isNotEmpty()) {
            DialogHelper.showKindPolicyDialog(mContext, list)
        }
    }

    /**
     * Rebuilds the screen from orderDetail and orderStatus on every accepted response, including
     * each poll. The order is passenger lists, train header, status texts, ticket number, policy
     * block, description, status image and then the status-specific action area.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun updateDetailViews() {
        // Each render attaches a fresh adapter for the original train's passengers. isChange is
        // false, so their rows offer both refund and change.
        val passengers =
            orderDetail?.changesBeforeTrainNumber?.passengerList ?: arrayListOf()
        val passengerAdapter = DetailPassengerAdapter(passengers, false)
        requireView().findViewById<RecyclerView>(R.id.seatRecycleView).run {
            adapter = passengerAdapter
        }
        // The changed-train list shows only when it has at least one entry, and the original train
        // is then labelled as the original ticket.
        if ((orderDetail?.changesAfterTrainNumberList?.size ?: 0) > 0) {
            requireView().findViewById<View>(R.id.vsb_list).visible()
            val passengerChangeAdapter =
                ChangeTicketAdapter(orderDetail?.changesAfterTrainNumberList!!)
            requireView().findViewById<RecyclerView>(R.id.vsb_list).run {
                adapter = passengerChangeAdapter
            }

            requireView().findViewById<TextView>(R.id.tv_status).run {
                visible()
                text("原车票")
            }
        } else {
            requireView().findViewById<View>(R.id.vsb_list).gone()
        }

        // Section 1: Update train header
        val formTime = TimeUtils.string2Date(
            orderDetail?.changesBeforeTrainNumber?.departureTime,
            DateFormats.dateTimeFormat()
        )
        // Departure and arrival are parsed with the date-time pattern and then formatted twice, as
        // a date and as a time. An unparsable string leaves the matching fields with whatever the
        // formatter returns for a null date.
        val toTime =
            TimeUtils.string2Date(orderDetail?.changesBeforeTrainNumber?.arrivalTime, DateFormats.dateTimeFormat())
        val toDate = TimeUtils.date2String(formTime, DateFormats.dateFormat())
        val toDateArr = TimeUtils.date2String(toTime, DateFormats.dateFormat())
        val toTimeTime = TimeUtils.date2String(formTime, DateFormats.timeFormat())
        val toTimeTimeArr = TimeUtils.date2String(toTime, DateFormats.timeFormat())
        requireView().findViewById<TextView>(R.id.tv_formDate).text = toDate
        requireView().findViewById<TextView>(R.id.tv_toDate).text = toDateArr
        requireView().findViewById<TextView>(R.id.tv_toTime).text = toTimeTimeArr
        requireView().findViewById<TextView>(R.id.tv_formTime).text = toTimeTime
        requireView().findViewById<TextView>(R.id.tv_formStation)
            .text(orderDetail?.changesBeforeTrainNumber?.departureStation.lastIndexContains())
        requireView().findViewById<TextView>(R.id.tv_toStation)
            .text(orderDetail?.changesBeforeTrainNumber?.arrivalStation.lastIndexContains())
        requireView().findViewById<TextView>(R.id.tv_usedTime)
            .text(orderDetail?.changesBeforeTrainNumber?.duration)
        requireView().findViewById<TextView?>(R.id.tv_trainNo)
            ?.text(orderDetail?.changesBeforeTrainNumber?.trainNumber)
        // Section 2: Status text
        try {
            // statusContent is shown as HTML. Any exception is swallowed, which leaves the
            // previous status text in place.
            requireView().findViewById<TextView>(R.id.tvStatus)
                .text(Html.fromHtml(orderDetail?.statusContent))
        } catch (e: Exception) { }
        val offlineRefundFlagContent = orderDetail?.offlineRefundFlagContent
        // The offline-refund notice shows only when its text is non-empty.
        if (!TextUtils.isEmpty(offlineRefundFlagContent)) {
            requireView().findViewById<TextView?>(R.id.refund_fail)?.visible()
            requireView().findViewById<TextView?>(R.id.refund_fail)
                ?.text(orderDetail?.offlineRefundFlagContent)
        } else {
            requireView().findViewById<TextView>(R.id.refund_fail).gone()
        }

        // The short ticket number shows only for ticketed statuses. If the number is empty, the
        // group keeps whatever visibility it had before.
        if (orderStatus == OrderEnum.FOUR.value
            || orderStatus == OrderEnum.FIVE.value
            || orderStatus == OrderEnum.SIX.value
            || orderStatus == OrderEnum.TWELVE.value
            || orderStatus == OrderEnum.TWENTY_FIVE.value
        ) {
            if (!TextUtils.isEmpty(orderDetail?.changesBeforeTrainNumber?.shortTicketNumber)) {
                requireView().findViewById<Group>(R.id.group_ticket).visible()
                requireView().findViewById<TextView>(R.id.tv_ticketNum).text(
                    String.format(
                        getString(R.string.shot_num),
                        orderDetail?.changesBeforeTrainNumber?.shortTicketNumber
                    )
                )
            }
        } else {
            requireView().findViewById<Group>(R.id.group_ticket).gone()
        }
        // These statuses show the policy block and query the policies again on every render,
        // including each return to this screen.
        if (orderStatus == OrderEnum.FIVE.value
            || orderStatus == OrderEnum.TWELVE.value
            || orderStatus == OrderEnum.NINETEEN.value
            || orderStatus == OrderEnum.TWENTY_FIVE.value
            || orderStatus == OrderEnum.SEVEN.value
            || orderStatus == OrderEnum.TWENTY_SIX.value
        ) {
            requireView().findViewById<View?>(R.id.vsb_order_detail)?.visible()
            mPresenter?.queryKindPolicy(orderDetail?.orderId)
        } else {
            requireView().findViewById<View?>(R.id.vsb_order_detail)?.gone()
        }
        // Must run every render, so that the countdown is stopped once the order leaves the
        // payment statuses.
        updateDescription()

        updateLottieView()
        // Statuses not listed below leave the action area exactly as the previous render left it.
        when (orderStatus) {
            // Booking or change still in progress: poll again in five seconds, show the refresh
            // button and hide the coupon, payment, help and confirm areas.
            OrderEnum.ONE.value, OrderEnum.EIGHT.value -> {
                sendMessage()
                buttonMode = 0
                requireView().findViewById<Button?>(R.id.btn_right)?.run {
                    setEndDrawableImage(R.drawable.ic_refresh, SizeUtils.dp2px(20.0f), true)
                }
                requireView().findViewById<View>(R.id.vsb_coupons).gone()
                requireView().findViewById<View>(R.id.vsb_to_pay).gone()
                requireView().findViewById<View>(R.id.vsb_common_problem).gone()
                // Creation time and now are both in seconds. Example: created 90 seconds ago gives
                // 90 > 60, so cancel shows. At 40 seconds it stays hidden.
                val createMillis =
                    TimeUtils.string2Millis(orderDetail?.createTime) / 1000
                val nowMillis = System.currentTimeMillis() / 1000

                Log.d(TAG, "updateStatusSeating:   createMillis $createMillis---------$nowMillis----- ${nowMillis - createMillis}")
                if ((nowMillis - createMillis) > 60 * 1) {
                    requireView().findViewById<View>(R.id.vsb_cancel).visible()
                    // EIGHT is a change in progress, so the button cancels the change. Otherwise
                    // it cancels the order.
                    if (orderStatus == OrderEnum.EIGHT.value) {
                        requireView().findViewById<TextView>(R.id.vsb_cancel).text("取消改签")
                    } else {
                        requireView().findViewById<TextView>(R.id.vsb_cancel).text("取消订单")
                    }
                } else {
                    requireView().findViewById<View?>(R.id.vsb_cancel)?.gone()
                }
                requireView().findViewById<View>(R.id.vsb_confirm_btn).gone()
                requireView().findViewById<LinearLayout?>(R.id.ll_tips)?.gone()
            }

            // Awaiting payment for the order (TWO) or for a change (NINE).
            OrderEnum.TWO.value, OrderEnum.NINE.value -> {
                // Stops the presenter's own polling subscription. The handler poll queued at the
                // end of this branch keeps the refresh going.
                mPresenter?.disposePollDisposable()
                buttonMode = 0
                requireView().findViewById<Button?>(R.id.btn_right)?.run {
                    setEndDrawableImage(R.drawable.ic_refresh, SizeUtils.dp2px(20.0f), true)
                }
                if (orderStatus == OrderEnum.TWO.value) {
                    // Runs on the first status-TWO render only.
                    if (couponQueried) {
                        couponQueried = false
                        val pa = orderDetail?.preferentialAmount ?: BigDecimal.ZERO
                        // A discount already applied on the server hides the coupon picker.
                        // Otherwise the picker shows and the best coupon for the order amount is
                        // queried.
                        if (pa.compareTo(BigDecimal.ZERO) > 0) {
                            requireView().findViewById<View>(R.id.vsb_coupons).gone()
                        } else {
                            requireView().findViewById<View>(R.id.vsb_coupons).visible()
                            val amount = orderDetail?.amount
                            mPresenter?.queryCoupon(QueryCouponRequest(originalPrice = amount))
                        }
                    }
                } else {
                    requireView().findViewById<View>(R.id.vsb_coupons).gone()
                }
                requireView().findViewById<View>(R.id.vsb_to_pay).visible()
                requireView().findViewById<View>(R.id.vsb_common_problem).gone()
                requireView().findViewById<View>(R.id.vsb_cancel).visible()
                if (orderStatus == OrderEnum.NINE.value) {
                    requireView().findViewById<TextView>(R.id.vsb_cancel).text("取消改签")
                } else {
                    requireView().findViewById<TextView>(R.id.vsb_cancel).text("取消订单")
                }
                requireView().findViewById<View>(R.id.vsb_confirm_btn).gone()
                // Writes the amounts and starts the countdown before the next poll is queued.
                updateToPayStatus()
                sendMessage()
            }

            // Ticket issued for the order (THREE) or the change (TEN).
            OrderEnum.THREE.value, OrderEnum.TEN.value -> {
                // The flag is set even for TEN, so once it is set no later THREE in the same
                // instance inserts the record.
                if (!ticketSuccessSaved) {
                    ticketSuccessSaved = true
                    if (orderStatus == OrderEnum.THREE.value) {
                        orderDetail?.orderId?.let {
                            try {
                                // This record is what showTicketSuccessDialog later looks up by
                                // order id. A database error is logged and the render carries on.
                                CountryCache.DaoManager.getInstance().ticketSuccessHelper()
                                    .insertOrReplace(TicketSuccess(it, true))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Log.i(TAG, "updateStatusSeating: ${e.message}")
                            }
                        }
                    }
                }
                sendMessage()
                buttonMode = 1
                requireView().findViewById<Button?>(R.id.btn_right)?.run {
                    setEndText(
                        text = getString(R.string.change_des),
                        color = ColorUtils.getColor(R.color.white)
                    )
                }
                requireView().findViewById<View>(R.id.vsb_coupons).gone()
                requireView().findViewById<View>(R.id.vsb_to_pay).gone()
                requireView().findViewById<View>(R.id.vsb_common_problem).gone()
                requireView().findViewById<View>(R.id.vsb_cancel).gone()
                requireView().findViewById<View>(R.id.vsb_confirm_btn).gone()
                requireView().findViewById<LinearLayout?>(R.id.ll_tips)?.gone()
            }

            // Final ticketed statuses. The refresh button becomes the notes link.
            OrderEnum.FOUR.value, OrderEnum.FIVE.value -> {
                buttonMode = 1
                requireView().findViewById<Button?>(R.id.btn_right)?.run {
                    setEndText(
                        text = getString(R.string.change_des),
                        color = ColorUtils.getColor(R.color.white)
                    )
                }
                requireView().findViewById<View>(R.id.vsb_coupons).gone()

                // Sets the help, cancel and confirm areas. The FIVE check below then overrides the
                // confirm button: FIVE gets buy-return and FOUR hides it.
                updateRetryButtons()

                requireView().findViewById<LinearLayout?>(R.id.ll_tips)?.visible()
                // Does nothing unless the status is FIVE.
                showTicketSuccessDialog()
                requireView().findViewById<View?>(R.id.vsb_cancel)?.gone()
                if (orderStatus == OrderEnum.FIVE.value) {
                    requireView().findViewById<View>(R.id.vsb_confirm_btn).visible()
                    requireView().findViewById<Button>(R.id.vsb_confirm_btn).text("购买返程")
                    requireView().findViewById<Button>(R.id.vsb_confirm_btn).contentDescription("购买返程")
                } else {
                    requireView().findViewById<View>(R.id.vsb_confirm_btn).gone()
                }
            }

            // Still polling, with the help area shown and no actions offered.
            OrderEnum.SIX.value, OrderEnum.THIRTEEN.value -> {
                sendMessage()
                buttonMode = 1
                requireView().findViewById<View>(R.id.vsb_coupons).gone()
                requireView().findViewById<Button?>(R.id.btn_right)?.run {
                    setEndText(
                        text = getString(R.string.change_des),
                        color = ColorUtils.getColor(R.color.white)
                    )
                }
                requireView().findViewById<View>(R.id.vsb_coupons).gone()
                requireView().findViewById<View>(R.id.vsb_to_pay).gone()
                requireView().findViewById<View>(R.id.vsb_common_problem).visible()
                requireView().findViewById<View>(R.id.vsb_cancel).gone()
                requireView().findViewById<View>(R.id.vsb_confirm_btn).gone()
                requireView().findViewById<LinearLayout?>(R.id.ll_tips)?.gone()
            }

            // Offers rebooking through the confirm button. The presenter gets the label text when
            // it is tapped.
            OrderEnum.SEVEN.value -> {
                buttonMode = 1
                requireView().findViewById<Button?>(R.id.btn_right)?.run {
                    setEndText(
                        text = getString(R.string.change_des),
                        color = ColorUtils.getColor(R.color.white)
                    )
                }
                requireView().findViewById<View>(R.id.vsb_coupons).gone()
                requireView().findViewById<View>(R.id.vsb_to_pay).gone()
                requireView().findViewById<View>(R.id.vsb_common_problem).visible()
                requireView().findViewById<View>(R.id.vsb_cancel).gone()
                requireView().findViewById<View>(R.id.vsb_confirm_btn).visible()
                requireView().findViewById<Button>(R.id.vsb_confirm_btn).text("重新预订")
                requireView().findViewById<Button>(R.id.vsb_confirm_btn).contentDescription("重新预订")
                requireView().findViewById<LinearLayout?>(R.id.ll_tips)?.gone()
            }

            // NINETEEN and TWENTY_FIVE hide the confirm button and TWELVE offers buy-return. The
            // tips area shows for TWELVE and TWENTY_FIVE only.
            OrderEnum.TWELVE.value, OrderEnum.NINETEEN.value, OrderEnum.TWENTY_FIVE.value -> {
                buttonMode = 1
                requireView().findViewById<Button?>(R.id.btn_right)?.run {
                    setEndText(
                        text = getString(R.string.change_des),
                        color = ColorUtils.getColor(R.color.white)
                    )
                }
                requireView().findViewById<View>(R.id.vsb_coupons).gone()
                requireView().findViewById<View>(R.id.vsb_to_pay).gone()
                requireView().findViewById<View>(R.id.vsb_common_problem).visible()
                requireView().findViewById<View?>(R.id.vsb_cancel)?.gone()
                if (orderStatus == OrderEnum.TWENTY_FIVE.value || orderStatus == OrderEnum.NINETEEN.value) {
                    requireView().findViewById<View>(R.id.vsb_confirm_btn).gone()
                } else {
                    requireView().findViewById<View>(R.id.vsb_confirm_btn).visible()
                    requireView().findViewById<Button>(R.id.vsb_confirm_btn).text("购买返程")
                    requireView().findViewById<Button>(R.id.vsb_confirm_btn).contentDescription("购买返程")
                }
                if (orderStatus != OrderEnum.NINETEEN.value) {
                    requireView().findViewById<LinearLayout?>(R.id.ll_tips)?.visible()
                }
            }

            // Still polling with every action hidden.
            OrderEnum.SEVENTEEN.value -> {
                buttonMode = 1
                requireView().findViewById<Button?>(R.id.btn_right)?.run {
                    setEndText(
                        text = getString(R.string.change_des),
                        color = ColorUtils.getColor(R.color.white)
                    )
                }
                requireView().findViewById<View>(R.id.vsb_coupons).gone()
                requireView().findViewById<View>(R.id.vsb_to_pay).gone()
                requireView().findViewById<View>(R.id.vsb_common_problem).gone()
                requireView().findViewById<View>(R.id.vsb_cancel).gone()
                requireView().findViewById<View>(R.id.vsb_confirm_btn).gone()
                sendMessage()
                requireView().findViewById<LinearLayout?>(R.id.ll_tips)?.gone()
            }

            // Offers buy-return. The payment and help areas keep their previous visibility.
            OrderEnum.TWENTY_SIX.value -> {
                buttonMode = 1
                requireView().findViewById<View>(R.id.vsb_coupons).gone()
                requireView().findViewById<Button?>(R.id.btn_right)?.run {
                    setEndText(
                        text = getString(R.string.change_des),
                        color = ColorUtils.getColor(R.color.white)
                    )
                }
                requireView().findViewById<LinearLayout?>(R.id.ll_tips)?.gone()
                requireView().findViewById<View?>(R.id.vsb_cancel)?.gone()
                requireView().findViewById<View>(R.id.vsb_confirm_btn).visible()
                requireView().findViewById<Button>(R.id.vsb_confirm_btn).text("购买返程")
                requireView().findViewById<Button>(R.id.vsb_confirm_btn).contentDescription("购买返程")
            }
        }
    }

    /**
     * data.orderId only gates the call. The query itself uses the current orderDetail's id and
     * clears queued polls first so they don't stack.
     */
    override fun refreshOrderStatus(data: SeatResponse) {
        data.orderId?.let {
            handler.removeCallbacksAndMessages(null)
            mPresenter?.queryTicketOrderDetail(orderDetail?.orderId!!, true)
        }
    }

    /**
     * Dagger builds the component with this fragment as the view and injects mPresenter. The base
     * class must call this before any presenter use.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerTicketOrderDetailComponent.builder().appComponent(appComponent)
            .ticketOrderDetailModule(TicketOrderDetailModule(this)).build().inject(this)
    }

    override fun showLoading(show: Boolean) {
        // The qualified super call picks BaseFragment's implementation among the supertypes.
        super<BaseFragment>.showLoading(show)
    }

    /**
     * Reply to queryCoupon. The first coupon flagged as the max discount becomes selectedCoupon,
     * its discount is shown, and the total is recomputed from the total currently on screen. A
     * null response changes nothing.
     */
    override fun showCouponResult(response: QueryCouponResponse?) {
        val amount = orderDetail?.amount ?: BigDecimal.ZERO
        val otherAmount = orderDetail?.otherAmount ?: BigDecimal.ZERO
        if (response != null) {
            response.canUse?.let { canUseList ->
                for (canuse in canUseList) {
                    if (canuse.maxDiscountFlag) {
                        selectedCoupon = canuse
                        requireView().findViewById<TextView?>(R.id.tv_check_coupons)?.text =
                            "-¥ ${selectedCoupon.actualDiscountAmount?.formatDecimalPlain()}"
                        requireView().findViewById<TextView?>(R.id.tv_check_coupons)?.setTextColor(
                            ArmsUtils.getColor(_mActivity, R.color.coupon_text)
                        )
                        // Relies on the total label holding a plain number. updateToPayStatus
                        // writes one in the same status-TWO render.
                        val originalPrice = requireView().findViewById<TextView>(R.id.tv_total_price).text.toString()
                        val decimalOriginalPrice = BigDecimal(originalPrice)
                        val amt = (decimalOriginalPrice.subtract(canuse.actualDiscountAmount ?: BigDecimal.ZERO))
                        val amtCompare = canuse.actualDiscountAmount ?: BigDecimal.ZERO
                        // If the discount exceeds amount plus other fees, a fixed minimum string
                        // is shown. Example: shown total 120, discount 20, amount 100 and other 20
                        // gives 20 ≤ 120, so 100 is shown.
                        if (amtCompare.compareTo(amount.add(otherAmount)) > 0) {
                            requireView().findViewById<TextView>(R.id.tv_total_price)
                                .text(getString(R.string.zero_one))
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_total_price)
                                .text(amt.formatDecimalPlain())
                        }
                        // Stops at the first flagged coupon, which skips the no-coupon text below.
                        return
                    }
                }
            }
            // A null or unflagged coupon list shows the no-coupon text in the unused colour.
            requireView().findViewById<TextView?>(R.id.tv_check_coupons)?.setTextColor(
                ColorUtils.getColor(R.color.coupon_un_text)
            )
            requireView().findViewById<TextView?>(R.id.tv_check_coupons)?.text(getString(R.string.no_coupon))
        }
    }

    override fun onPassengerChecked(
        checkState: Boolean,
        item: Passenger,
        passengers: ArrayList<Passenger>
    ) {
        mPresenter?.handlePassengerChange(checkState, item, passengers)
    }

    /**
     * Reply to a refund request. The type-"3" item is shown as the dialog's headline name and
     * amount, and the other items are listed. Confirming sends the refund order stored earlier by
     * submitRefund.
     */
    override fun showRefundDesc(date: TicketRefundListResponse) {
        date.ticketRes?.let { ticketRes ->
            ticketRes.itemRes?.let { itemRes ->
                val itemRe = itemRes.filter { it.type == "3" }.firstOrNull()
                popupView = CustomDialog.showRefundTicketDialog(
                    mContext,
                    itemRes.filter { it.type != "3" }.toMutableList() as ArrayList<ItemRe>,
                    itemRe?.name,
                    itemRe?.amount,
                    onTitleClickListener = {
                        start(
                            WebProcotolFragment.newInstance(
                                getString(R.string.the_ticket_info),
                                "https://static.example/agreement/service/agreement.html?activeInde=2"
                            ), ISupportFragment.SINGLETOP
                        )
                    }, onSureClickListener = {
                        mPresenter?.refundTicketOrder(getRefundOrder())
                    })
                // Shown only when the dialog is not already visible.
                popupView?.run {
                    if (isShow.not()) {
                        this.show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the looping animation and drops its composition, then clears queued polls so no
        // query runs after destruction.
        lottieDrawable.cancelAnimation()
        lottieDrawable.clearComposition()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // 120 is the coupon picker's request code. The result bundle must hold a coupon under the
        // key read below, or the assertion throws.
        if (requestCode == 120 && resultCode == ISupportFragment.RESULT_OK) {
            selectedCoupon = data?.getParcelable("ADDRESS_SELECT")!!
            // A positive discount shows its amount. Anything else shows the no-coupon text. The
            // total is not recomputed here; the next render's updateToPayStatus uses the new
            // selectedCoupon.
            if (selectedCoupon.actualDiscountAmount != null && selectedCoupon.actualDiscountAmount!! > BigDecimal.ZERO) {
                requireView().findViewById<TextView?>(R.id.tv_check_coupons)
                    ?.text("-¥ ${selectedCoupon.actualDiscountAmount?.formatDecimalPlain()}")
                requireView().findViewById<TextView?>(R.id.tv_check_coupons)?.setTextColor(
                    ArmsUtils.getColor(_mActivity, R.color.coupon_text)
                )
                return
            }
            requireView().findViewById<TextView?>(R.id.tv_check_coupons)?.setTextColor(
                ArmsUtils.getColor(_mActivity, R.color.coupon_un_text)
            )
            requireView().findViewById<TextView?>(R.id.tv_check_coupons)?.text("暂无可用优惠券")
        }
    }

    /**
     * A SINGLETOP relaunch replaces the seat response and queries the new order with loading
     * shown.
     */
    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        seatResponse = args?.getParcelable("seat_response")!!
        seatResponse.orderId?.let { mPresenter?.queryTicketOrderDetail(it, true) }
    }

    /**
     * Closes the change-price and success dialogs when the screen is covered. The shared popupView
     * is left alone.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        if (priceDialog?.isShow == true) priceDialog?.dismiss()
        if (successDialog?.isShow == true) successDialog?.dismiss()
    }

    /**
     * Each return to this screen clears queued polls and re-queries with loading, because the
     * order may have changed while another screen was on top.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        seatResponse.orderId?.let {
            handler.removeCallbacksAndMessages(null)
            mPresenter?.queryTicketOrderDetail(it, true)
        }
        // Uses the previous render's orderDetail, since the query above answers later. It hides
        // the coupon row once a server discount exists.
        if (requireView().findViewById<View>(R.id.vsb_coupons).isVisibility()) {
            val pa = orderDetail?.preferentialAmount ?: BigDecimal.ZERO
            if (pa > BigDecimal.ZERO) {
                requireView().findViewById<View>(R.id.vsb_coupons).gone()
            }
        }
        // Re-shows the success dialog for status FIVE if it was dismissed when the screen was
        // covered.
        showTicketSuccessDialog()
    }

    override fun onSeatChanged(data: SeatResponse) {
        // Re-queries with the id the seat action returned, without clearing queued polls.
        data.orderId?.let {
            mPresenter?.queryTicketOrderDetail(it, true)
        }
    }

    override fun onRequestComplete() {}

    /**
     * Maps [step][status] of an order to its status value.
     */
    private val statusMatrix: Array<IntArray> = arrayOf(
        intArrayOf(0, 0, 0, 0, 0, 0, 0, 0),
        intArrayOf(0, 1, 2, 3, 4, 5, 6, 7),
        intArrayOf(0, 8, 9, 10, 11, 12, 13, 14),
        intArrayOf(0, 15, 16, 17, 18, 19, 20, 21),
        intArrayOf(0, 22, 23, 24, 25, 26, 27, 28),
    )

    /**
     * Shows the step message and stops the countdown unless the order is waiting for payment.
     */
    private fun updateDescription() {
        // For every status except the two payment statuses, the server's step message replaces the
        // countdown text. The countdown is disposed so its ticks cannot overwrite that message.
        if (orderStatus != OrderEnum.TWO.value
            && orderStatus != OrderEnum.NINE.value
        ) {
            requireView().findViewById<TextView>(R.id.tv_desc).text =
                orderDetail?.stepStatusMessage
            mPresenter?.disposeCountdownDisposable()
        }
    }

    /**
     * Each missing id is sent as an empty string. It is used both to confirm a change and to query
     * its refund list.
     */
    private fun buildConfirmChangeRequest(): ConfirmChangeRequest =
        ConfirmChangeRequest(
            changeTicketId = orderDetail?.channelChangesApplyId ?: "",
            orderId = orderDetail?.orderId ?: "",
            vendorOrderId = orderDetail?.channelOrderId ?: ""
        )

    /**
     * Reports the server discount when it is positive, else the picked coupon's discount.
     * payAccount is totalFee plus the number parsed from the total label. Example: with totalFee 0
     * and the label at 85.5, the amount is 85.5. The label must hold a plain number when this
     * runs.
     */
    private fun buildPayBean(totalFee: BigDecimal): PayBean {
        val pa = orderDetail?.preferentialAmount ?: BigDecimal.ZERO
        val preferentialAmount = if (pa > BigDecimal.ZERO) {
            orderDetail?.preferentialAmount ?: BigDecimal.ZERO
        } else {
            selectedCoupon.actualDiscountAmount ?: BigDecimal.ZERO
        }
        // Order type 2 is fixed for this screen. The coupon ids come from selectedCoupon and
        // default to empty strings.
        return PayBean(
            orderType = 2L,
            orderId = orderDetail?.orderId ?: "",
            payCountdown = orderDetail?.payDeadlineMillis ?: 0L,
            payAccount = totalFee.add(BigDecimal(requireView().findViewById<TextView>(R.id.tv_total_price).text.toString())),
            ticketPayRequest = TicketPayRequest(
                couponId = selectedCoupon.couponId ?: "",
                memberCouponId = selectedCoupon.id ?: "",
                channelChangesApplyId = orderDetail?.channelChangesApplyId ?: ""
            ),
            couponAmount = preferentialAmount,
        )
    }

    /**
     * Opens the payment page; [totalFee] is added to the shown total price.
     */
    private fun startPayDetails(totalFee: BigDecimal) {
        // Both callers pass zero, so the payment page gets exactly the displayed total.
        start(PayDetailsFragment.newInstance(buildPayBean(totalFee)))
    }

    /**
     * Shows the common-problem area and the confirm button for ticketed orders.
     */
    @SuppressLint("SetTextI18n")
    private fun updateRetryButtons() {
        // Shows the help area and confirm button and hides payment and cancel. It compares
        // orderStatus with the raw values 4 and 5; other values leave the button label unchanged.
        requireView().findViewById<View>(R.id.vsb_to_pay).gone()
        requireView().findViewById<View>(R.id.vsb_common_problem).visible()
        requireView().findViewById<View>(R.id.vsb_cancel).gone()
        requireView().findViewById<View>(R.id.vsb_confirm_btn).visible()
        when (orderStatus) {
            4 -> {
                requireView().findViewById<Button>(R.id.vsb_confirm_btn).text(getString(R.string.retry_book))
                requireView().findViewById<Button>(R.id.vsb_confirm_btn).contentDescription(getString(R.string.retry_book))
            }

            5 -> {
                requireView().findViewById<Button>(R.id.vsb_confirm_btn).text(getString(R.string.buy_return))
                requireView().findViewById<Button>(R.id.vsb_confirm_btn).contentDescription("购买返程")
            }
        }
    }

    /**
     * Starts the pay countdown and updates the pay button and the amount to pay.
     */
    private fun updateToPayStatus() {
        // Deadline milliseconds are turned into whole seconds. Example: 900000 gives 900. The
        // countdown restarts on every render, including each poll, as long as the value is
        // positive.
        val countdown = (orderDetail?.payDeadlineMillis ?: 0L) / 1000
        Log.d(TAG, "initToPay:${orderDetail?.payDeadlineMillis} ")
        if (countdown > 0) {
            mPresenter?.startCountdown(countdown)
        }
        // Change payment. The cases are decided from income (what the user pays) and expenditure
        // (what is refunded).
        if (orderStatus == OrderEnum.NINE.value) {
            requireView().findViewById<TextView>(R.id.tv_changeStatus).visible()
            requireView().findViewById<Button>(R.id.btn_buy).text(getString(R.string.change_sure))
            requireView().findViewById<Button?>(R.id.btn_buy)?.contentDescription(getString(R.string.change_sure))
            val incomeAmount = orderDetail?.changesIncomeAmount ?: BigDecimal.ZERO
            val expenditureAmount = orderDetail?.changesExpenditureAmount ?: BigDecimal.ZERO
            // Example: expenditure 30 and income 0 queries the refund list, and
            // showChangeDescSuccess fills in the total later.
            if (expenditureAmount > BigDecimal.ZERO && incomeAmount <= BigDecimal.ZERO) {
                val confirmRq = buildConfirmChangeRequest()
                mPresenter?.queryRefundList(confirmRq)
            } else if (incomeAmount > expenditureAmount) {
                requireView().findViewById<TextView>(R.id.tv_changeStatus).text(getString(R.string.need))
                requireView().findViewById<TextView>(R.id.tv_total_price).text(incomeAmount.formatDecimalPlain())
            } else if (incomeAmount <= BigDecimal.ZERO && expenditureAmount > BigDecimal.ZERO) {
                requireView().findViewById<TextView>(R.id.tv_changeStatus).text(getString(R.string.return_amount))
                requireView().findViewById<TextView>(R.id.tv_total_price).text(expenditureAmount.formatDecimalPlain())
            } else {
                requireView().findViewById<TextView>(R.id.tv_changeStatus).text(getString(R.string.return_amount))
                requireView().findViewById<TextView>(R.id.tv_total_price).text(getString(R.string.zero))
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_changeStatus).gone()
            requireView().findViewById<Button>(R.id.btn_buy).text(getString(R.string.to_pay))
            requireView().findViewById<Button?>(R.id.btn_buy)?.contentDescription(getString(R.string.to_pay))
            val amount = orderDetail?.amount ?: BigDecimal.ZERO
            val otherAmount = orderDetail?.otherAmount ?: BigDecimal.ZERO
            val discount = selectedCoupon.actualDiscountAmount ?: BigDecimal.ZERO
            val preferential = orderDetail?.preferentialAmount ?: BigDecimal.ZERO
            if (preferential > BigDecimal.ZERO) {
                // Example: amount 100, other 10 and preferential 15 gives 95, and the coupon is
                // ignored.
                val price = (amount.add(otherAmount)).subtract(preferential)
                requireView().findViewById<TextView>(R.id.tv_total_price).text(price.formatDecimalPlain())
            } else if (amount.add(otherAmount) > discount) {
                val price = amount.add(otherAmount).subtract(discount)
                requireView().findViewById<TextView>(R.id.tv_total_price).text(price.formatDecimalPlain())
            } else {
                requireView().findViewById<TextView>(R.id.tv_total_price).text(getString(R.string.zero_one))
            }
        }
    }

    /**
     * Shows the ticket-success activity dialog for ticketed orders marked to show it.
     */
    private fun showTicketSuccessDialog() {
        // Only status FIVE qualifies. The record comes from the THREE branch of updateDetailViews,
        // looked up by the seat response's order id, and a database error counts as no record.
        if (orderStatus != OrderEnum.FIVE.value) return
        val saved = try {
            CountryCache.DaoManager.getInstance().ticketSuccessHelper()
                .queryBuilder()
                .where(TicketSuccessDao.Properties.OrderId.eq(seatResponse.orderId.orEmpty()))
                .unique()
        } catch (_: Exception) { null }
        if (saved?.show == true) {
            // The first qualifying call requests ads, and showAdBanner builds the dialog. Until
            // that reply arrives, every call requests them again; later calls only re-show the
            // dialog.
            if (successDialog == null) {
                mPresenter?.loadAdvertisements("2", seatResponse.orderId.orEmpty())
            } else if (successDialog!!.isShow.not()) {
                successDialog!!.show()
            }
        }
    }

    /**
     * Reusable cancel-confirm dialog.
     */
    private fun showCancelDialog(s: String) {
        // Needs a known order id. The confirm action sends the same label text that titled the
        // dialog.
        orderDetail?.orderId?.let { orderId ->
            popupView = CustomDialog.showDeleteCenterDialog(
                mContext,
                s, "", "再想想", getString(R.string.confirm)
            ) {
                mPresenter?.cancelTicketOrder(orderId, s)
            }
        }
    }

    private fun buildLottieDrawable(): LottieDrawable {
        // Loads the animation from assets synchronously on the calling thread. A failed load gives
        // a null composition, and the drawable then has no composition.
        val composition = LottieCompositionFactory.fromAssetSync(_mActivity, "seating.json").value
        return LottieDrawable().apply {
            setImagesAssetsFolder("seat/")
            // -1 makes the animation repeat without end, and playback starts as soon as it is
            // built.
            setRepeatCount(-1)
            composition?.let { setComposition(it) }
            playAnimation()
        }
    }

    private fun sendMessage() {
        // Queues a quiet poll five seconds out. Each render of a polling status adds one, and the
        // refresh paths clear the queue before querying so polls don't stack.
        val msg = Message.obtain()
        msg.what = 1
        msg.obj = false
        handler.sendMessageDelayed(msg, 5 * 1000)
    }

    override fun showAdBanner(adResponses: ArrayList<AdResponse>) {
        // Builds the success dialog from the first promotion ad. Inside the click lambda, this is
        // the tapped item: the presenter is notified with its id, and its page opens if jumpUrl is
        // non-blank.
        val ticketAd = BannerUtil.pickFirstPromotionAd(adResponses)
        successDialog = TicketSuccessActivityDialog(
            this,
            ticketAd,
            "购票成功页",
            orderDetail?.orderId.orEmpty(),
            onBannerItemClickListener = {
                mPresenter?.refreshAfterSeatAction(this.id?.toInt() ?: 0)
                if (!TextUtils.isEmpty(this.jumpUrl?.trim())) {
                    start(
                        CommodityWebViewFragment.newInstance(this.jumpUrl.toString())
                    )
                }
            }
        ).apply {
            // Registers the dialog with XPopup so it can be shown later without being rebuilt.
            XPopup.Builder(this@TicketOrderDetailFragment.getContext()).asCustom(this)
        }
        // Shown only while this screen is visible. Otherwise onSupportVisible shows it through
        // showTicketSuccessDialog.
        if (successDialog?.isShow != true && isSupportVisible) {
            successDialog?.show()
        }
    }

    override fun postRefreshMessage(msg: String) {
        // The msg text is not used. This posts an immediate refresh that shows loading.
        val m = Message.obtain()
        m.what = 1
        m.obj = true
        handler.sendMessage(m)
    }

    override fun showRefundTicketFail(responseBaseModel: BaseResponse<SeatResponse>) {
        // The continue action sends the same stored refund order again. A login error opens the
        // login screen with the account filled in.
        showResultErrorDialog(
            _mActivity, "继续退票", responseBaseModel,
            {
                mPresenter?.refundTicketOrder(getRefundOrder())
            },
            login12306ErrorCallBack = {
                start(
                    Login12306Fragment.newInstance(
                        username = orderDetail?.chinaRailwayAccount
                    ), ISupportFragment.SINGLETOP
                )
            }
        )
    }

    /**
     * Read by the refund dialog's confirm action and the retry. Written by submitRefund directly
     * and by outside callers through the setter.
     */
    fun getRefundOrder(): RefundTicketOrder? = refundOrder
    fun setRefundOrder(r: RefundTicketOrder?) { refundOrder = r }

    /**
     * Binds one passenger row. isChange is true for passengers under a changed train
     * (ChangeTicketAdapter) and false for the original train. The list is both the adapter's data
     * and what the change tap passes to the presenter.
     */
    inner class DetailPassengerAdapter(
        private val passengers: ArrayList<Passenger>,
        private var isChange: Boolean = false,
        position: Int = 0
    ) : BaseQuickAdapter<Passenger, BaseViewHolder>(R.layout.item_order_detail_passenger, passengers) {
        override fun convert(holder: BaseViewHolder, item: Passenger) {
            val tvPassName = holder.getView<TextView>(R.id.tv_passengerName)
            val idType = holder.getView<TextView>(R.id.tv_cardType)
            val price = holder.getView<TextView>(R.id.tv_seatPrice)
            val trainNo = holder.getView<TextView>(R.id.tvTrainNo)
            val orderType = holder.getView<TextView>(R.id.tv_orderType)
            val tvConfirm = holder.getView<TextView>(R.id.tv_confirm)
            val tvChange = holder.getView<TextView>(R.id.tv_change)
            val tvRefundDetail = holder.getView<TextView>(R.id.tv_refund_detail)
            // Hides the divider under the last row.
            if (holder.adapterPosition == passengers.size - 1) {
                holder.getView<View>(R.id.line).gone()
            } else {
                holder.getView<View>(R.id.line).visible()
            }
            val tvPassengerTicketType = holder.getView<TextView>(R.id.tv_passenger_ticket_type)
            tvPassName.text = item.name
            // Adults hide the ticket-type tag, and students and children show their label. Other
            // types leave the recycled view as it was.
            if (item.ticketType == PassengerType.ADULTS.type) {
                tvPassengerTicketType.gone()
            } else if (item.ticketType == PassengerType.STUDENT.type) {
                tvPassengerTicketType.visible()
                tvPassengerTicketType.text = PassengerType.STUDENT.key
            } else if (item.ticketType == PassengerType.CHIDE.type) {
                tvPassengerTicketType.visible()
                tvPassengerTicketType.text = PassengerType.CHIDE.key
            }
            // The refund-detail link shows only for passengers with a refund application.
            if (TextUtils.isEmpty(item.refundApplyId)) {
                tvRefundDetail.gone()
            } else {
                tvRefundDetail.visible()
            }
            // ID-card numbers and other document numbers are masked with different maskString
            // arguments. For other documents the first argument is the length minus 4.
            val docMasked = if (item.documentType == PassportTypeEnum.ID_CARD.value) {
                item.documentNumber?.let { maskString(it, 6, 4, '*') }
            } else {
                item.documentNumber?.let {
                    maskString(it, it.strNotEmpty().length - 4, 0, '*')
                }
            }
            idType.text = "${item.documentType.getCertificateName()} $docMasked"
            if (!TextUtils.isEmpty(item.carriageNo)) {
                // Carriage and seat show only when a carriage number exists.
                trainNo.text = "${item.carriageNo} ${item.seatNumber}"
            } else {
                trainNo.gone()
            }
            price.text =
                (item.seatType.getSeatTypeKey() + " ¥" + item.ticketPrice.formatDecimalPlain())
            try {
                // statusContent is rendered as HTML, and errors are printed and ignored.
                orderType.text(Html.fromHtml(item.statusContent))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Refund and change buttons apply only to ticketed order statuses. Other statuses keep
            // the layout's own button state.
            if (orderStatus == OrderEnum.FOUR.value
                || orderStatus == OrderEnum.FIVE.value
                || orderStatus == OrderEnum.TWENTY_FIVE.value
                || orderStatus == OrderEnum.TWELVE.value
                || orderStatus == OrderEnum.TWENTY_SIX.value
            ) {
                // A ticket-success passenger gets refund, plus change on original-train rows. An
                // ended passenger gets change on original rows only. Any other passenger gets
                // neither.
                if (item.status == PassengerStatusEnum.TICKET_SUCCESS.value) {
                    tvConfirm.background = ArmsUtils.getDrawablebyResource(context, R.drawable.shape_ticket_detail_btn_seleced)
                    tvConfirm.setTextColor(ArmsUtils.getColor(context, R.color.color_text_press))
                    tvConfirm.text(getString(R.string.refund_t))
                    if (!isChange) {
                        tvChange.background = ArmsUtils.getDrawablebyResource(context, R.drawable.shape_ticket_detail_btn_un_seleced)
                        tvChange.setTextColor(ArmsUtils.getColor(context, R.color.color_text_un_press))
                        tvChange.text(getString(R.string.change))
                    }
                    tvConfirm.visible()
                    tvChange.visibleOrGone(isChange.not())
                } else if (item.status == PassengerStatusEnum.END.value) {
                    if (!isChange) {
                        tvChange.background = ArmsUtils.getDrawablebyResource(context, R.drawable.shape_ticket_detail_btn_un_seleced)
                        tvChange.setTextColor(ArmsUtils.getColor(context, R.color.color_text_un_press))
                        tvChange.text(getString(R.string.change))
                    }
                    tvConfirm.gone()
                    tvChange.visibleOrGone(isChange.not())
                } else {
                    tvConfirm.gone()
                    tvChange.gone()
                }
            }
            // The change tap passes isChange as the check state. The refund button and the
            // refund-detail link both go through submitRefund.
            tvChange.setSafeOnClick {
                mPresenter?.handlePassengerChange(isChange, item, passengers)
            }
            tvConfirm.setSafeOnClick {
                submitRefund(item)
            }
            tvRefundDetail.setSafeOnClick {
                submitRefund(item)
            }
        }

        /**
         * Only ticket-success passengers can start a refund. The type is CHANGE for changed-train
         * rows and BUY otherwise, with one ticket id per request. Storing the order in refundOrder
         * lets the later confirm dialog and the retry send it again.
         */
        private fun submitRefund(item: Passenger) {
            if (item.status == PassengerStatusEnum.TICKET_SUCCESS.value) {
                val refType = if (isChange) RefundTicketType.CHANGE.value else RefundTicketType.BUY.value
                refundOrder = RefundTicketOrder(
                    orderId = orderDetail?.orderId.orEmpty(),
                    returnTicketType = refType,
                    shortTicketNo = orderDetail?.changesBeforeTrainNumber?.shortTicketNumber.orEmpty(),
                    changeTicketId = item.channelChangesApplyId.orEmpty(),
                    vendorOrderId = orderDetail?.channelOrderId.orEmpty(),
                    ticketIds = arrayListOf(item.orderDetailId.orEmpty()),
                    ignoreMaintenanceTime = false
                )
                mPresenter?.refundSeat(getRefundOrder())
            }
        }
    }

    /**
     * Builds one card per changed train, with its own header, ticket number and a nested passenger
     * list whose rows are marked as change passengers.
     */
    inner class ChangeTicketAdapter(it: ArrayList<ChangesAfterTrainNumber>) :
        BaseQuickAdapter<ChangesAfterTrainNumber, BaseViewHolder>(
            R.layout.item_change_ticket,
            it
        ) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: ChangesAfterTrainNumber) {
            val tvFormDate = holder.getView<TextView>(R.id.tv_formDate_change)
            val tvStatus = holder.getView<TextView>(R.id.tv_status_change)
            val tvFormTime = holder.getView<TextView>(R.id.tv_formTime_change)
            val tvFormStation = holder.getView<TextView>(R.id.tv_formStation_change)
            val tvUsedTime = holder.getView<TextView>(R.id.tv_usedTime_change)
            val tvToDate = holder.getView<TextView>(R.id.tv_toDate_change)
            val tvToTime = holder.getView<TextView>(R.id.tv_toTime_change)
            val tvTrainNo = holder.getView<TextView>(R.id.tv_trainNo_change)
            val tvTicketNum = holder.getView<TextView>(R.id.tv_ticketNum_change)
            val tvToStation = holder.getView<TextView>(R.id.tv_toStation_change)
            val ivTrainTime = holder.getView<ImageView>(R.id.iv_trainTime_change)
            val recyclerView = holder.getView<RecyclerView>(R.id.seatRecycleView_change)
            val view = holder.getView<Group>(R.id.group_ticket_change_change)
            tvStatus.visible()
            tvStatus.text(getString(R.string.change_ticket_))
            // Same ticket-number rule as the main header. An empty number leaves the group's
            // visibility unchanged.
            if (orderStatus == OrderEnum.FOUR.value || orderStatus == OrderEnum.FIVE.value
                || orderStatus == OrderEnum.SIX.value || orderStatus == OrderEnum.TWELVE.value
                || orderStatus == OrderEnum.TWENTY_FIVE.value
            ) {
                if (!TextUtils.isEmpty(item.shortTicketNumber)) {
                    view.visible()
                    tvTicketNum.text(
                        String.format(
                            getString(R.string.shot_num),
                            item.shortTicketNumber
                        )
                    )
                }
            } else {
                view.gone()
            }
            val formTime = TimeUtils.string2Date(item.departureTime, DateFormats.dateTimeFormat())
            val toTime = TimeUtils.string2Date(item.arrivalTime, DateFormats.dateTimeFormat())
            val toDate = TimeUtils.date2String(formTime, DateFormats.dateFormat())
            val toDateArr = TimeUtils.date2String(toTime, DateFormats.dateFormat())
            val toTimeTime = TimeUtils.date2String(formTime, DateFormats.timeFormat())
            val toTimeTimeArr = TimeUtils.date2String(toTime, DateFormats.timeFormat())
            tvFormDate.text(toDate)
            tvToDate.text(toDateArr)
            tvToTime.text(toTimeTimeArr)
            tvFormTime.text(toTimeTime)
            tvFormStation.text(item.departureStation.lastIndexContains())
            tvToStation.text(item.arrivalStation.lastIndexContains())
            tvUsedTime.text(item.duration)
            tvTrainNo.text(item.trainNumber)
            // Needs both a train number and a departure time. Trains that have already left show a
            // message instead of the timetable.
            ivTrainTime.setOnClickListener {
                if (null != item.trainNumber && !TextUtils.isEmpty(item.departureTime)
                ) {
                    if (TimeUtils.string2Millis(item.departureTime) > System.currentTimeMillis()) {
                        start(
                            TicketTimeTableFragment.newInstance(
                                item.trainNumber!!, item.departureTime!!
                            )
                        )
                    } else {
                        showMessage("已过发车时间，无法查询")
                    }
                }
            }
            // The nested list gets a new layout manager on each bind, and its adapter is set only
            // when the passenger list is non-null.
            ArmsUtils.configRecyclerView(recyclerView, MyLinearLayoutManager(context, false))
            item.passengerList?.let { passenger ->
                recyclerView.adapter = DetailPassengerAdapter(passenger, true, holder.adapterPosition)
            }
        }
    }

    /**
     * Binds fee rows. Rows of type 5 get an icon and a debounced click that runs clickAction.
     */
    inner class OrderListAdapter(feeList: MutableList<Fee>) :
        BaseQuickAdapter<Fee, BaseViewHolder>(R.layout.item_order_fee, feeList) {

        var clickAction: (() -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: Fee) {
            val feeName: TextView = holder.getView(R.id.order_total_fee)
            feeName.text = item.name.toString()
            holder.setText(R.id.tv_fee_price, item.amount.toString())
            if (item.type != null && item.type == 5) {
                feeName.run {
                    val data: Drawable = ResourceUtils.getDrawable(R.drawable.ic_add_passenger_name)
                    data.setBounds(
                        0,
                        0,
                        data.minimumWidth,
                        data.minimumHeight
                    )
                    feeName.setCompoundDrawables(null, null, data, null)
                    // The subscription is added to the fragment's disposables, one per bind of a
                    // type-5 row.
                    this@TicketOrderDetailFragment.addDisposable(
                        this.clicksDebounce().subscribe { clickAction?.invoke() })
                }
            } else {
                // Non-type-5 rows clear the icon and click listener, so a recycled row loses the
                // type-5 icon and listener.
                feeName.setCompoundDrawables(null, null, null, null)
                feeName.setOnClickListener(null)
            }
        }
    }
}
