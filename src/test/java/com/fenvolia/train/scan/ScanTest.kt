package com.fenvolia.train.scan

import android.Manifest
import android.view.View
import androidx.camera.core.StandInCamera
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.card.activity.LuggageActivity
import com.fenvolia.train.scan.activity.ScanByHMSActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.toasts
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The scan from the home toolbar (camera allowed, logged in): a code the server
 * does not know gives the message and scanning goes on; a printed baggage tag opens the baggage-tag screen.
 */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    @get:Rule
    val app = Harness()

    @After
    fun takeTheCodeAway() = StandInCamera.hide()

    @Test
    fun anUnknownCodeIsToldAndABaggageTagOpensItsScreen() {
        val home = app.home()
        app.logInFirst(home)
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA)
        home.findViewById<View>(R.id.scan).performClick()
        val scan = app.next() as ScanByHMSActivity

        StandInCamera.show("https://elsewhere.example/page")
        assertTrue(app.toasts(scan.getString(R.string.scan_ljwfsb)))
        assertNull(app.nextIntent(500))

        StandInCamera.show(app.app.getString(R.string.server_url) + "v1/lost_found/app/chip_baggage/qrcode/info?qrCodeNo=GL00000001")
        assertTrue(app.next() is LuggageActivity)
    }

    /** The camera scan screen (CameraX preview and ML Kit) reads a printed baggage tag the same way. */
    @Test
    fun theCameraScreenOpensABaggageTag() {
        val home = app.home()
        app.logInFirst(home)
        app.open(home, "/scan/ScanActivity")
        StandInCamera.show(app.app.getString(R.string.server_url) + "v1/lost_found/app/chip_baggage/qrcode/info?qrCodeNo=GL00000001")
        assertTrue(app.next() is LuggageActivity)
    }
}
