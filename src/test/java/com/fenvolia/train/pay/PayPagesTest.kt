package com.fenvolia.train.pay

import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.commonres.bean.RobCreateTaskResponse
import com.fenvolia.train.commonservice.pay.bean.OrderingPayResult
import com.fenvolia.train.commonservice.pay.bean.PayBean
import com.fenvolia.train.commonservice.pay.bean.ToPayResultParams
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.texts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The pay pages other than the cashier open from their routes: the older pay screen
 * with its amount, the result page while the payment is unconfirmed, the ordering result when it
 * failed, and a grab task's payment with its total.
 */
@RunWith(RobolectricTestRunner::class)
class PayPagesTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theOtherPayPagesOpenFromTheirRoutes() {
        val home = app.home()
        app.logInFirst(home)
        val selected = app.open(home, "/pay/PaySelectedActivity", bundleOf("pay_key_pay_bean" to PayBean(orderType = 2, orderId = 7, payCountdown = 600_000, payAccount = BigDecimal("88.5"))))
        assertTrue(texts(selected).toString(), app.shows(selected, "88.50"))
        val result = app.open(home, "/pay/PayResultActivity", bundleOf("pay_to_pay_result_params" to ToPayResultParams(1, 1, 7)))
        assertTrue(app.shows(result, "支付结果确认中"))
        // a failed ordering payment says so, and is no longer being confirmed
        val ordering = app.open(home, "/pay/OrderingPayResultActivity", bundleOf("ordering_pay_result" to OrderingPayResult("7", "2")))
        assertTrue(app.shows(ordering, "返回首页") && app.shows(ordering, "支付失败") && texts(ordering).none { "支付结果确认中" in it })
        val rob = app.open(home, "/pay/RobPayActivity", bundleOf("rob_pay_bundle" to RobCreateTaskResponse(scrambleId = "t1", totalAmount = BigDecimal("609"))))
        assertTrue(texts(rob).toString(), app.shows(rob, "609.00"))
    }
}
