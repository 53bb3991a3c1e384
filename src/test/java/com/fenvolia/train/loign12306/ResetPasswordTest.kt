/*
 * Drives the forgotten-password flow against the server inside Harness: the member logs in, opens
 * the railway login by its route, goes on to the verify screen, asks for an SMS code, reads that
 * code back from the server's railway_sms table and submits it with a matching new password. The
 * test checks both the next screen and the password stored for the account keyed traveller01, so
 * it relies on the id number and phone typed here matching that account on the server.
 */
package com.fenvolia.train.loign12306

import android.widget.EditText
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.loign12306.activity.UpdatePassword12306SuccessActivity
import com.fenvolia.train.loign12306.activity.UpdatePassword12306VerifyActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the railway login, id number, phone and the SMS code set a new password. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theSmsCodeSetsTheNewPassword() {
        val home = app.home()
        app.logInFirst(home)
        val login = app.open(home, "/login12306/Login12306Activity")
        app.tap(login, "忘记密码")
        val verify = app.next() as UpdatePassword12306VerifyActivity
        verify.findViewById<EditText>(R.id.etUserIDCard).setText("110101199001011234")
        verify.findViewById<EditText>(R.id.etUserPhone).setText("13800000001")
        app.tap(verify, "获取验证码")
        // The code arrives asynchronously, so the test waits until the server has one for this
        // phone; reading it at once could find null, and the cast to String would then fail.
        assertTrue(app.until { app.server.table("railway_sms")["13800000001"] != null })
        verify.findViewById<EditText>(R.id.userVerifyCodeInput).setText(app.server.table("railway_sms")["13800000001"] as String)
        verify.findViewById<EditText>(R.id.newPasswordInput).setText("NewRail99")
        verify.findViewById<EditText>(R.id.newSurePasswordInput).setText("NewRail99")
        app.tap(verify, "提交")

        assertTrue(app.next() is UpdatePassword12306SuccessActivity)
        // The table holds the password as typed, so it compares directly with the new value.
        assertEquals("NewRail99", (app.server.table("railway_accounts")["traveller01"] as Map<*, *>)["password"])
    }
}
