/*
 * Two tests of the hub's settings. The first reconnects a seeded tag and runs the guard service
 * once the connection holds. It then checks that the hub shows the tag's version and battery, that
 * the server record gains a vendor number, and that choosing the near distance reaches both the
 * tag and the record. The second picks a phone tone and checks it is shown when the settings are
 * opened again.
 */
package com.fenvolia.train.card

import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.clj.fastble.StandInTag
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.card.activity.BleDeviceOptionsActivity
import com.fenvolia.train.card.activity.BleSettingsActivity
import com.fenvolia.train.card.activity.PhoneToneActivity
import com.fenvolia.train.card.service.BleService
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tagHub
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * With the member's tag reconnected from my tags, the tag announces itself (a 2.0
 * tag, its battery) and the settings open the alarm distance; the distance picked is written to the
 * tag and saved on the server. The phone's alarm tone picked in the settings is kept.
 */
@RunWith(RobolectricTestRunner::class)
class TagSettingsTest {
    @get:Rule
    val app = Harness()

    /**
     * Null until the guard is run, so the teardown destroys it only in the test that started it.
     */
    private var guard: ServiceController<BleService>? = null

    @After
    fun takeTheTagsAway() {
        guard?.destroy()
        StandInTag.clear()
    }

    @Test
    fun theDistancePickedGoesToTheTagAndTheServer() {
        val home = app.home()
        app.logInFirst(home)
        val member = app.server.sessions.values.first()
        // Kept as a local map and put into the table as is, so the waits below can read the
        // server's later writes, vendorNum and sceneModel, from this same object; sceneModel
        // starts at "1" so the later "0" shows a change.
        val record = linkedMapOf<String, Any>("id" to 1L, "member" to member, "mac" to "AA:BB:CC:00:11:44", "deviceName" to "GLZH-03", "sceneModel" to "1")
        app.server.table("ble_devices")["1"] = record
        val tag = StandInTag.place("GLZH-03", "AA:BB:CC:00:11:44", -50)

        val hub = app.tagHub(home)
        app.tap(hub, "重新连接")
        app.tap(hub, "开始连接")
        assertTrue(app.until { BleManager.getInstance().isConnected("AA:BB:CC:00:11:44") })
        // Run only after the connection is confirmed, since the guard is started by the program
        // once a tag connects.
        guard = app.runTagGuard()
        assertTrue(app.shows(hub, "2.0"))
        assertTrue(app.shows(hub, "剩余电量100%"))
        assertTrue(app.until { record["vendorNum"] == "01" })
        app.tap(hub, "设置")
        val settings = app.next() as BleSettingsActivity
        assertTrue(app.until { settings.findViewById<RecyclerView>(R.id.rv_devices).adapter!!.itemCount > 0 }) // the connected tag listed, its settings open
        app.tap(settings, "报警距离设置")
        val options = app.next() as BleDeviceOptionsActivity
        app.tap(options, "近")
        // The near choice must land in two places: the tag's scene mode becomes 0 and the record's
        // sceneModel becomes the string "0".
        assertTrue(app.until { tag.sceneMode == 0 && record["sceneModel"] == "0" })
    }

    @Test
    fun thePhoneToneChosenIsKept() {
        val home = app.home()
        app.logInFirst(home)
        val member = app.server.sessions.values.first()
        app.server.table("ble_devices")["1"] = linkedMapOf("id" to 1L, "member" to member, "mac" to "AA:BB:CC:00:11:66", "deviceName" to "GLZH-05")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the phone's player knows the tones

        val hub = app.tagHub(home)
        app.tap(hub, "设置")
        app.tap(app.next() as BleSettingsActivity, "手机提示音")
        val tones = app.next() as PhoneToneActivity
        assertTrue(app.shows(tones, "警报"))
        app.tap(tones, "嘀嘀")
        tones.finish()
        app.tap(hub, "设置")
        assertTrue(app.shows(app.next() as BleSettingsActivity, "嘀嘀"))
    }
}
