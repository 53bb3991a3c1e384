package com.fenvolia.train.loign12306

import android.widget.EditText
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.loign12306.activity.Login12306Activity
import com.fenvolia.train.loign12306.activity.Register12306Activity
import com.fenvolia.train.loign12306.activity.Register12306VerifyActivity
import com.fenvolia.train.loign12306.activity.UpdatePassword12306VerifyActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.toasts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the railway login, the holder's details are checked, the screen says
 * where to text, the SMS code completes the registration and the account exists on the server with what the form
 * took (no password); back on the login, the new account logs in from the saved accounts. An id number that has an
 * account already is refused with the way to find its password back.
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
        app.tap(login, "注册12306账号")
        val verify = app.next() as Register12306VerifyActivity
        verify.findViewById<EditText>(R.id.etUserName12306).setText("赵六")
        verify.findViewById<EditText>(R.id.etUserIDCard).setText("110101199203034567")
        verify.findViewById<EditText>(R.id.etUserPhone).setText("13900000009")
        app.tap(verify, "下一步")

        val register = app.next() as Register12306Activity
        assertTrue(texts(register).toString(), app.shows(register, "13900000009发送短信999至12306"))
        val code = app.server.table("railway_sms")["13900000009"] as String
        register.findViewById<EditText>(R.id.etVerifyCode).setText(code)
        app.tap(register, "完成注册")
        assertTrue(app.toasts(register.getString(R.string.login12306_regiser_success)))
        assertTrue(app.until { app.server.table("railway_accounts")["13900000009"] != null })
        val account = app.server.table("railway_accounts")["13900000009"] as Map<*, *>
        assertEquals(listOf("赵六", "110101199203034567", "13900000009", null), listOf(account["name"], account["idNo"], account["telephone"], account["password"]))

        val again = app.next() as Login12306Activity
        app.tap(again, "快捷登录")
        assertTrue(app.until { app.server.table("railway_members").values.map { (it as Map<*, *>)["current"] } == listOf("13900000009") })
    }

    @Test
    fun anIdAlreadyRegisteredOffersToFindThePasswordBack() {
        val home = app.home()
        app.logInFirst(home)
        val verify = app.open(home, "/login12306/Register12306VerifyActivity") as Register12306VerifyActivity
        verify.findViewById<EditText>(R.id.etUserName12306).setText("张三")
        verify.findViewById<EditText>(R.id.etUserIDCard).setText("110101199001011234")
        verify.findViewById<EditText>(R.id.etUserPhone).setText("13900000008")
        app.tap(verify, "下一步")
        assertTrue(texts(verify).toString(), app.shows(verify, "该证件号码已注册，可找回密码")) // the refusal's words show
        app.tap(verify, "找回密码")
        assertTrue(app.next() is UpdatePassword12306VerifyActivity)
    }
}
