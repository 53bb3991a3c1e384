package com.fenvolia.train.card

import android.widget.EditText
import com.clj.fastble.StandInTag
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tagHub
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The luggage-tag hub through the home permission check (Bluetooth and location
 * allowed, Bluetooth on, logged in, no tags yet): the intro, the search lists each tag in reach,
 * connecting saves it on the server; back in the hub it is listed under my tags and renamed there.
 */
@RunWith(RobolectricTestRunner::class)
class TagHubTest {
    @get:Rule
    val app = Harness()

    @After
    fun takeTheTagsAway() = StandInTag.clear()

    @Test
    fun theSearchFindsATagAndConnectingSavesIt() {
        val home = app.home()
        app.logInFirst(home)
        StandInTag.place("GLZH-01", "AA:BB:CC:00:11:22", -50)
        StandInTag.place("GLZH-06", "AA:BB:CC:00:11:77", -60)

        val hub = app.tagHub(home)
        // The intro, or my tags when the program still holds a list from before: both lead to the search.
        val start = listOf("开始查找", "添加行李卡")
        assertTrue(app.until { texts(hub).any { it in start } })
        app.tap(hub, texts(hub).first { it in start })
        assertTrue(app.shows(hub, "GLZH-01"))
        assertTrue(app.shows(hub, "GLZH-06"))
        app.tap(hub, "连接")
        val devices = app.server.table("ble_devices").values
        assertTrue(app.until { devices.any { (it as Map<*, *>)["mac"] == "AA:BB:CC:00:11:22" } })
        hub.finish()

        val mine = app.tagHub(home)
        assertTrue(texts(mine).toString(), app.shows(mine, "GLZH-01"))
        app.tap(mine, "GLZH-01")
        assertTrue(app.until { mine.findViewById<EditText>(R.id.edit_ble_rename_name) != null })
        mine.findViewById<EditText>(R.id.edit_ble_rename_name).setText("蓝箱子")
        app.tap(mine, "确定")
        assertTrue(app.until { devices.any { (it as Map<*, *>)["nickName"] == "蓝箱子" } })
    }
}
