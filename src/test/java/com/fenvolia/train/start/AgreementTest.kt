/*
 * Starts the app as a first run, with the agreement not yet accepted, and drives each control of
 * the dialog the launcher shows. The link taps are checked through the intents they send. The
 * accept and refuse buttons are checked through the saved flag, the base URL, and whether the
 * launcher goes on or finishes.
 */
package com.fenvolia.train.start

import android.view.View
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.commonres.api.NetUrl
import com.fenvolia.train.commonres.ext.getMmkv
import com.fenvolia.train.web.activity.WebProcotolActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first-run agreement dialog and its four choices; a second start skips it. */
@RunWith(RobolectricTestRunner::class)
class AgreementTest {
    @get:Rule
    val app = Harness()

    /**
     * Each call launches anew, and the double !! fails the test when there is no launcher or no
     * dialog.
     */
    private fun dialog() = app.agreementDialog(app.launch(agree = false)!!)!!

    @Test
    fun choicesOneAndTwoOpenTheAgreementPages() {
        val dialog = dialog()
        dialog.findViewById<View>(R.id.tv_user_agreement_link).performClick()
        val user = app.nextIntent()!!
        assertEquals(WebProcotolActivity::class.java.name, user.component?.className)
        assertEquals(app.app.getString(R.string.glzhyhxy), user.getStringExtra("web_url"))
        dialog.findViewById<View>(R.id.tv_privacy_link).performClick()
        val privacy = app.nextIntent()!!
        assertEquals(app.app.getString(R.string.public_ysxy), privacy.getStringExtra("web_url"))
        assertEquals(app.app.getString(R.string.private_pact), privacy.getStringExtra("web_title"))
        assertTrue("the dialog stays for the choice", dialog.isShown)
    }

    @Test
    fun choiceThreeRunsTheStartTasksAndGoesOn_secondStartSkipsTheDialog() {
        val dialog = dialog()
        dialog.findViewById<View>(R.id.btn_user_agreement).performClick()
        // Accepting sets the base URL to the server_url resource, which shows that the start tasks
        // ran.
        assertEquals(app.app.getString(R.string.server_url), NetUrl.BASE_URL)
        // Accepting stores false under user_agreement, and reading with a default of true makes a
        // missing key fail too.
        assertFalse(getMmkv().decodeBool("user_agreement", true))
        assertTrue(Harness.opens(app.nextIntent(), Harness.HOME_CLASS))

        app.launch(agree = false)
        assertNull(app.agreementDialog(app.launcher!!))
    }

    @Test
    fun choiceFourClosesTheApp() {
        val dialog = dialog()
        dialog.findViewById<View>(R.id.btn_user_disagree).performClick()
        app.idle()
        assertTrue(app.launcher!!.isFinishing)
        // Refusing stores no false, so the flag still reads true, as on a first run.
        assertTrue(getMmkv().decodeBool("user_agreement", true))
        assertNotNull(dialog)
    }
}
