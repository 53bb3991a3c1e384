/*
 * Drives the home train search card with real clicks. pick() idles the looper a second, taps a
 * slot, waits for the CityBottomPopView and taps a station row. The same station in both slots is
 * refused by a toast. The swap runs the card's MotionLayout transition, which advances as frames
 * are drawn, so the test keeps drawing the window into an off-screen canvas. Searching as a guest
 * starts login, whose intent carries the target route and the request the card built.
 */
package com.fenvolia.train.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.fenvolia.train.Harness
import com.fenvolia.train.commonres.network.interceptor.NavigationCallbackImpl
import com.fenvolia.train.commonservice.ticket.bean.TicketListRequest
import com.fenvolia.train.home.activity.city.popview.CityBottomPopView
import com.fenvolia.train.login.Session
import com.fenvolia.train.login.activity.LoginActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.toasts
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
 * The train search card picks its stations in the station picker, refuses the same
 * station twice, swaps them, and searches: a guest is asked to log in first, the train list and the
 * request the card built waiting behind the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class TrainSearchCardTest {
    @get:Rule
    val app = Harness()

    @Test
    fun pickSwapAndSearch() {
        val home = app.home()
        // btn_to_ticket is null until the card is bound into the feed, so nothing below can run
        // before it appears.
        assertTrue(app.until { home.findViewById<View>(R.id.btn_to_ticket) != null })
        fun pick(slot: String, station: String) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
            app.tap(home, slot)
            val picker = Session.waitFor(app) { Harness.find(home.window.decorView) { it is CityBottomPopView && it.isShown } }
            assertTrue(Session.shows(picker, "选择城市车站"))
            // The station list fills in after the picker opens, so the picker is polled until the
            // name shows.
            Session.waitFor(app) { Session.shows(picker, station).takeIf { it } }
            Session.tapRow(app, picker, station)
        }
        pick("出发站", "济南")
        // The picker accepts 济南 twice; the refusal only comes when searching.
        pick("到达站", "济南")
        home.findViewById<View>(R.id.btn_to_ticket).performClick()
        assertTrue(app.toasts("出发站和到达站不能相同"))
        pick("到达站", "广州")
        // Before the swap, departure still reads 济南; after it, the request must carry 广州 as from
        // and 济南 as to.
        assertEquals("济南", home.findViewById<TextView>(R.id.tv_create_task_start_train).text.toString())
        // the swap: the stations trade places once the card's transition has run
        val motion = home.findViewById<MotionLayout>(R.id.motion_create_task_train)
        home.findViewById<View>(R.id.iv_change).performClick()
        // A 1080×2400 bitmap gives draw() a surface to render into.
        val canvas = Canvas(Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888))
        // Each poll draws one frame. The search is clicked only when the end state is reached and
        // the button is enabled.
        assertTrue(app.until { home.window.decorView.draw(canvas); motion.currentState == R.id.home_swap_end && home.findViewById<View>(R.id.btn_to_ticket).isEnabled })
        home.findViewById<View>(R.id.btn_to_ticket).performClick()
        val login = app.nextIntent()!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The login intent carries the route to open after login under KEY_TARGET_PATH.
        assertEquals("/ticket/TrainTicketListActivity", login.getStringExtra(NavigationCallbackImpl.KEY_TARGET_PATH))
        val request = login.getParcelableExtra<TicketListRequest>("ticket_train_item_request")!!
        assertEquals("广州" to "济南", request.fromStation to request.toStation)
    }
}
