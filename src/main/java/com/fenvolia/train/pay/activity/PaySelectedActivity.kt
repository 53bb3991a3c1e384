/*
 * Shows the payment details of the PayBean passed in the extras, lets the user pick one of two
 * payment types, and sends the choice to the view model. Tapping pay calls choosePayType, whose
 * result arrives through payResultLiveData and is handed to startPay. A pay-success bus event then
 * starts a coroutine that polls requestPaymentResult, and each answer goes through
 * paymentResultLiveData to handlePaymentResult. A countdown feeds orderIdLiveData, and closing the
 * screen by either back path goes through a view model popup shown from popViewLiveData.
 */
package com.fenvolia.train.pay.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivity
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.countDown
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.showLoadingExt
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.ext.secondsToFormat
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.utils.showPopupView
import com.fenvolia.train.commonres.widget.dialog.CustomerPopView
import com.fenvolia.train.commonservice.pay.bean.PayBean
import com.fenvolia.train.commonservice.pay.bean.PayEnum
import com.fenvolia.train.commonservice.pay.bean.PayTypeResponse
import com.fenvolia.train.pay.R
import com.fenvolia.train.pay.adapter.PayTypeAdapter
import com.fenvolia.train.pay.viewmodel.PaySelectedViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

@Route(path = "/pay/PaySelectedActivity")
class PaySelectedActivity : BaseActivity<PaySelectedViewModel>() {

    /**
     * When the extras lack this key, a default PayBean is used so later reads of its fields have
     * an object to read from.
     */
    private val payBean by lazy {
        intent.extras?.getParcelable<PayBean>("pay_key_pay_bean") ?: PayBean()
    }
    /**
     * Starts with exactly one entry selected, which the `single { it.isSelect }` call on the pay
     * button needs.
     */
    private val payTypeAdapter by lazy {
        PayTypeAdapter(
            arrayListOf<PayTypeResponse>().apply {
                add(PayTypeResponse(getString(R.string.wx), "2", true))
                add(PayTypeResponse(getString(R.string.zfb), "1", false))
            }
        )
    }

    override fun layoutId(): Int = R.layout.pay_activity_selected

    override fun createObserver() {
        // The popup ignores both the back key and outside touches, so it closes only through its
        // own controls.
        mViewModel.popViewLiveData.observe(this) {
            CustomerPopView(this, it).showPopupView(this, isDismissOnBackPressed = false, isDismissOnTouchOutside = false).toggle()
        }
        // Each value is a number of seconds shown as the remaining time. A value of zero ends the
        // screen with a message.
        mViewModel.orderIdLiveData.observe(this) {
            if (it != 0L) {
                findViewById<TextView>(R.id.tv_pay_details_lave_time)?.text(String.format(getString(R.string.pay_syzfsj), it.toString().secondsToFormat()))
            } else {
                showMessage(getString(R.string.pay_qcxxd))
                finish()
            }
        }
        // On success with non-null data the payment is started. On error only the message is
        // shown.
        mViewModel.payResultLiveData.observe(this) { resultState ->
            parseState(
                resultState,
                {
                    it?.let {
                        mViewModel.startPay(this, it)
                    }
                },
                {
                    showMessage(it.errorMsg)
                }
            )
        }
        // A polled result code goes to handlePaymentResult. On error, the code 3 is passed instead
        // and the polling job is cancelled so no further requests run.
        mViewModel.paymentResultLiveData.observe(this) { resultState ->
            parseState(
                resultState,
                {
                    "$it".loge("wp------")
                    mViewModel.handlePaymentResult(this, payBean, it)
                },
                {
                    mViewModel.handlePaymentResult(this, payBean, 3)
                    showMessage(it.errorMsg)
                    mViewModel.job?.cancel()
                }
            )
        }
        // Any earlier polling job is cancelled first, so repeated events never leave two polls
        // running.
        LiveEventBus.get<Int>("event_pay_success")
            .observe(this) {
                mViewModel.job?.cancel()
                // 获取结果
                mViewModel.job = mViewModel.viewModelScope.launch {
                    // The loop runs at most 30 rounds, 1500 ms apart, which is about 45 seconds in
                    // all, unless the job is cancelled sooner.
                    repeat(30) {
                        // For hotel orders each round sets the status to 0. The
                        // distinctUntilChanged observer below reacts only when the value changes
                        // to 0, so loading is shown once and not on every round.
                        if (payBean.orderType == PayEnum.Hotel.key) {
                            mViewModel.statusLiveData.value = 0
                        }
                        mViewModel.requestPaymentResult(payBean.orderId, payBean.orderType)
                        delay(1500)
                    }
                }
            }
        mViewModel.statusLiveData.distinctUntilChanged()
            .observe(this) {
                if (it == 0) {
                    showLoadingExt()
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar back button takes the same exit path as the system back key.
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(
                title = getString(R.string.p_payment_details),
                backOnClickListener = {
                    mViewModel.showFinishPopView(this, payBean)
                }
            )
        )
        updateDetailView()
        initRecycleView()

        // single throws if no entry or more than one entry is selected. The initial list and the
        // click handler keep exactly one selected.
        findViewById<Button>(R.id.btn_pay_details_pay).onClick {
            mViewModel.choosePayType(payTypeAdapter.data.single { it.isSelect }, payBean)
        }
    }


    private fun updateDetailView() {
        // The amount is rounded to two decimals, half-up. For example, 12.345 is shown as 12.35.
        findViewById<TextView>(R.id.tv_pay_details_amount)?.text("${payBean.payAccount.setScale(2, BigDecimal.ROUND_HALF_UP)}")
        findViewById<TextView>(R.id.tv_pay_details_finally_amount)?.text("${payBean.payAccount.setScale(2, BigDecimal.ROUND_HALF_UP)}")
        // payCountdown is in milliseconds. For example, 900000 gives 900 seconds. When the result
        // is zero, the time label is hidden and no countdown starts.
        val countDownSeconds = payBean.payCountdown / 1000L
        findViewById<TextView>(R.id.tv_pay_details_lave_time).visibleOrGone(countDownSeconds != 0L)
        findViewById<TextView>(R.id.tv_pay_details_discount_amount).text = String.format(getString(R.string.have_discount), payBean.couponAmount.setScale(2, BigDecimal.ROUND_HALF_UP))
        if (countDownSeconds > 0L) {
            mViewModel.countDown(countDownSeconds, mViewModel.orderIdLiveData)
        }
        // Hotel orders hide the discount text and the divider, while every other type shows them.
        // Unknown types keep the name text from the layout.
        when (payBean.orderType) {
            PayEnum.COMMODITY.key -> {
                findViewById<TextView>(R.id.tv_pay_details_name)?.text(getString(R.string.strictly_selected_items))
                findViewById<TextView>(R.id.tv_pay_details_discount_amount).visible()
                findViewById<View>(R.id.line).visible()
            }
            PayEnum.TICKET.key -> {
                findViewById<TextView>(R.id.tv_pay_details_name)?.text(getString(R.string.k_train_order))
                findViewById<TextView>(R.id.tv_pay_details_discount_amount).visible()
                findViewById<View>(R.id.line).visible()
            }
            PayEnum.Hotel.key -> {
                findViewById<TextView>(R.id.tv_pay_details_name)?.text(StringUtils.getString(R.string.pay_ydjd))
                findViewById<TextView>(R.id.tv_pay_details_discount_amount).gone()
                findViewById<View>(R.id.line).gone()
            }
            else -> {
                findViewById<TextView>(R.id.tv_pay_details_discount_amount).visible()
                findViewById<View>(R.id.line).visible()
            }
        }
    }

    private fun initRecycleView() {
        findViewById<RecyclerView>(R.id.rv_pay_type).init(LinearLayoutManager(this), payTypeAdapter)
        // All flags are cleared before the clicked row is set, so exactly one row stays selected.
        // A full refresh then redraws every row.
        payTypeAdapter.setNbOnItemClickListener { adapter, _, position ->
            payTypeAdapter.data.forEach {
                it.isSelect = false
            }
            payTypeAdapter.data[position].isSelect = true
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * super is not called, so the back key never closes the activity directly. Leaving goes
     * through the finish popup instead.
     */
    override fun onBackPressed() {
        mViewModel.showFinishPopView(this, payBean)
    }
}
