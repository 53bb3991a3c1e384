/*
 * Result screen for an ordering payment, read from the ordering_pay_result extra. Every exit
 * except returning home posts a WebBeanOrderingPay on the event_pay_ordering channel, carrying the
 * order id and a code, and then finishes. The code is 1 for going back after a failed payment, 2
 * for going back after any other result, and 3 for viewing the order.
 */
package com.fenvolia.train.pay.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.bean.web.WebBeanOrderingPay
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.pay.bean.OrderingPayResult
import com.fenvolia.train.pay.PayCode
import com.fenvolia.train.pay.R
import com.fenvolia.train.pay.databinding.PayActivityResultBinding
import com.fenvolia.train.pay.viewmodel.OrderingPayResultViewModel
import eventbus.EventBus

@Route(path = "/pay/OrderingPayResultActivity")
class OrderingPayResultActivity : BaseActivityNew<OrderingPayResultViewModel, PayActivityResultBinding>() {

    /**
     * Null when the extra is absent; a null result counts as not failed in every check below.
     */
    private val payResult: OrderingPayResult? by lazy {
        intent.extras?.getParcelable<OrderingPayResult>("ordering_pay_result")
    }

    override fun layoutId(): Int = R.layout.pay_activity_result

    override fun initView(savedInstanceState: Bundle?) {
        val toolBar = findViewById<Toolbar>(R.id.public_toolbar)
        toolBar.initBlack(
            ToolbarBlack(
                title = getString(R.string.p_payment_details),
                backOnClickListener = {
                    val id = if (payResult?.result == PayCode.PAY_RESULT_FAILURE.toString()) 1 else 2
                    postPayResultAndFinish(id)
                }
            )
        )
        mDatabind.clPayResultPaying.visibility = View.GONE
        // result is a string, so the integer code becomes "2" before comparing; content shows in
        // both branches, and only failure swaps the icon and text.
        if (payResult?.result != PayCode.PAY_RESULT_FAILURE.toString()) {
            mDatabind.clPayResultContent.visibility = View.VISIBLE
        } else {
            mDatabind.clPayResultContent.visibility = View.VISIBLE
            mDatabind.ivPayResultIcon.setImageResource(R.drawable.pay_icon_pay_fail)
            mDatabind.ivPayResultMessage.text = getString(R.string.pay_fail)
        }
        mDatabind.btnPayResultSeeOrder.onClick {
            postPayResultAndFinish(3)
        }

        mDatabind.btnPayResultPopMain.onClick {
            // Returning home resets the home tab to 0 and finishes in the navigation callback
            // without posting any result event.
            appViewModel.homeIndex.value = 0
            "/home/HomeActivity".navigation(this) { finish() }
        }
    }

    override fun onBackPressed() {
        // Same mapping as the toolbar back button, so system back and toolbar back post the same
        // code.
        val id = if (payResult?.result == PayCode.PAY_RESULT_FAILURE.toString()) 1 else 2
        postPayResultAndFinish(id)
    }

    override fun createObserver() {

    }

    private fun postPayResultAndFinish(id: Int) {
        EventBus
            .get<WebBeanOrderingPay>("event_pay_ordering")
            .post(WebBeanOrderingPay(payResult?.orderId, id))
        finish()
    }
}
