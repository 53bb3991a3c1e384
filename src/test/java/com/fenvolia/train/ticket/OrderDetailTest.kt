package com.fenvolia.train.ticket

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.fenvolia.train.Harness
import com.fenvolia.train.home.app.widget.TicketSuccessActivityDialog
import com.fenvolia.train.login.Session
import com.fenvolia.train.order.fragment.OrderPageFragment
import com.fenvolia.train.pay.activity.PayPlatformActivity
import com.fenvolia.train.ticket.activity.TicketChangeSelectedActivity
import com.fenvolia.train.ticket.activity.TicketOrderDetailActivity
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.touch
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A to-pay order from my ticket orders shows its trip; pay opens the cashier, cancel
 * cancels it (and its countdown ends); an issued ticket is refunded (the refund shows in the
 * refunds tab) or changed from its row; a paid order shows the ticket-success pop-up, once;
 * the pay bar shows only while the order waits for payment; the member's mall-only coupon is neither taken
 * off nor offered as usable, and its coupon choice says why; the choice offers the train coupons
 * without the hotel tip; a changed order lists its new train.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aToPayOrderShowsItsTripPaysAtTheCashierAndCancels() {
        val order = seed(2, "待支付")
        val detail = openFromMyOrders()
        assertTrue(detail is TicketOrderDetailActivity)
        assertTrue(texts(detail).toString(), app.shows(detail, "张三") && app.shows(detail, "G101") && app.shows(detail, "请在"))
        app.tap(detail, "-¥10")
        val coupons = app.next()!!
        assertTrue(texts(coupons).toString(), app.shows(coupons, "火车票立减券") && "酒店优惠券仅可抵扣房费" !in texts(coupons))
        app.tap(coupons, "不可用优惠券(1)")
        assertTrue(texts(coupons).toString(), app.shows(coupons, "商城折扣券") && app.shows(coupons, "仅限商城使用"))

        app.tap(detail, "去支付")
        assertEquals(PayPlatformActivity::class.java.name, app.nextIntent()?.component?.className)

        app.tap(detail, "取消订单")
        assertTrue("cancel asked", app.until { detail.findViewById<TextView>(R.id.btn_dialog_left)?.text?.toString() == detail.getString(R.string.ticket_quxiaodingdan) })
        detail.findViewById<View>(R.id.btn_dialog_left).performClick()
        assertTrue(app.until { order["status"] == 7 } && app.shows(detail, "已取消"))
        assertTrue(texts(detail).toString(), app.until { texts(detail).none { it.startsWith("请在") || it == "去支付" } })
    }

    @Test
    fun anIssuedTicketIsRefundedFromItsSheetAndShowsInTheRefundsTab() {
        val order = seed(5, "出票成功")
        val detail = openFromMyOrders()
        app.tap(detail, "退票")
        app.tap(detail, "确认退票")
        assertTrue(app.until { order["step"] == 3 && app.server.table("ticket_refunds").size == 1 })
        // fare 553.5 less the 5% fee
        app.tap(orders, "退款单")
        assertTrue(texts(orders).toString(), app.shows(orders, "525.82") && app.shows(orders, "G101"))
    }

    @Test
    fun anIssuedTicketIsChangedFromItsRow() {
        seed(5, "出票成功")
        val detail = openFromMyOrders()
        app.tap(detail, "改签")
        assertTrue(app.shows(detail, "改签后原车票将作废"))
        app.tap(detail, "继续改签")
        val change = app.next()
        assertTrue(change is TicketChangeSelectedActivity && app.shows(change, "上海虹桥"))
    }

    @Test
    fun aPaidOrderShowsTheTicketSuccessPopUp() {
        val order = seed(2, "待支付")
        val detail = openFromMyOrders()
        assertTrue(app.shows(detail, "-¥10")) // the new member's best coupon comes off
        app.tap(detail, "去支付")
        val pay = app.next()!!
        @Suppress("UNCHECKED_CAST")
        (app.server.table("pay_orders").values.single() as MutableMap<String, Any?>)["paymentResult"] = 2 // the test's own call: paid
        assertTrue(app.shows(pay, "支付宝支付"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer together count once
        app.touch(pay.findViewById<RecyclerView>(R.id.payRecycleView).getChildAt(1))
        app.tap(pay, "支付宝支付 ¥543.50")
        assertTrue(app.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); pay.isFinishing })
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(detail) // back on the order
        assertTrue(app.until { order["status"] == 5 } && app.shows(detail, "出票成功"))
        assertTrue(texts(detail).toString(), app.until { "去支付" !in texts(detail) })
        assertTrue(app.until { Harness.find(detail.window.decorView) { it is TicketSuccessActivityDialog && it.isShown } != null })
        detail.findViewById<View>(R.id.iv_dialog_ticket_success_activity_cancel).performClick()
        detail.onBackPressed()
        Session.tapRow(app, orders.window.decorView, "G101") // opened again, the pop-up has had its show
        val again = app.next()!!
        assertTrue(app.shows(again, "出票成功"))
        assertTrue(!app.until(5_000) { Harness.find(again.window.decorView) { it is TicketSuccessActivityDialog } != null })
    }

    @Test
    fun aChangedOrderListsItsNewTrain() {
        val order = seed(5, "出票成功")
        order["changesAfterTrainNumberList"] = listOf(mapOf("trainNumber" to "G103", "departureStation" to "北京南", "arrivalStation" to "上海虹桥",
            "departureTime" to "2030-01-11 09:00", "arrivalTime" to "2030-01-11 13:28", "duration" to "4时28分", "passengerList" to order["passengerList"]))
        val detail = openFromMyOrders()
        assertTrue(texts(detail).toString(), app.shows(detail, "G103"))
    }

    /** Logs in from the start and gives the member order 9001 of train G101 in [status] (step 1), one passenger, and a mall-only coupon worth more. */
    private fun seed(status: Int, text: String): MutableMap<String, Any?> {
        val order = mutableMapOf<String, Any?>("orderId" to "9001", "memberId" to null,
            "trainNumber" to "G101", "departureStation" to "北京南", "arrivalStation" to "上海虹桥",
            "departureTime" to "2030-01-10 08:00:00", "arrivalTime" to "2030-01-10 12:30:00", "duration" to "4时30分",
            "step" to 1, "status" to status, "statusContent" to text, "amount" to 553.5, "createTime" to "2026-12-15 08:00:00",
            "payDeadlineMillis" to System.currentTimeMillis() + 1_800_000,
            "passengerList" to listOf(mapOf("name" to "张三", "documentNumber" to "110101199001011234", "documentType" to 1,
                "ticketType" to 1, "status" to if (status == 5) 4 else 2, "statusContent" to text, "ticketPrice" to 553.5)))
        home = Session.loggedInHome(app)
        order["memberId"] = app.server.sessions.values.first()
        app.server.table("ticket_orders")["9001"] = order
        val now = System.currentTimeMillis()
        app.server.table("coupons")["m9"] = mapOf("id" to "m9", "couponId" to 9, "memberId" to order["memberId"], "marketingTitle" to "商城折扣券",
            "pattern" to 3, "amount" to 90, "useThreshold" to 0, "scopeType" to 0, "maxDeduction" to 30, "startMillis" to now, "endMillis" to now + 86_400_000L, "used" to false)
        return order
    }

    private lateinit var home: com.fenvolia.train.home.activity.HomeActivity
    private lateinit var orders: android.app.Activity

    /** The orders tab → my ticket orders → the order's row; returns the detail. */
    private fun openFromMyOrders(): android.app.Activity {
        Session.tab(app, home, 1)
        Session.page<OrderPageFragment>(home).requireView().findViewById<View>(R.id.order_tv_ticket).performClick()
        orders = app.next()!!
        assertTrue(app.shows(orders, "G101"))
        Session.tapRow(app, orders.window.decorView, "G101")
        return app.next()!!
    }
}
