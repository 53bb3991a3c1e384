/*
 * Shows a scramble ticket task that is waiting for payment, with a countdown and a price
 * breakdown. When the fragment becomes visible it asks the presenter to load the task. The
 * presenter then calls showTaskDetail, which stores the response, fills the station, passenger and
 * ticket views, and starts the countdown. The presenter calls showCountDown with the remaining
 * seconds, and at zero the fragment replaces itself with RobTicketDetailFragment. The price
 * checkbox builds its rows from the last stored taskDetail, so opening it before any load gives an
 * empty dialog.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.fenvolia.train.app.base.BaseFragment
import com.fenvolia.train.app.base.doOnClick
import com.fenvolia.train.app.entity.PassengerPrice
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.app.utils.DateUtils
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.train.app.utils.formatSeconds
import com.fenvolia.train.app.utils.setEndText
import com.fenvolia.train.app.utils.setStartDrawableImage
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.core.contract.RobConfirmedView
import com.fenvolia.train.di.component.DaggerRobConfirmedComponent
import com.fenvolia.train.di.module.RobConfirmedModule
import com.fenvolia.train.mvp.presenter.RobToBeConfirmedPresenter
import com.fenvolia.train.mvp.ui.adapter.grabvotes.GobPassengerAdapter
import com.fenvolia.train.mvp.ui.fragment.WebProcotolFragment
import com.fenvolia.traintravel.R
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.fragment_rob_to_be_confirmed.*
import java.math.BigDecimal

class RobToBeConfirmedFragment : BaseFragment<RobToBeConfirmedPresenter>(), RobConfirmedView {

    /**
     * Read from the arguments in initData and used both to load the task and to open the detail
     * page when the countdown ends.
     */
    private var scrambleId: String? = null
    /**
     * Null until showTaskDetail runs; the price dialog reads it each time the checkbox is ticked,
     * so it always reflects the most recent load.
     */
    private var taskDetail: ScrambleTaskDetailResponse? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to an empty string when the key is absent; a null arguments bundle leaves the
        // field null, and onSupportVisible then sends an empty id.
        scrambleId = arguments?.getString("KEY_DETAIL_SCRAMBLE_ID", "")
        titleBar.text = "抢票任务"
        titleBar?.setTextColor(ColorUtils.getColor(R.color.white))
        btn_back?.setStartDrawableImage(R.drawable.icon_back_white)
        // The subscription is registered through addDisposable, so it is released together with
        // the fragment's other subscriptions.
        addDisposable(btn_back.doOnClick().subscribe { pop() })
        btn_right.setEndText("抢票说明", Color.parseColor("#FFFFFF"))
        addDisposable(btn_right.doOnClick().subscribe { })
        // Builds the notice as one spanned text, with only the 30-minute part coloured red.
        val spanUtils =
            SpanUtils.with(tv_rob_to_confirmed_message)
        spanUtils.append("已为您成功锁定车票，剩余部分票款未支付，请在")
            .append("30分钟")
            .setForegroundColor(Color.parseColor("#FA5740"))
            .append("内完成支付")
            .create()
        // Expands or collapses the task info block and switches the toggle label to match.
        cb_rob_confirmed_upDown?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                cl_rob_confirmed_info.visibility = View.VISIBLE
                cb_rob_confirmed_upDown.text = getString(R.string.r_put_away)
            } else {
                cl_rob_confirmed_info.visibility = View.GONE
                cb_rob_confirmed_upDown.text = getString(R.string.r_open)
            }
        }
        // Ticking the checkbox builds the price rows and shows the bottom dialog; unticking it
        // dismisses the dialog if it is still showing.
        cb_rob_confirmed_price_info.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val priceList = arrayListOf<PassengerPrice>()
                // Missing amount details count as zero passengers, so no row is added for that
                // category.
                val adultCount = taskDetail?.amountDetailInfo?.adultCount ?: 0
                val studentCount = taskDetail?.amountDetailInfo?.studentCount ?: 0
                val childCount = taskDetail?.amountDetailInfo?.childCount ?: 0
                // Rows are added in a fixed order: adult, then child, then student, and only for
                // categories with at least one passenger.
                if (adultCount > 0) {
                    priceList.add(
                        PassengerPrice(
                            taskDetail?.amountDetailInfo?.adultAmount?.formatDecimalPlain(),
                            adultCount,
                            "车票预付款"
                        )
                    )
                }
                if (childCount > 0) {
                    priceList.add(
                        PassengerPrice(
                            taskDetail?.amountDetailInfo?.childAmount?.formatDecimalPlain(),
                            childCount,
                            "车票预付款",
                            "(儿童票)"
                        )
                    )
                }
                if (studentCount > 0) {
                    priceList.add(
                        PassengerPrice(
                            taskDetail?.amountDetailInfo?.studentAmount?.formatDecimalPlain(),
                            studentCount,
                            "车票预付款",
                            "(学生票)"
                        )
                    )
                }
                // passengers not covered by a voucher
                val normalCount = taskDetail?.passengerList?.size?.let {
                    it - (taskDetail?.amountDetailInfo?.useVoucherNum ?: 0)
                }
                // The express row is added only when the accelerate amount is above zero. Its
                // count is the passengers not covered by a voucher; for example, 3 passengers with
                // useVoucherNum 1 give 2.
                if ((taskDetail?.amountDetailInfo?.accelerateAmount
                        ?: BigDecimal.ZERO) > BigDecimal.ZERO && normalCount != 0
                ) {
                    priceList.add(
                        PassengerPrice(
                            taskDetail?.amountDetailInfo?.accelerateAmount?.formatDecimalPlain(),
                            normalCount ?: 0,
                            getString(R.string.r_express_ticket_grabbing)
                        )
                    )
                }
                // The dialog's right-hand action opens the service agreement page in
                // WebProcotolFragment.
                popupView = CustomDialog.showChangeOrderPriceDetailBottomDialog(
                    mContext, priceList, cl_rob_paid_bottom_layout,
                    getString(R.string.r_ticket_grabbing_instructions),
                    showDetail = true, rightClickListener = {
                        this@RobToBeConfirmedFragment.start(
                            WebProcotolFragment.newInstance(
                                getString(R.string.the_ticket_info),
                                "https://static.example/agreement/service/agreement.html?activeInde=6"
                            ), 1
                        )
                    }, onDismiss = {
                        cb_rob_confirmed_price_info.isChecked = !isChecked
                    })
                // Shows the dialog only if it is not already showing, so it is not shown twice.
                if (popupView?.isShow == false) {
                    popupView?.show()
                }
            } else {
                if (popupView?.isShow == true) {
                    popupView?.dismiss()
                }
            }
        }
    }

    /**
     * Reloads the task every time the fragment becomes visible, so the countdown and details are
     * refreshed after returning from another page.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mPresenter?.loadTaskDetail(scrambleId ?: "")
    }

    override fun killMyself() {

    }

    override fun showMessage3(msg: String) {

    }

    /**
     * Receives the remaining seconds from the presenter's countdown.
     */
    override fun showCountDown(time: Long) {
        // When it reaches zero the payment window is over, and startWithPop swaps in the detail
        // page so that back does not return here.
        if (time == 0L) {
            startWithPop(RobTicketDetailFragment.newInstance(scrambleId ?: ""))
        } else {
            tv_rob_to_confirmed_count_down
                ?.text = "确认剩余时间：${formatSeconds(time.toString())}"
        }
    }

    override fun showTaskDetail(result: ScrambleTaskDetailResponse) {
        taskDetail = result
        // A non-empty stationDesc wins. Otherwise both station names must be non-empty to draw
        // "departure › arrival" with an icon between them; if either is missing the view is left
        // as it was.
        if (TextUtils.isEmpty(result.stationDesc)) {
            if (!TextUtils.isEmpty(result.departureStation) && !TextUtils.isEmpty(
                    result.arrivalStation
                )
            ) {
                val spanUtils =
                    SpanUtils.with(tv_rob_confirmed_station)
                // The non-null assertions are safe because TextUtils.isEmpty returns true for
                // null, so both names were checked above.
                spanUtils.append(result.departureStation!!)
                    .appendImage(R.drawable.point_end_gray, 2)
                    .append(result.arrivalStation!!)
                    .create()
            }
        } else {
            tv_rob_confirmed_station?.text =
                result.stationDesc ?: ""
        }
        // Converts milliseconds to whole seconds for the presenter, for example 90000 becomes 90;
        // a missing value starts from 0.
        mPresenter?.startCountdown((result.payDeadlineMillis ?: 0L) / 1000)
        // Passenger names are joined with a full-width comma; with no passenger list the text is
        // set to null.
        tv_rob_confirmed_name?.text =
            result.passengerList?.map { it.name }?.joinToString("，")
        tv_rob_confirmed_date?.text =
            result.scrambleDate
        tv_rob_confirmed_trainNo?.text =
            result.scrambleTrainNo
        group_ticket_change_change?.visibility = View.VISIBLE
        tv_ticketNum_change
            ?.text = String.format(
            getString(R.string.shot_num),
            result.ticketInfo?.shortTicketNumber
        )
        // Both departure and arrival times are parsed with the "yyyy-MM-dd HH:mm:ss" pattern, and
        // the parsed Date is then split into a date label and a time label.
        val departureTime =
            TimeUtils.string2Date(result.ticketInfo?.departureTime, "yyyy-MM-dd HH:mm:ss")
        tv_formDate_change
            ?.text = DateUtils.formatDate(departureTime)
        tv_formTime_change
            ?.text = DateUtils.formatTime(departureTime)
        result.ticketInfo?.apply {
            tv_formStation_change
                ?.text = this.departureStation
            val arrivalTime =
                TimeUtils.string2Date(result.ticketInfo?.arrivalTime, "yyyy-MM-dd HH:mm:ss")
            tv_toDate_change
                ?.text = DateUtils.formatDate(arrivalTime)
            tv_toTime_change
                ?.text = DateUtils.formatTime(arrivalTime)
            tv_toStation_change
                ?.text = this.arrivalStation
            // historyDuration is passed as minutes, with 0 when missing, before being formatted
            // into the total-time label.
            tv_usedTime_change
                ?.text = String.format(
                getString(R.string.the_entire),
                DateUtil.minuteToFormat(result.ticketInfo?.historyDuration ?: 0L)
            )
            tv_trainNo_change
                ?.text = this.trainNumber
            // The ticket gate line is shown only when ticketCheck has text left after trimming;
            // otherwise the view is hidden.
            if (result.ticketInfo?.ticketCheck != null && "" != result.ticketInfo?.ticketCheck?.trim()) {
                tv_ticketCheck_change
                    ?.text = "检票口：${result.ticketInfo?.ticketCheck}"
                tv_ticketCheck_change
                    ?.visibility = View.VISIBLE
            } else {
                tv_ticketCheck_change
                    ?.visibility = View.GONE
            }
        }
        // Sets up the passenger seat list with a linear layout and a grey divider of size 2, inset
        // 16dp at both ends.
        ArmsUtils.configRecyclerView(seatRecycleView_change, LinearLayoutManager(mContext))
        val divide =
            mContext.dividerBuilder()
                .color(
                    ColorUtils.getColor(R.color.device_line)
                )
                .size(
                    2,
                    0
                )
                .insets(
                    SizeUtils.dp2px(
                        16f
                    ), SizeUtils.dp2px(
                        16f
                    )
                )
                .build()
        divide.addTo(seatRecycleView_change)
        // A null passenger list sets a null adapter, which clears any rows from a previous load.
        val adapter = if (result.passengerList != null) {
            GobPassengerAdapter(
                result.passengerList!!
            )
        } else {
            null
        }
        seatRecycleView_change.adapter = adapter
    }

    /**
     * Inflates without attaching to the container, because the fragment framework adds the view
     * itself.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(
        R.layout.fragment_rob_to_be_confirmed,
        container,
        false
    )

    /**
     * Builds the Dagger component with a module that holds this fragment as the view, then injects
     * this fragment's dependencies.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerRobConfirmedComponent
            .builder()
            .appComponent(appComponent)
            .robConfirmedModule(RobConfirmedModule(this))
            .build()
            .inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
