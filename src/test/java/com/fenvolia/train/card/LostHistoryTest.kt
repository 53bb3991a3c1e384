/*
 * Seeds two lost-place records for the logged-in member, record 2 with the later time. It then
 * opens the history list by its route and checks that the later place is shown and listed ahead of
 * the earlier one.
 */
package com.fenvolia.train.card

import com.fenvolia.train.Harness
import com.fenvolia.train.card.activity.BleLostHistoryListActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.texts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The history list: the places the member's tags were lost, as the server keeps them, newest first. */
@RunWith(RobolectricTestRunner::class)
class LostHistoryTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theLostPlacesAreListed() {
        val home = app.home()
        app.logInFirst(home)
        val member = app.server.sessions.values.first()
        app.server.table("ble_lost")["1"] = mapOf("member" to member, "nickName" to "蓝箱子", "location" to "北京南站", "time" to "2026-12-01 08:00:00")
        app.server.table("ble_lost")["2"] = mapOf("member" to member, "nickName" to "红箱子", "location" to "上海虹桥站", "time" to "2026-12-02 09:00:00")
        val history = app.open(home, "/card/BleLostHistoryListActivity") as BleLostHistoryListActivity
        // The on-screen texts are the failure message, so a mismatch shows what the list actually
        // rendered.
        assertTrue(texts(history).toString(), app.shows(history, "断开位置：上海虹桥站"))
        val shown = texts(history)
        // Order is compared by where each nickname first appears in the collected texts.
        assertTrue(shown.indexOf("红箱子") < shown.indexOf("蓝箱子"))
    }
}
