/*
 * Two tests of the lost-place map opened from the hub's lost-place button. With two lost records
 * it marks one place and links to the history list; with none it opens without the generic failure
 * toast.
 */
package com.fenvolia.train.card

import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.card.activity.BleLostHistoryListActivity
import com.fenvolia.train.card.activity.BleMapActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tagHub
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.toast
import com.fenvolia.train.steps.until
import com.baidu.mapapi.map.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From my tags, the map marks the place the member's tag was last lost, as the server keeps it, and links to the list of lost places. */
@RunWith(RobolectricTestRunner::class)
class TagMapTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theMapMarksTheLastLostPlace() {
        val home = app.home()
        app.logInFirst(home)
        val member = app.server.sessions.values.first()
        app.server.table("ble_devices")["1"] = linkedMapOf("id" to 1L, "member" to member, "mac" to "AA:BB:CC:00:11:33", "deviceName" to "GLZH-02")
        // Two records whose coordinates differ; the checks below expect the marker at record 2's
        // place, 31.194 and 121.320, while the history list still shows record 1.
        app.server.table("ble_lost")["1"] = mapOf("member" to member, "location" to "北京南站", "latitude" to "39.865", "longitude" to "116.378")
        app.server.table("ble_lost")["2"] = mapOf("member" to member, "location" to "上海虹桥站", "latitude" to "31.194", "longitude" to "121.320")
        val hub = app.tagHub(home)
        app.tap(hub, "遗失位置")
        val map = app.next() as BleMapActivity
        val markers = map.findViewById<MapView>(R.id.mapView).map.markers
        assertTrue(app.until { markers.isNotEmpty() })
        // Compared within 1e-6, as the coordinates are doubles.
        assertEquals(31.194, markers.first().position!!.latitude, 1e-6)
        assertEquals(121.320, markers.first().position!!.longitude, 1e-6)
        app.tap(map, "遗失记录")
        assertTrue(app.shows(app.next() as BleLostHistoryListActivity, "断开位置：北京南站"))
    }

    @Test
    fun aMemberWithNoLostPlaceOpensTheMapWithoutAnError() {
        val home = app.home()
        app.logInFirst(home)
        val member = app.server.sessions.values.first()
        app.server.table("ble_devices")["1"] = linkedMapOf("id" to 1L, "member" to member, "mac" to "AA:BB:CC:00:11:33", "deviceName" to "GLZH-02")
        app.tap(app.tagHub(home), "遗失位置")
        val map = app.next() as BleMapActivity
        // With no lost records, the wait ends once the view model's location history holds any
        // value, meaning the server's answer has been handled.
        assertTrue(app.until { map.mViewModel.locationHistory.value != null })
        // One more idle lets any toast raised by that answer be posted before it is checked.
        app.idle()
        assertNotEquals("请求失败，请稍后再试", toast())
    }
}
