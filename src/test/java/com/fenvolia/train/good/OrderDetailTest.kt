/*
 * Drives one order's detail screen end to end: it logs in from home, opens the detail by route
 * with the id returned by app.mallOrder(0), works the cancel dialog by tapping visible text, then
 * checks both the screen and the server's copy of the order.
 */
package com.fenvolia.train.good

import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An unpaid order's detail shows its status and goods; cancelling with a reason closes it on the server. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    @get:Rule
    val app = Harness()

    @Test
    fun anUnpaidOrderIsCancelledWithAReason() {
        val home = app.home()
        app.logInFirst(home)
        val id = app.mallOrder(0)
        val detail = app.open(home, "/good/GoodOrderDetailsActivity", bundleOf("order_Id" to id))
        assertTrue(app.shows(detail, "待支付"))
        assertTrue(app.shows(detail, "旅行颈枕"))
        app.tap(detail, "取消订单")
        app.tap(detail, "预计送达时间太长")
        app.tap(detail, "确定取消")
        assertTrue(app.shows(detail, "交易取消"))
        // The server's record is read as well as the screen, so a detail that only repaints 交易取消
        // without the server storing status 18 and the reason fails here.
        assertEquals(18, app.order(id)["status"])
        assertEquals("预计送达时间太长", app.order(id)["cancelReason"])
    }
}
