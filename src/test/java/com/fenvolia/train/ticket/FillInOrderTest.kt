/*
 * Books a seat end to end: home card, login, train list, seat page, the seat's channel, railway
 * login, fill-in page, passenger picker, service picker, then submit. Each screen is taken from
 * app.next() right after the tap that opens it, so the steps depend on that order. Extra railway
 * passengers go into the server table only after the railway login, keyed by the member's session
 * value. The checks then read ticket_orders for the stored order and its submitted request, and
 * finally look at the order detail and at how leaving it closes the pages beneath.
 */
package com.fenvolia.train.ticket

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.commonservice.login12306.bean.SeatDetailChild
import com.fenvolia.train.loign12306.activity.Login12306Activity
import com.fenvolia.train.ticket.activity.TicketInformationActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logIn
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.tapRow
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.toast
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From a train's seats, book a second-class seat through a channel (logging in to
 * the railway account on the way), pick the account's passenger and an add-on service, and submit:
 * the order waits for payment on the server with that passenger and service.
 */
@RunWith(RobolectricTestRunner::class)
class FillInOrderTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aBookedSeatWithAPickedPassengerBecomesAnOrderToPay() {
        val home = app.home()
        val feed = home.findViewById<RecyclerView>(R.id.home_recycle_view)
        assertTrue(app.until { feed.findViewById<View>(R.id.btn_to_ticket) != null })
        feed.findViewById<View>(R.id.btn_to_ticket).performClick()
        val list = app.logIn(app.next() ?: throw AssertionError("no page: " + toast()))!!
        assertTrue(app.shows(list, "G101"))
        // The first row of the unfiltered list is G101, as the fill-in check later confirms.
        app.tapRow(list.findViewById(R.id.t_recycleView), 0)
        val detail = app.next()!!
        val seats = detail.findViewById<RecyclerView>(R.id.detail_recyclerView)
        assertTrue(app.shows(detail, "余票实时更新") && app.shows(detail, "二等座"))
        // Only attached children are searched, so the 二等座 row must already be on screen; first
        // throws if it is not.
        val row = (0 until seats.childCount).map { seats.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_seat_name)?.text == "二等座" }
        row.findViewById<View>(R.id.btn_book).performClick()
        // the seat's channels open under it; the first one books
        val rows = seats.adapter as BaseNodeAdapter
        // Booking expands SeatDetailChild nodes into the adapter's data, possibly after a server
        // call, hence the wait.
        assertTrue(app.server.log.takeLast(4).toString(), app.until { rows.data.any { it is SeatDetailChild } })
        // Adapter positions count header views but data indices do not: with one header and the
        // first child at index 2, the position is 3.
        val channel = rows.headerLayoutCount + rows.data.indexOfFirst { it is SeatDetailChild }
        seats.scrollToPosition(channel)
        // findViewHolderForAdapterPosition is null until the scrolled-to row is laid out, so the
        // click waits for it.
        assertTrue(app.until { seats.findViewHolderForAdapterPosition(channel) != null })
        seats.findViewHolderForAdapterPosition(channel)!!.itemView.findViewById<View>(R.id.child_book).performClick()

        // The cast fails the test if the channel does not route to the railway login.
        val login = app.next() as Login12306Activity
        login.findViewById<EditText>(R.id.etUserName12306).setText("traveller01")
        login.findViewById<EditText>(R.id.etPassWord).setText("Rail1234")
        login.findViewById<View>(R.id.btLogin12306).performClick()
        val fill = app.next()
        assertTrue("fill-in: $fill " + toast(), fill is TicketInformationActivity)
        // The bare !! smart-casts fill to non-null for the calls below.
        fill!!
        assertTrue(app.shows(fill, "G101") && app.shows(fill, "二等座"))

        // the account holds three passengers: each row shows
        val member = app.server.sessions.values.first()
        // Keys join member, name and ID number with |, so each row belongs to the logged-in
        // member.
        for ((name, id) in listOf("李四" to "110101199202022345", "王五" to "110101199303033456"))
            app.server.table("railway_passengers")["$member|$name|$id"] = mapOf("railwayId" to "r-$name", "passengerName" to name,
                "passengerPassportNum" to id, "passengerPassportType" to 1, "passengerType" to 1, "passengerCheckIdentityState" to 1, "passengerCheckMobileState" to 1)
        app.tap(fill, "添加乘客")
        val passengers = app.next()!!
        assertTrue(texts(passengers).toString(), app.shows(passengers, "王五"))
        // Picks 张三 by row text; 完成 returns the selection to the fill-in page.
        Session.tapRow(app, passengers.window.decorView, "张三")
        app.tap(passengers, "完成")
        assertTrue("passenger: " + texts(fill) + texts(passengers), app.shows(fill, "张三"))
        // an add-on service: its screen lists the options, the chosen one comes back to the row
        app.tapRow(fill.findViewById(R.id.rl_service), 0)
        val service = app.next()!!
        assertTrue(app.shows(service, "优享出行保障"))
        app.tapRow(service.findViewById(R.id.service_recyclerview), 0)
        // The toolbar's right button confirms the picked service and closes the screen.
        service.findViewById<View>(R.id.public_toolbar_right).performClick()
        assertTrue("service: " + texts(fill), app.shows(fill, "优享出行保障"))
        fill.findViewById<EditText>(R.id.et_input_phone).setText("13800138000")
        app.tap(fill, "提交订单")

        // The order is written asynchronously; the message shows the last requests and any toast
        // if it never appears.
        assertTrue("order: " + app.server.log.takeLast(5) + " " + toast(), app.until { app.server.table("ticket_orders").isNotEmpty() })
        @Suppress("UNCHECKED_CAST")
        val order = app.server.table("ticket_orders").values.single() as Map<String, Any?>
        // Comparing a pair checks train and status in one assertion; status 2 is the to-pay state
        // OrderDetailTest seeds as 待支付.
        assertEquals("G101" to 2, order["trainNo"] to order["status"])
        @Suppress("UNCHECKED_CAST")
        val request = order["request"] as Map<String, Any?>
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("张三"), (request["ticketInfos"] as List<Map<String, Any?>>).map { it["passengerName"] })
        // svc_trip_plus is the service id the first option sent.
        assertEquals(listOf("svc_trip_plus"), request["buyValueAddedServices"])
        val detail2 = app.next()
        assertTrue("$detail2 ${detail2?.let { texts(it) }} ${app.server.log.takeLast(6)}", detail2 is com.fenvolia.train.ticket.activity.TicketOrderDetailActivity && app.shows(detail2, "张三"))
        // the passenger's own ID number and fare, not the order's total
        assertTrue(texts(detail2!!).toString(), app.shows(detail2, "110101********1234") && app.shows(detail2, "二等座 ¥662"))
        // leaving the order closes the train list and the train's seats under it
        detail2.onBackPressed()
        // until allows the finish calls to run after the back press is handled.
        assertTrue(app.until { list.isFinishing && detail.isFinishing })
    }
}
