package com.fenvolia.train.loign12306

import android.widget.EditText
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.loign12306.activity.AccountManager12306Activity
import com.fenvolia.train.loign12306.activity.Login12306Activity
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.logInFirst
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.tests2.tap
import com.fenvolia.train.tests2.texts
import com.fenvolia.train.tests2.until
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 7 job 6, issue 18: account management asks for the railway login first, then shows the bound account's
 * holder; a saved account switches to it; logging out (confirmed) ends the railway session on the server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    @get:Rule
    val app = Harness()

    private fun current() = app.server.table("railway_members").values.map { (it as Map<*, *>)["current"] }

    @Test
    fun theBoundAccountShowsSwitchesAndLogsOut() {
        val home = app.home()
        app.logInFirst(home)
        app.server.table("railway_members")[app.server.sessions.values.first()] = linkedMapOf("current" to null, "used" to mutableListOf<Any>("traveller02"))
        val login = app.open(home, "/login12306/AccountManager12306Activity") as Login12306Activity
        login.findViewById<EditText>(R.id.etUserName12306).setText("traveller01")
        login.findViewById<EditText>(R.id.etPassWord).setText("Rail1234")
        app.tap(login, "登录")

        val manager = app.next() as AccountManager12306Activity
        assertTrue(texts(manager).toString(), app.shows(manager, "traveller01") && app.shows(manager, "traveller02"))
        app.tap(manager, "切换账号")
        assertTrue(app.until { current() == listOf("traveller02") })
        assertTrue(texts(manager).toString(), app.until { texts(manager).run { indexOf("traveller02") in 0 until indexOf("traveller01") } })

        app.tap(manager, "退出登录")
        app.tap(manager, manager.getString(R.string.splash_sure))
        assertTrue(app.until { current() == listOf(null) })
    }
}
