package com.fenvolia.train.loign12306

import android.view.View
import android.widget.EditText
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.loign12306.activity.Login12306Activity
import com.fenvolia.train.loign12306.activity.Register12306Activity
import com.fenvolia.train.loign12306.activity.Register12306VerifyActivity
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.logInFirst
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.toasts
import com.fenvolia.train.tests2.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 7 job 7 (registration): from the railway login, the holder's details are checked, the SMS
 * code the railway sends completes the registration and the account exists on the server.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @get:Rule
    val app = Harness()

    @Test
    fun detailsThenTheSmsCodeRegisterTheAccount() {
        val home = app.home()
        app.logInFirst(home)
        val login = app.open(home, "/login12306/Login12306Activity") as Login12306Activity
        login.findViewById<View>(R.id.tvRegister12306).performClick()
        val verify = app.next() as Register12306VerifyActivity
        verify.findViewById<EditText>(R.id.etUserName12306).setText("赵六")
        verify.findViewById<EditText>(R.id.etUserIDCard).setText("110101199203034567")
        verify.findViewById<EditText>(R.id.etUserPhone).setText("13900000009")
        verify.findViewById<View>(R.id.btRegister12306).performClick()

        val register = app.next() as Register12306Activity
        val code = app.server.table("railway_sms")["13900000009"] as String
        register.findViewById<EditText>(R.id.etVerifyCode).setText(code)
        register.findViewById<View>(R.id.btRegisterDone).performClick()
        assertTrue(app.toasts(register.getString(R.string.login12306_regiser_success)))
        assertTrue(app.until { app.server.table("railway_accounts")["13900000009"] != null })
        assertEquals("赵六", (app.server.table("railway_accounts")["13900000009"] as Map<*, *>)["name"])
    }
}
