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
import org.robolectric.shadows.ShadowDialog

/** Issue 6 job 4: a to-pay order from my ticket orders shows its trip; pay opens the cashier, cancel cancels it. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aToPayOrderShowsItsTripPaysAtTheCashierAndCancels() {
        val home = Session.loggedInHome(app)
        val order = mutableMapOf<String, Any?>("orderId" to "9001", "memberId" to app.server.sessions.values.first(),
            "trainNumber" to "G101", "departureStation" to "北京南", "arrivalStation" to "上海虹桥",
            "departureTime" to "2030-01-10 08:00:00", "arrivalTime" to "2030-01-10 12:30:00", "duration" to "4时30分",
            "step" to 1, "status" to 2, "statusContent" to "待支付", "amount" to 553.5, "createTime" to "2026-12-15 08:00:00",
            "payDeadlineMillis" to System.currentTimeMillis() + 1_800_000,
            "passengerList" to listOf(mapOf("name" to "张三", "documentNumber" to "110101199001011234", "documentType" to 1,
                "ticketType" to 1, "status" to 2, "statusContent" to "待支付", "ticketPrice" to 553.5)))
        app.server.table("ticket_orders")["9001"] = order
        Session.tab(app, home, 1)
        Session.page<OrderPageFragment>(home).requireView().findViewById<View>(R.id.order_tv_ticket).performClick()
        val orders = app.next()!!
        assertTrue(app.shows(orders, "G101"))
        Session.tapRow(app, orders.window.decorView, "G101")
        val detail = app.next()!!
        assertTrue(detail is TicketOrderDetailActivity)
        assertTrue(texts(detail).toString(), app.shows(detail, "张三") && app.shows(detail, "G101") && app.shows(detail, "待支付"))

        detail.findViewById<View>(R.id.btn_buy).performClick()
        assertEquals(PayPlatformActivity::class.java.name, app.nextIntent()?.component?.className)

        val cancel = detail.getString(R.string.ticket_quxiaodingdan)
        detail.findViewById<View>(R.id.public_toolbar_right).performClick()
        var button: View? = null
        assertTrue("cancel asked", app.until {
            val roots = listOf(detail.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
            button = roots.firstNotNullOfOrNull { r -> Harness.find(r) { it is TextView && it.isShown && it.id != R.id.public_toolbar_right && it.text.toString() == cancel } }
            button != null
        })
        var v = button!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        assertTrue(app.until { order["status"] == 7 } && app.shows(detail, "已取消"))
    }
}
