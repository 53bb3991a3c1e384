package com.fenvolia.train.login

import android.widget.CheckBox
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import org.robolectric.RobolectricTestRunner

/** The mine tab asks for login; a wrong code is refused with the server's message; phone, SMS code, terms, login; the user is saved and the tab goes on. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theMineTabAsksForLoginAndGoesOnAfterIt() {
        val home = Session.home(app)
        Session.tab(app, home, 3)
        val login = app.next()!!
        assertTrue(login is LoginActivity)
        // a wrong code: the server refuses it and the screen says why
        login.findViewById<EditText>(R.id.et_input).setText(Session.PHONE)
        app.tap(login, "获取验证码")
        Session.toast(app, "验证码已发送")
        val code = app.server.table("sms_codes")[Session.PHONE] as String
        val input = login.findViewById<EditText>(R.id.input_code)
        input.setText(if (code == "000000") "111111" else "000000")
        login.findViewById<CheckBox>(R.id.check_box).isChecked = true
        app.tap(login, "登录")
        Session.toast(app, "验证码错误")
        assertFalse(isLogin())
        // the right code logs in
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the button's double-tap guard
        input.setText(code)
        app.tap(login, "登录")
        assertTrue(app.until { login.isFinishing })
        assertTrue(isLogin())
        val token = mmkv.decodeString("key_token", "")!!
        assertTrue("the server knows the saved session", app.server.sessions.containsKey(token))
        assertEquals(3, home.findViewById<ViewPager>(com.fenvolia.train.home.R.id.view_pager).currentItem)
    }
}
