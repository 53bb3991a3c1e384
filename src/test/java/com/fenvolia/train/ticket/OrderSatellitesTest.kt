/*
 * Opens two pages reached from the order detail directly by route with their bundles. The failure
 * notice gets step 2 and a reason and must show both, and its bottom button finishes it. The
 * change start gets the old train a week ahead, shows its arrival and date, and its change button
 * starts an intent whose TicketListRequest carries the stations and the change flag.
 */
package com.fenvolia.train.ticket

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.Harness
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonservice.ticket.bean.ChangeTicketRequestBean
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.commonservice.ticket.bean.response.ChangesBeforeTrainNumber
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The pages the order detail opens: the failure notice shows the failed step and its
 * reason; the change start shows the old trip's arrival and date and queries trains in change mode.
 */
@RunWith(RobolectricTestRunner::class)
class OrderSatellitesTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theFailureNoticeAndTheChangeStartOpenFromTheirRoutes() {
        val home = app.home()
        app.logInFirst(home)
        val fail = app.open(home, "/ticket/TicketOrderFailStatusActivity", bundleOf("ticket_order_fail_step" to 2, "ticket_order_fail_reason" to "余票不足"))
        assertTrue(texts(fail).toString(), app.shows(fail, "出票失败") && app.shows(fail, "余票不足"))
        fail.findViewById<View>(R.id.btn_bottom).performClick()
        assertTrue(fail.isFinishing)

        // Seven days ahead keeps the departure in the future.
        val departure = Date(System.currentTimeMillis() + 7 * 86_400_000L)
        // In the pattern the digits 08:00:00 are not format letters, so they are copied literally:
        // the date comes from departure and the time is always 08:00:00.
        val before = ChangesBeforeTrainNumber(departureStation = "北京南", arrivalStation = "上海虹桥", duration = "4时28分",
            departureTime = TimeUtils.date2String(departure, "yyyy-MM-dd 08:00:00"), trainNumber = "G101")
        val change = app.open(home, "/ticket/TicketChangeSelectedActivity", bundleOf("ticket_key_change_ticket_request_bean" to ChangeTicketRequestBean(changesBeforeTrainNumber = before)))
        assertTrue(texts(change).toString(), app.shows(change, "上海虹桥"))
        // The expected label uses the same MM_DD format, so the test never hardcodes a date.
        assertEquals(TimeUtils.date2String(departure, MM_DD), change.findViewById<TextView>(R.id.tv_formDate).text.toString())
        change.findViewById<View>(R.id.btn_change).performClick()
        // Reads the request the button put in its intent under ticket_train_item_request.
        val query = app.nextIntent()!!.extras!!.getParcelable<TicketListRequest>("ticket_train_item_request")!!
        // The query stations gain 站: 北京南 becomes 北京南站.
        assertEquals(listOf("北京南站", "上海虹桥站", true), listOf(query.fromStation, query.toStation, query.isChange))
    }
}
