/*
 * Seeds an unpaid ticket order 201 and a pay order P1 for the logged-in member with a 15-minute
 * deadline, opens the cashier with both ids, and checks the amount and the countdown. The first
 * pay tap uses the channel selected by default and must toast that WeChat is not installed. After
 * the second channel row is touched, the pay tap must toast a cancel. The pay order then holds
 * payChannel "1" with paymentResult still 1.
 */
package com.fenvolia.train.pay

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.toast
import com.fenvolia.train.steps.touch
import com.fenvolia.train.steps.toasts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

/**
 * The cashier shows a ticket order's amount and time left; WeChat is not installed,
 * Alipay's stand-in cancels, so the order stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class CashierTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theCashierShowsTheOrderAndAlipayLeavesItUnpaid() {
        val home = app.home()
        app.logInFirst(home)
        // The id comes from the first server session, made by logInFirst, so the seeded orders
        // belong to the member now logged in.
        val member = app.server.sessions.values.first()
        app.server.table("ticket_orders")["201"] = linkedMapOf<String, Any?>("orderId" to "201", "memberId" to member, "payAmount" to BigDecimal("553"))
        app.server.table("pay_orders")["P1"] = linkedMapOf<String, Any?>("orderNo" to "P1", "orderType" to "2", "orderId" to "201",
            "memberId" to member, "amount" to BigDecimal("553"), "deadlineMillis" to System.currentTimeMillis() + 15 * 60_000L, "paymentResult" to 1)
        val pay = app.open(home, "/pay/PayPlatformActivity", bundleOf("bundle_pay_platform" to PayPlatformBundle("P1", "201")))
        // The amount 553 is shown with two decimals, as ¥553.00.
        assertTrue(texts(pay).toString(), app.shows(pay, "¥553.00"))
        assertTrue(app.shows(pay, "剩余支付时间 00:1"))

        val vm = (pay as com.fenvolia.train.pay.activity.PayPlatformActivity).mViewModel
        pay.findViewById<View>(R.id.toPay).performClick()
        // The message carries the toast, the last three server log lines, the countdown and the
        // channel selection, so that a failure explains itself.
        assertTrue("toast=${toast()} ${app.server.log.takeLast(3)} left=${vm.countdownLiveData.value} picked=${vm.tracker?.selection?.toList()}", app.toasts("还未安装微信"))

        val channels = pay.findViewById<RecyclerView>(R.id.payRecycleView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer together count once
        // Child 1 is the second channel row; after it is chosen, the pay button names Alipay with
        // the same amount.
        app.touch(channels.getChildAt(1))
        assertTrue(texts(pay).toString(), app.shows(pay, "支付宝支付 ¥553.00"))
        pay.findViewById<View>(R.id.toPay).performClick()
        assertTrue("toast=${toast()} ${app.server.log.takeLast(3)}", app.toasts("支付取消"))
        val record = app.server.table("pay_orders")["P1"] as Map<*, *>
        // The channel is recorded as "1" while paymentResult keeps its seeded 1, so the cancel
        // left the order unpaid.
        assertEquals(listOf("1", 1), listOf(record["payChannel"], record["paymentResult"]))
    }
}
