/*
 * Builds the charge breakdown for a scramble task, submits task creation, and requests pre-payment
 * data. chargeDetails only computes rows from a RobTaskInfoBean. onCreateTask publishes the
 * server's reply through createTaskResult for observers. toPay passes its result to a callback
 * from the caller. Both network calls run inside rxHttpRequestNew blocks.
 */
package com.fenvolia.train.rob.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.RobCreateTaskResponse
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.utils.LocationUtils
import com.fenvolia.train.commonservice.pay.bean.OrderPayPreRequest
import com.fenvolia.train.commonservice.repository.PayRepository
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.rob.bean.RobChargeDetailBean
import com.fenvolia.train.commonservice.rob.bean.RobCreateTaskRequest
import com.fenvolia.train.commonservice.rob.bean.RobTaskInfoBean
import com.fenvolia.train.commonservice.ticket.bean.PassengerType
import com.fenvolia.train.rob.R
import com.fenvolia.train.rob.app.bean.RobSpeedLabelBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import rxhttp.awaitResult
import java.math.BigDecimal

class RobVerifyTaskViewModel : BaseViewModel() {
    /**
     * Six speed labels in a fixed order, built once per view model instance.
     */
    val speedLabels = arrayListOf<RobSpeedLabelBean>().apply {
        add(RobSpeedLabelBean("低速"))
        add(RobSpeedLabelBean("中速"))
        add(RobSpeedLabelBean("快速"))
        add(RobSpeedLabelBean("高速"))
        add(RobSpeedLabelBean("极速"))
        add(RobSpeedLabelBean("VIP"))
    }

    /**
     * Assigned only in onCreateTask, with the data field of the create-task response.
     */
    val createTaskResult = MutableLiveData<RobCreateTaskResponse>()

    /**
     * Rows are added in a fixed order: adults, children, students, then acceleration. A group with
     * no passengers adds no row. For example, two adults and one student give two ticket rows with
     * counts "2" and "1".
     */
    fun chargeDetails(info: RobTaskInfoBean): ArrayList<RobChargeDetailBean> {
        val chargeDetails = arrayListOf<RobChargeDetailBean>()
        // Passengers whose type matches none of the three compared types appear in no ticket row,
        // though they still count toward the acceleration quantity.
        val adultCount = info.selectPassengers?.count { it.passengerType == PassengerType.ADULTS.type } ?: 0
        val childCount = info.selectPassengers?.count { it.passengerType == PassengerType.CHIDE.type } ?: 0
        val studentCount = info.selectPassengers?.count { it.passengerType == PassengerType.STUDENT.type } ?: 0
        if (adultCount > 0) {
            chargeDetails.add(
                RobChargeDetailBean(
                    StringUtils.getString(R.string.rob_cpyfk),
                    "",
                    "${StringUtils.getString(R.string.rmb)} ${info.ticketPrice?.let { showNoZeroString(it) }}",
                    adultCount.toString()
                )
            )
        }
        // The child row differs from the adult row only in its second field, the rob_etp label.
        // All ticket rows show the same ticketPrice.
        if (childCount > 0) {
            chargeDetails.add(
                RobChargeDetailBean(
                    StringUtils.getString(R.string.rob_cpyfk),
                    StringUtils.getString(R.string.rob_etp),
                    "${StringUtils.getString(R.string.rmb)} ${info.ticketPrice?.let { showNoZeroString(it) }}",
                    childCount.toString()
                )
            )
        }
        if (studentCount > 0) {
            chargeDetails.add(
                RobChargeDetailBean(
                    StringUtils.getString(R.string.rob_cpyfk),
                    StringUtils.getString(R.string.rob_xsp),
                    "${StringUtils.getString(R.string.rmb)} ${info.ticketPrice?.let { showNoZeroString(it) }}",
                    studentCount.toString()
                )
            )
        }
        // A null selectPassengers or useSize counts as zero. Only passengers beyond useSize are
        // charged for acceleration.
        val passengerCount = BigDecimal((info.selectPassengers?.size ?: 0) - (info.useSize ?: 0))
        // Example: currentAmount 5, four selected passengers and useSize 1 give 5 × 3 = 15, so a
        // row is added. A null currentAmount, or useSize at or above the selection size, yields no
        // row.
        val accelerateAmount = info.acceleratePackageResponse?.currentAmount?.times(passengerCount)
        if ((accelerateAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
            // The row shows the per-passenger currentAmount, not the multiplied total. Its count
            // repeats the passengerCount arithmetic.
            chargeDetails.add(
                RobChargeDetailBean(
                    StringUtils.getString(R.string.rob_jsqpfw),
                    "",
                    "${StringUtils.getString(R.string.rmb)} ${
                        info.acceleratePackageResponse?.currentAmount?.let { showNoZeroString(it) }
                    }",
                    ((info.selectPassengers?.size ?: 0) - (info.useSize
                        ?: 0)).toString()
                )
            )
        }
        LocationUtils.isGpsEnabled()
        // A new list is built on every call, so callers may change it freely.
        return chargeDetails
    }

    /**
     * showLoading only chooses loadingType 1 instead of 0.
     */
    fun onCreateTask(robCreateTaskRequest: RobCreateTaskRequest, showLoading: Boolean = false) {
        rxHttpRequestNew {
            requestCode = "/v1/train/app/scramble/task"
            loadingType = if (showLoading) 1 else 0
            onRequest = {
                createTaskResult.value = TicketRepository.onCreateTask(robCreateTaskRequest).await().data
            }
        }
    }

    /**
     * The callback receives the response's data string only on success. getOrThrow rethrows any
     * failure out of onRequest.
     */
    fun toPay(scrambleId: String, couponId: String, memberCouponId: String, action: (String) -> Unit) {
        rxHttpRequestNew {
            requestCode = "/v1/order/app/order/pay/pre/%s/%s"
            loadingType = 1
            onRequest = {
                PayRepository.getPayPre(
                    "5", scrambleId, OrderPayPreRequest(memberCouponId, couponId = couponId)
                ).awaitResult {
                    action(it.data)
                }.getOrThrow()
            }
        }
    }
}
