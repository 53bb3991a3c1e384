package com.fenvolia.train.card

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.clj.fastble.BleManager
import com.clj.fastble.StandInTag
import com.fenvolia.train.Harness
import com.fenvolia.train.card.service.BleService
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tagHub
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * Once a tag is connected the guard runs in the foreground; when the tag's signal
 * falls below the alarm distance the notice and the phone alarm come up, and when it drops out of
 * reach the place is reported to the server; when the phone's Bluetooth comes back on, the tag is reconnected.
 */
@RunWith(RobolectricTestRunner::class)
class TagGuardTest {
    @get:Rule
    val app = Harness()

    private var guard: ServiceController<BleService>? = null

    @After
    fun takeTheTagsAway() {
        guard?.destroy()
        StandInTag.clear()
    }

    private fun notice(): String? = shadowOf(app.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .getNotification(1)?.extras?.getCharSequence("android.text")?.toString()

    @Test
    fun aTagOutOfReachRaisesTheAlarmAndReportsThePlace() {
        val home = app.home()
        app.logInFirst(home)
        val member = app.server.sessions.values.first()
        app.server.table("ble_devices")["1"] = linkedMapOf("id" to 1L, "member" to member, "mac" to "AA:BB:CC:00:11:55", "deviceName" to "GLZH-04", "sceneModel" to "1")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the phone's player knows the alarm tone
        val tag = StandInTag.place("GLZH-04", "AA:BB:CC:00:11:55", -50)
        shadowOf(app.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.865; longitude = 116.378 })

        val hub = app.tagHub(home)
        app.tap(hub, "重新连接")
        app.tap(hub, "开始连接")
        val service = app.runTagGuard().also { guard = it }.get()
        assertEquals("正在保护您的行李安全", shadowOf(service).lastForegroundNotification?.extras?.getCharSequence("android.text")?.toString())

        tag.setRssi(-60)
        app.idle()
        tag.setRssi(-100)
        assertTrue(app.until { notice() == "您的智能行李卡已超出安全范围，请查看" })
        assertTrue(app.shows(hub, "关闭警报")) // the phone alarm over the hub
        tag.powerOff()
        assertTrue(app.until { app.server.table("ble_lost").values.any { (it as Map<*, *>)["latitude"] == "39.865" && it["mac"] == "AA:BB:CC:00:11:55" } })

        // The phone's Bluetooth goes off while the tag is back in reach, then on again: the tag is reconnected at once.
        bluetooth(false)
        tag.powerOn()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        bluetooth(true)
        app.idle()
        assertTrue(BleManager.getInstance().isConnected("AA:BB:CC:00:11:55"))
    }

    private fun bluetooth(on: Boolean) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on)
        app.app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
    }
}
