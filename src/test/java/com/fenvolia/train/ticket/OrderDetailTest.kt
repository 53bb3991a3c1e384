package com.fenvolia.train.ticket

import android.view.View
import android.widget.TextView
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.order.fragment.OrderPageFragment
import com.fenvolia.train.pay.activity.PayPlatformActivity
import com.fenvolia.train.ticket.activity.TicketOrderDetailActivity
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.tests2.texts
import com.fenvolia.train.tests2.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 6 job 4: a to-pay order from my ticket orders shows its trip; pay opens the cashier, cancel cancels it. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aToPayOrderShowsItsTripPaysAtTheCashierAndCancels() {
        val order = seed(2, "待支付")
        val detail = openFromMyOrders()
        assertTrue(detail is TicketOrderDetailActivity)
        assertTrue(texts(detail).toString(), app.shows(detail, "张三") && app.shows(detail, "G101") && app.shows(detail, "待支付"))

        detail.findViewById<View>(R.id.btn_buy).performClick()
        assertEquals(PayPlatformActivity::class.java.name, app.nextIntent()?.component?.className)

        detail.findViewById<View>(R.id.public_toolbar_right).performClick()
        assertTrue("cancel asked", app.until { detail.findViewById<TextView>(R.id.btn_dialog_left)?.text?.toString() == detail.getString(R.string.ticket_quxiaodingdan) })
        detail.findViewById<View>(R.id.btn_dialog_left).performClick()
        assertTrue(app.until { order["status"] == 7 } && app.shows(detail, "已取消"))
    }

    @Test
    fun anIssuedTicketIsRefundedFromItsSheet() {
        val order = seed(5, "出票成功")
        val detail = openFromMyOrders()
        assertTrue(app.shows(detail, "张三"))
        detail.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue("refund sheet", app.until { detail.findViewById<View>(R.id.vsb_confirm_btn)?.isShown == true })
        detail.findViewById<View>(R.id.vsb_confirm_btn).performClick()
        assertTrue(app.until { order["step"] == 3 && app.server.table("ticket_refunds").size == 1 })
    }

    /** Logs in from the start and gives the member order 9001 of train G101 in [status] (step 1), one passenger. */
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
        return order
    }

    private lateinit var home: com.fenvolia.train.home.activity.HomeActivity

    /** The orders tab → my ticket orders → the order's row; returns the detail. */
    private fun openFromMyOrders(): android.app.Activity {
        Session.tab(app, home, 1)
        Session.page<OrderPageFragment>(home).requireView().findViewById<View>(R.id.order_tv_ticket).performClick()
        val orders = app.next()!!
        assertTrue(app.shows(orders, "G101"))
        Session.tapRow(app, orders.window.decorView, "G101")
        return app.next()!!
    }
}
