package com.fenvolia.train.home

import android.view.View
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.toasts
import com.fenvolia.train.steps.until
import com.fenvolia.train.travel.activity.TravelInfoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The member's next trip shows on the home feed with its countdown; its detail button
 * opens the trip; closing the card (confirmed) hides the trip from the home page on the server and on screen.
 */
@RunWith(RobolectricTestRunner::class)
class NextTripCardTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theNextTripCardOpensItsTripAndCloses() {
        app.logInFirst(app.home())
        val now = System.currentTimeMillis()
        val trip = mutableMapOf<String, Any?>("id" to "77", "memberId" to app.server.sessions.values.first(), "trainNo" to "G1",
            "origin" to "北京南", "destination" to "上海虹桥", "startTime" to now + 2 * 3_600_000, "endTime" to now + 7 * 3_600_000, "syncFlag" to "0")
        app.server.table("trips")["77"] = trip
        val home = app.home() // the app started again, logged in
        assertTrue(texts(home).toString(), app.shows(home, "G1"))
        assertTrue(app.shows(home, "距发车还有"))
        assertTrue(texts(home).toString(), texts(home).none { "null" in it }) // a trip added without a seat shows none
        app.tap(home, "行程详情")
        val detail = app.nextIntent()!!
        assertEquals(TravelInfoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("77", detail.getStringExtra("trip_Id"))
        home.findViewById<View>(R.id.tv_main_trip_close).performClick()
        app.tap(home, "确认关闭")
        val feed = home.findViewById<View>(R.id.home_recycle_view)
        assertTrue(app.until { trip["remind"] == "0" && !Session.shows(feed, "G1") })
    }

    /** 重新查票 for a train not running that day says there are no tickets left. */
    @Test
    fun searchingAgainForATrainNotRunningSaysNoTicketsLeft() {
        app.logInFirst(app.home())
        val now = System.currentTimeMillis()
        app.server.table("trips")["78"] = mutableMapOf<String, Any?>("id" to "78", "memberId" to app.server.sessions.values.first(), "trainNo" to "G7",
            "origin" to "北京南", "destination" to "上海虹桥", "startTime" to now + 2 * 3_600_000, "endTime" to now + 7 * 3_600_000, "syncFlag" to "0")
        val home = app.home()
        app.tap(home, "重新查票")
        assertTrue(app.toasts("没有余票"))
    }
}
