package com.fenvolia.train.card

import com.clj.fastble.BleManager
import com.clj.fastble.StandInTag
import com.fenvolia.train.Harness
import com.fenvolia.train.card.activity.BleDeviceOptionsActivity
import com.fenvolia.train.card.activity.BleSettingsActivity
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.logInFirst
import com.fenvolia.train.tests2.tagHub
import com.fenvolia.train.tests2.tap
import com.fenvolia.train.tests2.until
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 10 job 2: with the member's tag reconnected from my tags, the settings open the alarm
 * distance; the distance picked is written to the tag and saved on the server.
 */
@RunWith(RobolectricTestRunner::class)
class TagSettingsTest {
    @get:Rule
    val app = Harness()

    @After
    fun takeTheTagsAway() = StandInTag.clear()

    @Test
    fun theDistancePickedGoesToTheTagAndTheServer() {
        val home = app.home()
        app.logInFirst(home)
        val member = app.server.sessions.values.first()
        val record = linkedMapOf<String, Any>("id" to 1L, "member" to member, "mac" to "AA:BB:CC:00:11:44", "deviceName" to "GLZH-03", "vendorNum" to "01", "sceneModel" to "1")
        app.server.table("ble_devices")["1"] = record
        val tag = StandInTag.place("GLZH-03", "AA:BB:CC:00:11:44", -50)

        val hub = app.tagHub(home)
        app.tap(hub, "重新连接")
        app.tap(hub, "开始连接")
        assertTrue(app.until { BleManager.getInstance().isConnected("AA:BB:CC:00:11:44") })
        app.tap(hub, "设置")
        val settings = app.next() as BleSettingsActivity
        app.tap(settings, "报警距离设置")
        val options = app.next() as BleDeviceOptionsActivity
        app.tap(options, "近")
        assertTrue(app.until { tag.sceneMode == 0 && record["sceneModel"] == "0" })
    }
}
