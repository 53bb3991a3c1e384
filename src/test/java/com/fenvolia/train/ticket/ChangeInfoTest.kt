package com.fenvolia.train.ticket

import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.commonservice.ticket.bean.ChangeTicketRequestBean
import com.fenvolia.train.commonservice.ticket.bean.SeatDetail
import com.fenvolia.train.commonservice.ticket.bean.ToChangeTicketParams
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.commonservice.ticket.bean.response.Passenger
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.logInFirst
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.texts
import com.fenvolia.train.tests2.until
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Issue 6 job 4's change confirmation opens from its route with the new train and the passengers changing. */
@RunWith(RobolectricTestRunner::class)
class ChangeInfoTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theChangeConfirmationShowsTheNewTrainAndItsPassengers() {
        val home = app.home()
        app.logInFirst(home)
        val params = ToChangeTicketParams(
            seatDetail = SeatDetail(price = BigDecimal("553"), seatType = 24, seatName = "二等座"),
            trainItem = TrainItem(fromStation = "北京南", toStation = "上海虹桥", trainNo = "G103", fromTime = "08:00", toTime = "12:28", fromDate = "2027-01-20"),
            changeTicketRequestBean = ChangeTicketRequestBean(arrayList = arrayListOf(Passenger(name = "张三", documentNumber = "110101199001011234", documentType = 1))))
        val info = app.open(home, "/ticket/TicketChangeInfoActivity", bundleOf("ticket_to_change_ticket" to params))
        assertTrue(texts(info).toString(), app.until { texts(info).containsAll(listOf("G103", "08:00", "12:28", "张三")) })
    }
}
