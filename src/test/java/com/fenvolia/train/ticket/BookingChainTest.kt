/*
 * Runs the train search from the home feed under Robolectric, with the Harness rule supplying the
 * app and a server whose request log the test reads. A guest taps the search card and logs in,
 * which lands on the train list. The test checks the running trains and the trains not running
 * that day, applies the 18:00-24:00 filter, steps to the next day and opens the first train's seat
 * page. Each step reuses the same list activity and its RecyclerView, so the steps must run in
 * this order.
 */
package com.fenvolia.train.ticket

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.commonres.widget.view.TicketSelectedView
import com.fenvolia.train.ticket.activity.TrainTicketDetailActivity
import com.fenvolia.train.ticket.activity.TrainTicketListActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logIn
import com.fenvolia.train.steps.toast
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.tapRow
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home search card lists the day's trains between the two cities, with the trains not
 * running that day under them; the filter sheet (its 18:00-24:00 slot) and the
 * next day re-query; a train opens its seats.
 */
@RunWith(RobolectricTestRunner::class)
class BookingChainTest {
    /**
     * A fresh Harness per test, so server tables and sessions start empty each time.
     */
    @get:Rule
    val app = Harness()

    @Test
    fun theSearchCardListsTrainsAndATrainOpensItsSeats() {
        val home = app.home()
        val feed = home.findViewById<RecyclerView>(R.id.home_recycle_view)
        // Waits until the layout template request is logged and the card's button is bound in the
        // feed; findViewById on the RecyclerView only searches attached rows, so clicking earlier
        // would hit null.
        assertTrue(app.until { "POST /v1/operation/app/api/layout/template" in app.server.log && feed.findViewById<View>(R.id.btn_to_ticket) != null })
        feed.findViewById<View>(R.id.btn_to_ticket).performClick()
        // a guest is asked to log in first, then the list opens
        val list = app.logIn(app.next() ?: throw AssertionError("no page: " + toast()))!!
        assertTrue(list is TrainTicketListActivity)
        // The message carries the page texts, the last six server requests and any toast, so a
        // failed check shows what the list got.
        assertTrue("list: " + texts(list) + " " + app.server.log.takeLast(6) + " " + toast(), app.shows(list, "G101"))
        val trains = list.findViewById<RecyclerView>(R.id.t_recycleView)
        // The non-running section and G7 sit after the running trains, so scrolling to the last
        // item binds those rows before they are looked for.
        trains.scrollToPosition(trains.adapter!!.itemCount - 1)
        assertTrue(texts(list).toString(), app.shows(list, "以下车次当日停运") && app.shows(list, "G7"))
        // Back to the top so the filter button and the first rows are on screen for the taps that
        // follow.
        trains.scrollToPosition(0)
        app.tap(list, "筛选")
        assertTrue(app.shows(list, "车型选择"))
        app.tap(list, "18:00-24:00")
        app.tap(list, "确定")
        // until is needed for G101 because the old rows stay until the re-queried result replaces
        // them; D701 must remain inside the slot.
        assertTrue(texts(list).toString(), app.shows(list, "D701") && app.until { "G101" !in texts(list) })
        // Keeps the current date label so the next check can prove the date moved.
        val day = list.findViewById<TicketSelectedView>(R.id.ticketSelectedView).tv_current_date.text.toString()
        app.tap(list, "后一天")
        // The old date text must be gone everywhere, and T109 must come from the next day's
        // result.
        assertTrue(app.until { texts(list).none { it == day } } && app.shows(list, "T109"))
        // Row 0 is now the first train of the filtered next-day list.
        app.tapRow(trains, 0)
        val detail = app.next()!!
        assertTrue(detail is TrainTicketDetailActivity)
        assertTrue(app.shows(detail, "二等座"))
    }
}
