/*
 * Seeds orders and a refund into the fake server, then opens the ticket order screen from the
 * second home tab. Each tab's list is read from its RecyclerView adapter rather than from drawn
 * text. An order row becomes its train number, a day group its date and a refund its amount, so
 * each expected list mixes headers and rows in adapter order. One order belongs to another member
 * and must appear in no tab. The second test opens the screen by route and checks that two orders
 * of one day share a single header.
 */
package com.fenvolia.train.ticket

import androidx.fragment.app.Fragment
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.rob.serverHasTask
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import com.fenvolia.train.ticket.activity.TicketRefundDetailActivity
import com.fenvolia.train.ticket_order.activity.TicketOrderActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvolia.train.ticket_order.app.bean.RefundTicketOrderChildNode
import com.fenvolia.train.ticket_order.app.bean.TicketOrderChildNode
import com.fenvolia.train.ticket_order.app.bean.TicketOrderDateNode
import com.fenvolia.train.ticket_order.fragment.AllTicketOrderFragment
import com.fenvolia.train.ticket_order.fragment.RefundTicketOrderFragment
import com.fenvolia.train.ticket_order.fragment.ToPayTicketOrderFragment
import com.fenvolia.train.ticket_order.fragment.ToTravelTicketOrderFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * My ticket orders (from the orders tab) list the member's orders grouped by day;
 * the to-travel, to-pay and refund tabs each show theirs (a refund opens its progress); the badge
 * counts the unpaid grab task.
 */
@RunWith(RobolectricTestRunner::class)
class TicketOrdersTest {
    @get:Rule
    val app = Harness()

    /**
     * Formats now plus whole days of 86,400,000 ms each in the default zone; at(7) is a week
     * ahead, so every seeded order departs in the future.
     */
    private fun at(days: Int) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() + days * 86_400_000L))

    /**
     * Stores one order under its id; only member, train, status, status text and creation time
     * vary, while the route, times, duration and amount of 553 are the same for all.
     */
    private fun order(id: String, member: String, train: String, status: Int, content: String, created: String) {
        app.server.table("ticket_orders")[id] = linkedMapOf<String, Any?>("orderId" to id, "memberId" to member,
            "trainNumber" to train, "status" to status, "step" to 1, "statusContent" to content, "createTime" to created,
            "departureStation" to "北京南", "arrivalStation" to "上海虹桥", "departureTime" to at(7), "arrivalTime" to at(7),
            "duration" to "4时28分", "payTotalAmount" to BigDecimal("553"))
    }

    @Test
    fun theTabsShowTheirOrdersAndTheBadgeCountsTheUnpaidTask() {
        val home = Session.loggedInHome(app)
        val member = app.server.sessions.values.first()
        // Status 5 goes with "出票成功" and status 2 with "待支付"; order 103 has another member id.
        order("101", member, "G101", 5, "出票成功", "2026-12-10 10:00:00")
        order("102", member, "G102", 2, "待支付", "2026-12-12 09:00:00")
        order("103", "someone else", "G103", 5, "出票成功", "2026-12-12 08:00:00")
        // The refund belongs to order 101; its items 125.5 and -5 add up to the refundAmount of
        // 120.5.
        app.server.table("ticket_refunds")["r1"] = linkedMapOf<String, Any?>("refundApplyId" to "r1", "memberId" to member,
            "orderId" to "101", "refundAmount" to BigDecimal("120.5"), "refundState" to 1, "submitTime" to "2026-12-11 10:00:00",
            "refundStateInfo" to "退款处理中", "ticketRes" to mapOf("trainNo" to "G101", "fromStation" to "北京南", "toStation" to "上海虹桥",
                "itemRes" to listOf(mapOf("type" to "1", "name" to "票款", "amount" to 125.5), mapOf("type" to "2", "name" to "退票费", "amount" to -5))))
        // A single grab task, which the badge text later counts as 1.
        app.serverHasTask("t1", "北京南", "上海虹桥", "G1")
        Session.tab(app, home, 1)
        // The orders tab's page is built after the switch, so the entry view is polled for before
        // it is clicked.
        app.until { home.findViewById<android.view.View>(R.id.order_tv_ticket) != null }
        home.findViewById<android.view.View>(R.id.order_tv_ticket).performClick()
        // next() gives the activity that the click started.
        val orders = app.next() as TicketOrderActivity

        // the rows each tab's list holds (the train of an order, the day of a group, the amount of a refund)
        fun rows(tab: Class<out Fragment>): List<String> = orders.supportFragmentManager.fragments.single { tab.isInstance(it) }
            .view?.findViewById<RecyclerView>(R.id.rv_all_tko)?.let { list -> (list.adapter as BaseQuickAdapter<*, *>).data.map {
                // A missing view or list yields an empty list, so until keeps polling instead of
                // throwing while the fragment is still being built.
                when (it) {
                    is TicketOrderChildNode -> it.ticketOrderList.trainNumber.toString()
                    is TicketOrderDateNode -> it.date
                    is RefundTicketOrderChildNode -> it.ticketRefundListResponse.refundAmount.toString()
                    else -> it.toString()
                }
            } } ?: emptyList()
        // The later day comes first, each header followed by its orders; G103 is absent because it
        // belongs to someone else.
        assertTrue(app.until { rows(AllTicketOrderFragment::class.java) == listOf("2026-12-12", "G102", "2026-12-10", "G101") })
        assertTrue(texts(orders).toString(), app.until { texts(orders).containsAll(listOf("您有1个抢票任务待支付", "G102")) })
        app.tap(orders, "待出行")
        // Only the status 5 order is to travel, and only the status 2 order is to pay.
        assertTrue(app.until { rows(ToTravelTicketOrderFragment::class.java) == listOf("2026-12-10", "G101") })
        app.tap(orders, "待付款")
        assertTrue(app.until { rows(ToPayTicketOrderFragment::class.java) == listOf("2026-12-12", "G102") })
        app.tap(orders, "退款单")
        // BigDecimal("120.5").toString() keeps its scale, so the row reads exactly "120.5".
        assertTrue(app.until { rows(RefundTicketOrderFragment::class.java).contains("120.5") })
        // The refund's row is found by the train number in its ticket data.
        Session.tapRow(app, orders.supportFragmentManager.fragments.single { it is RefundTicketOrderFragment }.requireView(), "G101")
        val refund = app.next() as TicketRefundDetailActivity
        // The detail must show the state text, the amount with a "¥" prefix and the "退款成功" step.
        assertTrue(texts(refund).toString(), app.until { texts(refund).containsAll(listOf("退款处理中", "¥120.5", "退款成功")) })
    }

    @Test
    fun ordersOfOneDayShareOneDateHeader() {
        val home = Session.loggedInHome(app)
        val member = app.server.sessions.values.first()
        order("201", member, "G201", 5, "出票成功", "2026-12-12 10:00:00")
        order("202", member, "G202", 2, "待支付", "2026-12-12 09:00:00")
        val orders = app.open(home, "/ticket_order/TicketOrderActivity") as TicketOrderActivity
        val all = { orders.supportFragmentManager.fragments.single { it is AllTicketOrderFragment }.view?.findViewById<RecyclerView>(R.id.rv_all_tko) }
        // Two orders on one day give one header and then two rows, each non-header shown as "row".
        assertTrue(app.until { (all()?.adapter as? BaseQuickAdapter<*, *>)?.data?.map { (it as? TicketOrderDateNode)?.date ?: "row" } == listOf("2026-12-12", "row", "row") })
    }
}
