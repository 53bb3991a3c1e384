package com.fenvolia.train.rob

import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.rob.activity.RobInformationActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An unpaid task's detail (stations, state, its pay bar); cancelling it, confirmed, cancels it
 * on the server, and the detail then shows it cancelled, without the cancel row or the pay bar.
 */
@RunWith(RobolectricTestRunner::class)
class RobDetailTest {
    @get:Rule
    val app = Harness()

    @Test
    fun anUnpaidTaskIsCancelledAfterTheConfirmation() {
        val home = app.home()
        app.logInFirst(home)
        app.serverHasTask("2001", "北京南", "上海虹桥", "G1")
        val detail = app.open(home, "/rob/RobInformationActivity", bundleOf("rob_information_detail_bundle" to "2001")) as RobInformationActivity
        assertTrue(texts(detail).toString(), app.shows(detail, "北京南 - 上海虹桥") && app.shows(detail, "待支付") && app.shows(detail, "去支付"))

        app.tap(detail, "取消抢票")
        app.tap(detail, "确定取消")
        assertTrue(app.until { (app.server.table("rob_tasks")["2001"] as Map<*, *>)["state"] == "cancel" })
        assertTrue(texts(detail).toString(), app.until { "已取消" in texts(detail) })
        assertFalse(texts(detail).toString(), listOf("待支付", "取消抢票", "去支付").any { it in texts(detail) })
    }

    /** A grabbing task whose success rate has three decimals shows it rounded to two. */
    @Test
    fun aGrabbingTaskShowsItsSuccessRateRounded() {
        val home = app.home()
        app.logInFirst(home)
        app.serverHasTask("2002", "北京南", "上海虹桥", "G1")
        @Suppress("UNCHECKED_CAST")
        (app.server.table("rob_tasks")["2002"] as MutableMap<String, Any?>).putAll(mapOf("state" to "scrambling", "successRate" to "66.666"))
        val detail = app.open(home, "/rob/RobInformationActivity", bundleOf("rob_information_detail_bundle" to "2002"))
        assertTrue(texts(detail).toString(), app.until { app.shows(detail, "66.67%") })
    }
}
