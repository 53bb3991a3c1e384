/*
 * Seeds an issued order 9001 for the logged-in member and opens the change confirmation by route,
 * passing ToChangeTicketParams for train G103 and passenger 张三. It then confirms twice and checks
 * that the next page is the order detail. The test keeps a reference to the same mutable map it
 * put in ticket_orders, so the final check sees the server's update to statusContent without
 * reading the table again.
 */
package com.fenvolia.train.ticket

import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.commonservice.ticket.bean.ChangeTicketRequestBean
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.commonservice.ticket.bean.ToChangeTicketParams
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.commonservice.ticket.bean.response.Passenger
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.tap
import com.fenvolia.train.ticket.activity.TicketOrderDetailActivity
import com.fenvolia.train.commonservice.ticket.bean.request.ChangeTicketRequest
import com.fenvolia.train.commonservice.ticket.bean.TrainInfo
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The order's change confirmation shows the new train and the passengers changing; confirming changes the order. */
@RunWith(RobolectricTestRunner::class)
class ChangeInfoTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theChangeConfirmationShowsTheNewTrainAndItsPassengers() {
        val home = app.home()
        // Login must come first: sessions.values.first() throws on an empty map, and the member id
        // ties the seeded order to this user.
        app.logInFirst(home)
        // Status 5 with 出票成功 marks an issued ticket, the only kind this flow changes from.
        val order = mutableMapOf<String, Any?>("orderId" to "9001", "memberId" to app.server.sessions.values.first(),
            "trainNumber" to "G101", "step" to 1, "status" to 5, "statusContent" to "出票成功")
        app.server.table("ticket_orders")["9001"] = order
        // The change request names order 9001 and its ticket 9001-1, matching the seeded row, so
        // the server's change lands on that order.
        val params = ToChangeTicketParams(
            seatDetail = SeatDetail(price = BigDecimal("553"), seatType = 24, seatName = "二等座"),
            trainItem = TrainItem(fromStation = "北京南", toStation = "上海虹桥", trainNo = "G103", fromTime = "08:00", toTime = "12:28", fromDate = "2027-01-20"),
            changeTicketRequestBean = ChangeTicketRequestBean(arrayList = arrayListOf(Passenger(name = "张三", documentNumber = "110101199001011234", documentType = 1)),
                changeTicketRequest = ChangeTicketRequest(arrayListOf("9001-1"), "9001", "EG101", TrainInfo())))
        val info = app.open(home, "/ticket/TicketChangeInfoActivity", bundleOf("ticket_to_change_ticket" to params))
        // containsAll matches whole text entries, so each value must appear as its own view text;
        // until allows the page to fill after opening.
        assertTrue(texts(info).toString(), app.until { texts(info).containsAll(listOf("G103", "08:00", "12:28", "张三")) })
        // The confirm button only raises a dialog; its 确定 sends the change.
        info.findViewById<android.view.View>(R.id.btn_confir_change).performClick()
        app.tap(info, "确定")
        // Both halves must hold: the page moved to the order detail and the server marked the
        // seeded order 改签中.
        assertTrue(app.next() is TicketOrderDetailActivity && order["statusContent"] == "改签中")
    }
}
