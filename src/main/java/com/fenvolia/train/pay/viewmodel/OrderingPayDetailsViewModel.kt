/*
 * Runs the payment step of an order. It requests payment parameters, then polls the order's
 * payment result on a timer. Both results reach the screen through LiveData holders that it
 * observes. The timer is created at most once per instance, and only cancelCountDown stops the
 * polling.
 */
package com.fenvolia.train.pay.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.ext.countDownTimer
import com.fenvolia.train.commonservice.pay.bean.OrderingPayRequest
import com.fenvolia.train.commonservice.pay.bean.OrderingPayResponse
import com.fenvolia.train.commonservice.pay.bean.OrderingPayResultResponse
import com.fenvolia.train.commonservice.pay.bean.PayTypeResponse
import com.fenvolia.train.pay.app.api.payService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class OrderingPayDetailsViewModel: BaseViewModel() {

    private val payTypes = arrayListOf<PayTypeResponse>()
    /**
     * 支付方式
     */
    private var payMode = 2

    /**
     * Only stored and returned through its getter and setter; startCountDown takes its duration as
     * an argument instead.
     */
    private var countDownTime: Long = 0L
    private var countDownTimer: CountDownTimer? = null
    private val countDownSeconds = MutableLiveData<Long>()
    private val payParamState = MutableLiveData<ResultState<OrderingPayResponse>>()
    private val payResultState = MutableLiveData<ResultState<OrderingPayResultResponse>>()

    fun getCountDownTime() = countDownTime

    fun getCountDownSeconds() = countDownSeconds

    fun getPayParamState() = payParamState

    fun getPayResultState() = payResultState

    fun setCountDownTime(countDownTime: Long) {
        this.countDownTime = countDownTime
    }

    fun getPayParam(orderingPayRequest: OrderingPayRequest) {
        // The true flag asks request to show its loading indicator, while the repeated result
        // polling passes false.
        request({ payService().createPayment(orderingPayRequest) }, payParamState, true)
    }

    private fun getPayResult(orderId: String) {
        request({ payService().getOrderingPayResult(orderId) }, payResultState, false)
    }

    fun startCountDown(second: Long, orderId: String) {
        // cancelCountDown leaves the field non-null, so any later call, even with another orderId,
        // creates no new timer.
        if (countDownTimer == null) {
            // Polls the pay result on every tick
            countDownTimer = countDownTimer(second, 2L) {
                getPayResult(orderId)
            }
        }
    }

    fun cancelCountDown() {
        // Does nothing if startCountDown was never called.
        countDownTimer?.cancel()
    }
}
