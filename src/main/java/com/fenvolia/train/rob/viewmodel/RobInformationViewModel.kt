/*
 * Backs a ticket-grab task screen by fetching the task detail, cancelling the task, polling the
 * detail and starting pre-payment, with each result published through the LiveData fields.
 * buildInformationList turns a detail response into information rows and, depending on the task's
 * scrambleState, also updates the given TextView, the button visibility and the toolbar, and can
 * start a payment countdown. buildChargeDetailList turns the same response into fee rows. Two jobs
 * are kept as state: the countdown started by buildInformationList and the polling loop started by
 * repeatRequestData, each stopped by its own cancel method.
 */
package com.fenvolia.train.rob.viewmodel

import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.bean.ticket.SeatResponse
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonservice.pay.bean.OrderPayPreRequest
import com.fenvolia.train.commonservice.repository.PayRepository
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.rob.bean.RobChargeDetailBean
import com.fenvolia.train.commonservice.rob.bean.RobInformationBean
import com.fenvolia.train.commonservice.rob.bean.RobTaskDetailResponse
import com.fenvolia.train.rob.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import rxhttp.awaitResult

import java.math.BigDecimal
import java.math.RoundingMode

class RobInformationViewModel : BaseViewModel() {

    val toolbarLiveData = MutableLiveData<ToolbarWhite>()
    val buttonVisibleLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the values emitted by countDown, which is started with the remaining payment time
     * in seconds.
     */
    val countDownLiveData = MutableLiveData<Long>()
    val popViewLiveData = MutableLiveData<BasePopViewEntry>()
    val robTaskDetailLiveData = MutableLiveData<RobTaskDetailResponse>()
    val messageLiveData = MutableLiveData<String>()


    /**
     * Set only in the scrambleState 1 branch of buildInformationList, after any earlier countdown
     * has been cancelled, so rebuilding the list does not leave two countdowns writing to
     * countDownLiveData.
     */
    private var countDownJob: Job? = null

    /**
     * Holds the loop launched by repeatRequestData; cancelRepeatJob stops it.
     */
    private var repeatJob: Job? = null

    /**
     * 设置 toolbar
     */
    private fun setToolbarWhite(isWhite: Boolean) {
        // The white variant carries a subtitle and a white title colour, while the other leaves
        // the subtitle null and keeps the default title colour.
        if (isWhite) {
            toolbarLiveData.value = ToolbarWhite(title = StringUtils.getString(R.string.rob_qprw), subTitle = StringUtils.getString(R.string.rob_qpsm), titleColor = R.color.white)
        } else {
            toolbarLiveData.value = ToolbarWhite(title = StringUtils.getString(R.string.rob_qprw), subTitle = null)
        }
    }

    /**
     * 设置超链接
     */
    private fun setLinkSpan(spanText: String, linkSpan: TextView, trainOrderId: String) {
        // Builds bold 14sp text followed by one space and an arrow image. Tapping the text opens
        // the order detail screen with a SeatResponse that carries only the given order id.
        SpanUtils.with(linkSpan)
                .append(spanText)
                .setBold()
                .setFontSize(14, true)
                .setClickSpan(getColor(R.color.white), false) {
                    "/ticket/TicketOrderDetailActivity".navigation(
                            bundle = bundleOf(
                                    "ticket_key_seat_response" to SeatResponse(orderId = trainOrderId)
                            )
                    )
                }
                .appendSpace(1)
                .appendImage(R.drawable.rob_ic_arrow_right_white, 2)
                .create()
    }

    /**
     * 设置百分号
     */
    private fun setPercentText(percent: String, percentText: TextView) {
        SpanUtils.with(percentText).append(percent).setBold().setFontSize(32, true).create()
    }

    /**
     * 根据抢票任务状态构建信息列表，并更新文本、按钮和 toolbar
     */
    fun buildInformationList(
            taskDetail: RobTaskDetailResponse,
            linkSpan: TextView
    ): ArrayList<RobInformationBean> {
        val dataList = arrayListOf<RobInformationBean>()
        // The row list and the UI side effects depend on the state. State 1 gives rows 0, 1,
        // optionally 3, then 2 and 4, hides the link, hides the button and starts the countdown.
        // State 2 gives rows 0, 1 and 2 and shows the success rate. State 3 gives rows 6, 1 and
        // optionally 5, and shows the order link. State 4 gives only row 1.
        when (taskDetail.scrambleState) {
            1 -> {
                dataList.add(RobInformationBean(taskDetail, 0))
                dataList.add(RobInformationBean(taskDetail, 1))
                // A null couponAmount counts as zero, so row 3 is added only for a positive
                // coupon; without a coupon, state 1 yields four rows.
                if ((taskDetail.couponAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                    dataList.add(RobInformationBean(taskDetail, 3))
                }
                dataList.add(RobInformationBean(taskDetail, 2))
                dataList.add(RobInformationBean(taskDetail, 4))
                linkSpan.gone()
                buttonVisibleLiveData.value = false
                setToolbarWhite(true)
                // A null deadline becomes 0. Integer division turns milliseconds into whole
                // seconds, so 90500 ms counts down from 90.
                val time = taskDetail.payDeadlineMillis ?: 0L
                cancelCountDownJob()
                countDownJob = countDown(time/1000,countDownLiveData)
            }
            2 -> {
                dataList.add(RobInformationBean(taskDetail, 0))
                dataList.add(RobInformationBean(taskDetail, 1))
                dataList.add(RobInformationBean(taskDetail, 2))
                linkSpan.visible()
                // The rate is rounded half-up to two decimals, for example 87.456 becomes
                // "87.46%".
                setPercentText("${taskDetail.successRate?.setScale(2, RoundingMode.HALF_UP)}%", linkSpan)
                buttonVisibleLiveData.value = true
                setToolbarWhite(true)
            }
            3 -> {
                dataList.add(RobInformationBean(taskDetail, 6))
                dataList.add(RobInformationBean(taskDetail, 1))
                // Row 5 is added only when a refund application id exists.
                if (taskDetail.refundApplyId != null) {
                    dataList.add(RobInformationBean(taskDetail, 5))
                }
                linkSpan.visible()
                val spanStr = StringUtils.getString(R.string.rob_ckddxq)
                setLinkSpan(spanStr, linkSpan, taskDetail.trainOrderId.toString())
                buttonVisibleLiveData.value = true
                setToolbarWhite(false)
            }
            4 -> {
                dataList.add(RobInformationBean(taskDetail, 1))
                linkSpan.gone()
                buttonVisibleLiveData.value = true
                setToolbarWhite(false)
            }
            else -> {
            }
        }
        // Any other state returns an empty list and leaves the TextView, the LiveData fields and
        // the countdown unchanged.
        return dataList
    }

    /**
     * Adds one fee row for each passenger type whose count is positive, in the order adult, child,
     * student, then an acceleration row. If amountDetailInfo is null, every count is 0 and no
     * acceleration amount exists, so the list is empty.
     */
    fun buildChargeDetailList(robTaskDetail: RobTaskDetailResponse): ArrayList<RobChargeDetailBean> {
        val robChargeDetailList = arrayListOf<RobChargeDetailBean>()
        val amountDetailInfo = robTaskDetail.amountDetailInfo
        val adultCount = amountDetailInfo?.adultCount ?: 0
        val studentCount = amountDetailInfo?.studentCount ?: 0
        val childCount = amountDetailInfo?.childCount ?: 0
        if (adultCount > 0) {
            robChargeDetailList.add(
                RobChargeDetailBean(
                    StringUtils.getString(R.string.rob_cpyfk),
                    "",
                    "${StringUtils.getString(R.string.rmb)} ${amountDetailInfo?.adultAmount?.showNoZeroString()}",
                    "${adultCount}"
                )
            )
        }
        if (childCount > 0) {
            robChargeDetailList.add(
                RobChargeDetailBean(
                    StringUtils.getString(R.string.rob_cpyfk),
                    StringUtils.getString(R.string.rob_etp),
                    "${StringUtils.getString(R.string.rmb)} ${amountDetailInfo?.childAmount?.showNoZeroString()}",
                    "${childCount}"
                )
            )
        }
        if (studentCount > 0) {
            robChargeDetailList.add(
                RobChargeDetailBean(
                    StringUtils.getString(R.string.rob_cpyfk),
                    StringUtils.getString(R.string.rob_xsp),
                    "${StringUtils.getString(R.string.rmb)} ${amountDetailInfo?.studentAmount?.showNoZeroString()}",
                    "${studentCount}"
                )
            )
        }
        // Acceleration is charged per passenger not covered by a voucher. With 3 passengers and 1
        // voucher used, accelerateNum is 2. A missing voucher count is treated as 0, and
        // accelerateNum is null when passengerList is null.
        val accelerateNum =( amountDetailInfo?.useVoucherNum ?:0)?.let { robTaskDetail.passengerList?.size?.minus(it) }
        // The row is skipped when the amount is not positive or when vouchers cover every
        // passenger; for example, 2 passengers and 2 vouchers give 0, so no row is added.
        if ((amountDetailInfo?.accelerateAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO && (accelerateNum==null ||accelerateNum!=0)) {
            robChargeDetailList.add(
                RobChargeDetailBean(
                    StringUtils.getString(R.string.rob_jsqpfw),
                    "",
                    "${StringUtils.getString(R.string.rmb)} ${amountDetailInfo?.accelerateAmount?.showNoZeroString()}",
                    "${accelerateNum}"
                )
            )
        }
        return robChargeDetailList
    }

    /**
     * 取消抢票任务
     */
    fun cancelRobTask(scrambleId: String, showLoading: Boolean = false) {
        // Publishes the data field of the cancel response to messageLiveData, and shows loading
        // only when showLoading is true.
        rxHttpRequestNew {
            onRequest = {
                messageLiveData.value = TicketRepository.onCancelRobTask(scrambleId).await().data
            }
            requestCode = "/v1/train/app/scramble/task/%s"
            loadingType = if (showLoading) 1 else 0
        }
    }

    /**
     * 抢票任务详情
     */
    fun requestRobTaskDetail(scrambleId: String, showLoading: Boolean = false) {
        rxHttpRequestNew {
            // Each successful call replaces robTaskDetailLiveData, and this also holds for the
            // silent calls made by the polling loop.
            onRequest = {
                robTaskDetailLiveData.value = TicketRepository.onRobTaskDetail(scrambleId).await().data
            }
            requestCode = "/v1/train/app/scramble/task/detail/%s"
            loadingType = if (showLoading) 1 else 0
        }
    }

    /**
     * 轮询查询抢票详情
     */
    fun repeatRequestData(scrambleId: String?) {
        // Waits 10 seconds before every request, so the first refresh comes 10 seconds after the
        // call, with up to 5000 rounds. With a null id the loop still runs but sends no requests.
        repeatJob = viewModelScope.launch {
            repeat(5000) {
                delay(10000)
                scrambleId?.let { requestRobTaskDetail(it) }
            }
        }
    }

    /**
     * 取消定时
     */
    fun cancelCountDownJob() {
        // Cancels the job but keeps the reference; calling it again, or when no countdown exists,
        // does nothing further.
        countDownJob?.cancel()
    }

    /**
     * 取消轮询
     */
    fun cancelRepeatJob() {
        // Stops only the job most recently assigned by repeatRequestData.
        repeatJob?.cancel()
    }

    /**
     * 去支付
     */
    fun toPay(scrambleId: String, couponId: String,memberCouponId: String, action: (String) -> Unit) {
        // Always shows loading.
        rxHttpRequestNew {
            onRequest = {
                PayRepository.getPayPre("5", scrambleId, OrderPayPreRequest(memberCouponId,couponId = couponId)).awaitResult {
                    // On success the response data is handed to the caller's callback, and
                    // getOrThrow rethrows a failure inside onRequest instead of ignoring it.
                    action(it.data)
                }.getOrThrow()
            }
            requestCode = "/v1/order/app/order/pay/pre/%s/%s"
            loadingType = 1
        }
    }
}
