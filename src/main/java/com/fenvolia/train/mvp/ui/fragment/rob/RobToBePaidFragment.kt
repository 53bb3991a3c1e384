/*
 * Shows a ticket-grabbing task that is waiting for payment, with its route, passengers, countdown
 * and price breakdown. `newInstance` stores the task id in the arguments, and `initData` reads it
 * back before asking the presenter for the task detail. The presenter then calls `showTaskDetail`,
 * which caches the response in `detailResponse` and starts the payment countdown. Click and
 * checkbox handlers are wired before any data arrives and read `detailResponse` only when fired,
 * so they use whatever detail has been loaded by then. When `updateCountDown` reaches zero, or
 * `openTicketDetail` is called, this screen is replaced by the task's detail screen.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.animation.LayoutTransition
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.traintravel.R
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.clicks
import com.fenvolia.train.app.entity.PassengerPrice
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskResponse
import com.fenvolia.train.app.utils.DialogHelper
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.formatSeconds
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.di.component.DaggerRobToBePaidComponent
import com.fenvolia.train.di.module.RobToBePaidModule
import com.fenvolia.train.contract.mvp.RobToBePaidContract.RobToBePaidView
import com.fenvolia.train.mvp.presenter.RobToBePaidPresenter
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import kotlinx.android.synthetic.main.fragment_rob_to_be_paid.*

import java.math.BigDecimal

class RobToBePaidFragment : BaseFragment<RobToBePaidPresenter>(), RobToBePaidView {

    /**
     * Task id taken from the arguments; it is passed to the presenter and to the detail screen,
     * falling back to an empty string when absent.
     */
    private var scrambleId: String? = null
    /**
     * Stays null until `showTaskDetail` runs, so price and payment handlers fired before loading
     * see no amounts.
     */
    private var detailResponse: ScrambleTaskDetailResponse? = null


    /**
     * Builds the Dagger component with this fragment as the view, which injects `mPresenter`.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRobToBePaidComponent.builder()
            .appComponent(appComponent)
            .robToBePaidModule(RobToBePaidModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_rob_to_be_paid, container, false)
    }

    override fun showToast(msg: String) {
        showMessage(msg)
    }

    /**
     * Reads the id before anything else, because the presenter request and later navigation both
     * depend on it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        scrambleId = arguments?.getString("KEY_ROB_PAID_SCRAMBLE_ID")
        initTitleBar()
        initClickListeners()
        mPresenter?.loadScrambleDetail(scrambleId.orEmpty())
    }

    private fun initTitleBar() {
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        titleBar?.text = getString(R.string.t_ticket_grabbing)
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        btn_right?.setEndText(
            getString(R.string.r_ticket_grabbing_instructions),
            ColorUtils.getColor(R.color.white)
        )
        // The cancel control is cast to `TextView` here, so its label is only set when the view
        // exists.
        if (vsb_rob_paid_cancel != null) {
            (vsb_rob_paid_cancel as TextView).text = "取消抢票"
        }
        // Builds the agreement notice as one spanned text: a plain grey lead-in, followed by the
        // agreement title as a blue clickable span that opens the agreement page in a web
        // fragment.
        val spanUtils = SpanUtils.with(tv_rob_paid_service_info)
        spanUtils.append("点击去支付按钮代表已阅读并同意")
        spanUtils.setForegroundColor(Color.parseColor("#3C3C3C"))
        spanUtils.append(getString(R.string.r_train_ticket_agreement))
        spanUtils.setClickSpan(
            Color.parseColor("#007AFF"),
            false,
            View.OnClickListener {
                start(
                    WebProcotolFragment.newInstance(
                        getString(R.string.t_train_agreement),
                        "https://static.ticketapp.example/agreement/service/trainServiceProtocol.html"
                    ), 1
                )
            }
        )
        spanUtils.create()
    }

    /**
     * All Rx click subscriptions go through `addDisposable`, so their lifetime is managed by the
     * base fragment.
     */
    private fun initClickListeners() {
        addDisposable(btn_back.clicks().subscribe { pop() })
        addDisposable(btn_right.clicks().subscribe {
            start(
                WebProcotolFragment.newInstance(
                    getString(R.string.the_ticket_info),
                    "https://static.ticketapp.example/agreement/service/agreement.html?activeInde=6"
                ),1
            )
        })

        // Shows a confirmation dialog, and only the confirm branch reaches the presenter, using
        // the id parsed as a Long; the cancel branch does nothing.
        addDisposable(vsb_rob_paid_cancel.clicks().subscribe {
            DialogHelper.showCancelDialog(mContext,
                confirmClick = {
                    scrambleId?.toLong()?.let { it1 -> mPresenter?.payOrder(it1) }
                }, cancelClick = {})
        })
        // Enables animation of size changes in the root layout, so expanding or collapsing the
        // detail block below animates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            cl_ticket_paid_root?.layoutTransition!!.enableTransitionType(LayoutTransition.CHANGING)
        }
        // Toggles the detail section, and the checkbox label switches between the expand and
        // collapse strings to match.
        cb_rob_paid_check.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cl_rob_paid_detail.visibility = View.VISIBLE
                cb_rob_paid_check.text = getString(R.string.r_put_away)
            } else {
                cl_rob_paid_detail.visibility = View.GONE
                cb_rob_paid_check.text = getString(R.string.r_open)
            }
        }
        // Checking this box builds a price breakdown and opens it in a bottom dialog; unchecking
        // it dismisses that dialog if it is showing.
        cb_rob_paid_price_info.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val passengerList = arrayListOf<PassengerPrice>()
                // Elvis binds tighter than `>`, so a null or non-positive count becomes 0, and 0
                // means no row is added below.
                val adultNum = if (detailResponse?.amountDetailInfo?.adultCount ?: 0 > 0) {
                    detailResponse?.amountDetailInfo?.adultCount ?: 0
                } else {
                    0
                }
                val stuNum = if (detailResponse?.amountDetailInfo?.studentCount ?: 0 > 0) {
                    detailResponse?.amountDetailInfo?.studentCount ?: 0
                } else {
                    0
                }
                val childNum = if (detailResponse?.amountDetailInfo?.childCount ?: 0 > 0) {
                    detailResponse?.amountDetailInfo?.childCount ?: 0
                } else {
                    0
                }
                // Rows are added in the order adult, child, student, each priced from its own
                // amount field and carrying its count.
                if (adultNum > 0) {
                    val adultPrice = detailResponse?.amountDetailInfo?.adultAmount?.formatDecimalPlain()
                    passengerList.add(PassengerPrice(adultPrice, adultNum, "车票预付款"))
                }
                if (childNum > 0) {
                    val childPrice = detailResponse?.amountDetailInfo?.childAmount?.formatDecimalPlain()
                    passengerList.add(PassengerPrice(childPrice, childNum, "车票预付款", "(儿童票)"))
                }
                if (stuNum > 0) {
                    val studentPrice = detailResponse?.amountDetailInfo?.studentAmount?.formatDecimalPlain()
                    passengerList.add(PassengerPrice(studentPrice, stuNum, "车票预付款", "(学生票)"))
                }
                // Passengers not covered by a voucher pay the acceleration fee
                val accelerateNum =
                    detailResponse?.passengerList?.size?.minus(detailResponse?.amountDetailInfo?.useVoucherNum ?: 0)
                // Example: with 3 passengers and 1 voucher, `accelerateNum` is 2, and a positive
                // fee adds a row with count 2. If the passenger list is null, `accelerateNum` is
                // null, so the row is still added, with count 0.
                val accelerateAmount = detailResponse?.amountDetailInfo?.accelerateAmount ?: BigDecimal.ZERO
                if (accelerateAmount > BigDecimal.ZERO && (accelerateNum == null || accelerateNum != 0)) {
                    val accelerateAmountInfo =
                        detailResponse?.amountDetailInfo?.accelerateAmount?.formatDecimalPlain()
                    passengerList.add(
                        PassengerPrice(
                            accelerateAmountInfo,
                            accelerateNum ?: 0,
                            getString(R.string.r_express_ticket_grabbing)
                        )
                    )
                }
                // `onDismiss` resets the checkbox to unchecked, which calls this listener again
                // with false; that branch finds the dialog no longer showing and does nothing.
                popupView = CustomDialog.showChangeOrderPriceDetailBottomDialog(
                    mContext,
                    passengerList,
                    cl_rob_paid_bottom_layout,
                    getString(R.string.r_ticket_grabbing_instructions),
                    showDetail = true,
                    rightClickListener = {
                        start(
                            WebProcotolFragment.newInstance(
                                getString(R.string.the_ticket_info),
                                "https://static.ticketapp.example/agreement/service/agreement.html?activeInde=6"
                            ), 1
                        )
                    }, onDismiss = {
                        cb_rob_paid_price_info.isChecked = !isChecked
                    }
                )
                // The dialog is shown only if it was created and is not already visible.
                if (popupView != null && !popupView!!.isShow){
                    popupView?.show()
                }
            } else {
                if (popupView != null && popupView!!.isShow){
                    popupView?.dismiss()
                }
            }
        }
        // Multiplies the per-passenger fee and the ticket amount by the passenger count before
        // opening the payment-detail screen. When the passenger list is null the count is 1, so
        // the amounts are used as they stand. Example: a fee of 10 with 3 passengers gives 30.
        addDisposable(bt_rob_paid_advance_payment.clicks().subscribe {
            val passengerSize = detailResponse?.passengerList?.size ?: 1
            start(
                RobPayDetailFragment.newInstance(
                    ScrambleTaskResponse(
                        detailResponse?.amountDetailInfo?.accelerateAmount?.multiply(BigDecimal(passengerSize)),
                        scrambleId?.toLong() ?: 0,
                        detailResponse?.amountDetailInfo?.ticketAmount?.multiply(BigDecimal(passengerSize)),
                        detailResponse?.totalAmount ?: BigDecimal.ZERO
                    )
                )
            )
        })
        addDisposable(vsb_rob_paid_coupons.clicks().subscribe { })

    }

    /**
     * Caches the response first, because the price and payment handlers read it later.
     */
    override fun showTaskDetail(result: ScrambleTaskDetailResponse) {
        this.detailResponse = result
        // A non-empty `stationDesc` is shown as it is. Otherwise the route is built as departure,
        // arrow icon, arrival, and only when both stations are present; if one is missing, the
        // text is left unchanged.
        if (TextUtils.isEmpty(result.stationDesc)) {
            if (!TextUtils.isEmpty(result.departureStation) && !TextUtils.isEmpty(result.arrivalStation)) {
                SpanUtils.with(tv_rob_paid_station).run {
                    append(result.departureStation!!)
                    appendImage(R.drawable.point_end_gray, 2)
                    append(result.arrivalStation!!)
                }.create()
            }
        }else{
            tv_rob_paid_station?.text = result.stationDesc.orEmpty()
        }
        // The deadline is converted to whole seconds, so 90500 ms starts a 90-second countdown,
        // and a null deadline starts it at 0.
        mPresenter?.startCountdown((result.payDeadlineMillis ?: 0) / 1000)
        // Passenger names are joined with a full-width comma; a null list leaves the text null.
        tv_rob_paid_name?.text = result.passengerList?.map { it.name }?.joinToString("，")
        tv_rob_paid_date?.text = result.scrambleDate
        tv_rob_paid_trainNo?.text = result.scrambleTrainNo
        vsb_rob_paid_coupons?.visibility = View.VISIBLE
        tv_rob_paid_all_price?.text = "¥${detailResponse?.totalAmount.formatDecimalPlain()}"
        // The coupon row stays visible only for a positive coupon amount. In that case it shows
        // the formatted amount in the coupon colour, removes the row's compound drawables and
        // reveals the coupon message; otherwise the row is hidden.
        if (detailResponse?.couponAmount ?: BigDecimal.ZERO > BigDecimal.ZERO){
            vsb_rob_paid_coupons?.visibility = View.VISIBLE
            tv_check_coupons?.text = String.format(getString(R.string.ticket_amount),detailResponse?.couponAmount?.formatDecimalPlain())
            tv_check_coupons?.setTextColor(ArmsUtils.getColor(_mActivity, R.color.coupon_text))
            tv_check_coupons.setCompoundDrawables(null, null,null,null)
            tv_check_coupons_message?.visibility = View.VISIBLE
        }else{
            vsb_rob_paid_coupons?.visibility = View.GONE
        }
    }

    /**
     * At zero the countdown replaces this screen with the task's detail screen, via
     * `startWithPop`, instead of showing "0".
     */
    override fun updateCountDown(time: Long) {
        if (time == 0L) {
            startWithPop(RobTicketDetailFragment.newInstance(scrambleId.orEmpty()))
        } else {
            // Any other value is formatted as remaining payment time from the seconds count.
            tv1_paid_count_down?.text = "支付剩余时间：${formatSeconds(time.toString())}"
        }
    }


    override fun showErrorMessage(e: String) {
        showMessage(e)
    }

    /**
     * Replaces this screen rather than pushing on top of it, so going back does not return to the
     * unpaid view.
     */
    override fun openTicketDetail() {
        startWithPop(RobTicketDetailFragment.newInstance(scrambleId.orEmpty()))
    }

    override fun killMyself() {
    }

    companion object {
        /**
         * The id is stored under the same key that `initData` reads, so the two must stay in step.
         */
        fun newInstance(scrambleId: String): RobToBePaidFragment {
            val fragment = RobToBePaidFragment()
            val bundle = Bundle()
            bundle.putString("KEY_ROB_PAID_SCRAMBLE_ID", scrambleId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
