package com.fenvolia.train.login

import androidx.viewpager.widget.ViewPager
import com.fenvolia.train.Harness
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 5 job 1: the mine tab asks for login; phone, SMS code, terms, login; the user is saved and the tab goes on. */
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
        Session.logIn(app, login)
        assertTrue(isLogin())
        val token = mmkv.decodeString("key_token", "")!!
        assertTrue("the server knows the saved session", app.server.sessions.containsKey(token))
        assertEquals(3, home.findViewById<ViewPager>(com.fenvolia.train.home.R.id.view_pager).currentItem)
    }
}
