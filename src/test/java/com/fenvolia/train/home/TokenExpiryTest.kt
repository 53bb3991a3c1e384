package com.fenvolia.train.home

import com.fenvolia.train.Harness
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.login.Session
import com.fenvolia.train.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A call answered 301009 clears the session and opens the login screen again. */
@RunWith(RobolectricTestRunner::class)
class TokenExpiryTest {
    @get:Rule
    val app = Harness()

    @Test
    fun anExpiredTokenClearsTheSessionAndAsksForLogin() {
        val home = Session.loggedInHome(app)
        app.server.sessions.clear() // the server forgets the token
        Session.tab(app, home, 1)   // the orders tab calls the server with it
        assertEquals(LoginActivity::class.java.name, app.nextIntent()!!.component!!.className)
        assertFalse(isLogin())
    }
}
