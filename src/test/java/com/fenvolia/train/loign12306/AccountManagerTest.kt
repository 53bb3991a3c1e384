/*
 * Runs the railway account flow against the server's railway_members table, keyed by the member's
 * session value. The test logs in to the app and seeds a member with no current account and one
 * used one. It then logs in to the railway account from the passenger list, and goes on to manage,
 * switch and log out. current() reads back each row's current account, so each step is checked on
 * the server as well as on screen.
 */
package com.fenvolia.train.loign12306

import android.os.Looper
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.test.platform.app.InstrumentationRegistry
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.commonservice.passenger.bean.PassengerListBundle
import com.fenvolia.train.loign12306.activity.AccountManager12306Activity
import com.fenvolia.train.loign12306.activity.Login12306Activity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The passenger list's railway row (shown as the server's switch says) logs in
 * first, then leads by its words to account management, which shows the bound account's holder; a saved account
 * switches to it; logging out (confirmed) ends the railway session on the server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    @get:Rule
    val app = Harness()

    /**
     * Maps every railway_members row to its "current" value; with the one seeded row this is a
     * one-element list, holding null after logout.
     */
    private fun current() = app.server.table("railway_members").values.map { (it as Map<*, *>)["current"] }

    @Test
    fun theBoundAccountShowsSwitchesAndLogsOut() {
        val home = app.home()
        app.logInFirst(home)
        // A null current and a used traveller02 make traveller02 the saved account the manager can
        // switch to.
        app.server.table("railway_members")[app.server.sessions.values.first()] = linkedMapOf("current" to null, "used" to mutableListOf<Any>("traveller02"))
        val list = app.open(home, "/passenger/PassengerListActivity", bundleOf("key_passenger_list_bundle" to PassengerListBundle("0")))
        app.tap(list, "去登录")
        val login = app.next() as Login12306Activity
        login.findViewById<EditText>(R.id.etUserName12306).setText("traveller01")
        login.findViewById<EditText>(R.id.etPassWord).setText("Rail1234")
        app.tap(login, "登录")
        assertTrue(app.until { login.isFinishing })
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list) // back on the list
        assertTrue(texts(list).toString(), app.shows(list, "traveller01"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer together count once
        app.tap(list, "账号管理")

        val manager = app.next() as AccountManager12306Activity
        assertTrue(texts(manager).toString(), app.shows(manager, "traveller01") && app.shows(manager, "traveller02"))
        app.tap(manager, "切换账号")
        // Switching sets the single row's current account to traveller02 on the server.
        assertTrue(app.until { current() == listOf("traveller02") })
        // traveller02 must be found before traveller01 in the screen's texts; if traveller01 is
        // missing, indexOf gives -1, the range is empty and the check fails.
        assertTrue(texts(manager).toString(), app.until { texts(manager).run { indexOf("traveller02") in 0 until indexOf("traveller01") } })

        app.tap(manager, "退出登录")
        // The logout confirm button is found by the splash_sure string resource.
        app.tap(manager, manager.getString(R.string.splash_sure))
        assertTrue(app.until { current() == listOf(null) })
    }
}
