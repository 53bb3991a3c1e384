/*
 * Logs in from the home screen, seeds one tag record owned by the first session's member, then
 * fetches the card service by its router path and fires its three asynchronous calls at once. Each
 * callback writes into its own nullable holder, and the checks run only after all three holders
 * are filled.
 */
package com.fenvolia.train.card

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.Harness
import com.fenvolia.train.commonres.bean.card.BleDeviceEntity
import com.fenvolia.train.commonres.bean.card.BleModeInfoResponse
import com.fenvolia.train.commonservice.card.ICardService
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.until
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card service gives its callers the member's tags from the server, the
 * activity switch and the alarm-distance table.
 */
@RunWith(RobolectricTestRunner::class)
class CardServiceTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theServiceAnswersFromTheServer() {
        val home = app.home()
        app.logInFirst(home)
        val member = app.server.sessions.values.first()
        app.server.table("ble_devices")["1"] = linkedMapOf("id" to 1L, "member" to member, "mac" to "AA:BB:CC:00:11:22", "nickName" to "我的箱子")
        // The router hands back the registered implementation; if nothing answers at this path the
        // result is null and the cast throws before any call is made.
        val service = ARouter.getInstance().build("/card/service/ICardServiceImpl").navigation() as ICardService
        val vm = BaseViewModel()

        // Null means the call has not answered yet, which is what the wait below tests for.
        var devices: ArrayList<BleDeviceEntity>? = null
        var status: Boolean? = null
        var modes: ArrayList<BleModeInfoResponse>? = null
        service.getDevicesFromService(vm, home, false) { devices = it }
        service.bleStatus(vm) { status = it }
        service.onBleModeInfo(vm) { modes = it }
        assertTrue(app.until { devices != null && status != null && modes != null })
        // The nickname comes straight from the record seeded above, so the device list is read
        // from the server.
        assertEquals(listOf("我的箱子"), devices!!.map { it.nickName })
        assertEquals(true, status)
        assertEquals(listOf("-70", "-85", "-100"), modes!!.map { it.intensity })
    }
}
