/*
 * Drives the scan path end to end: camera permission, the home scan button, and the scanner
 * reading a code built from the app's own server URL. The luggage page then follows, and its form
 * is filled and submitted. The final checks read the tag's record straight from the server table,
 * keyed by the scanned code number.
 */
package com.fenvolia.train.card

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.camera.core.StandInCamera
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.card.activity.LuggageActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * After scanning a printed baggage tag nobody owns, the owner enters the contact
 * name and the luggage, submits, and the tag is theirs on the server; once the success is seen, the
 * page offers to hide the information.
 */
@RunWith(RobolectricTestRunner::class)
class LuggageTest {
    @get:Rule
    val app = Harness()

    /**
     * Runs after each test so the code shown to the camera does not carry over into later tests.
     */
    @After
    fun takeTheCodeAway() = StandInCamera.hide()

    @Test
    fun theOwnerSubmitsTheContactDetails() {
        val home = app.home()
        app.logInFirst(home)
        // Granted before the tap so the scanner can open without a permission prompt.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA)
        home.findViewById<View>(R.id.scan).performClick()
        val scan = app.next() as com.fenvolia.train.scan.activity.ScanByHMSActivity
        StandInCamera.show(app.app.getString(R.string.server_url) + "v1/lost_found/app/chip_baggage/qrcode/info?qrCodeNo=GL00000002")
        val luggage = app.next()
        // On failure the message carries the last toast and the scanner's texts, showing why the
        // luggage page did not follow.
        assertTrue("${com.fenvolia.train.steps.toast()} ${com.fenvolia.train.steps.texts(scan)}", luggage is LuggageActivity)
        luggage as LuggageActivity

        assertTrue(app.shows(luggage, "联系电话"))
        luggage.findViewById<EditText>(R.id.et_ui_name_input).setText("王五")
        luggage.findViewById<EditText>(R.id.et_ri_name_input).setText("黑色箱子")
        app.tap(luggage, "提交并公开信息")
        assertTrue(app.shows(luggage, "行李物品信息提交成功"))
        app.tap(luggage, "我知道了")
        assertTrue(app.shows(luggage, "隐藏信息"))
        val tag = app.server.table("baggage_tags")["GL00000002"] as Map<*, *>
        assertEquals("王五", tag["userName"])
        assertEquals(0, tag["status"])
        assertTrue(tag["owner"] != null)
    }
}
