package com.fenvolia.train.loign12306

import android.os.Looper
import android.widget.EditText
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.loign12306.activity.Login12306Activity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Choosing passengers for a grab task asks for the railway account first (through
 * Login12306ServiceImpl); a wrong password gives its message, the right one lets the caller go on
 * to the passenger list.
 */
@RunWith(RobolectricTestRunner::class)
class Login12306Test {
    @get:Rule
    val app = Harness()

    @Test
    fun wrongPasswordIsToldAndTheRightOneLetsTheCallerGoOn() {
        val home = app.home()
        app.logInFirst(home)
        val create = app.open(home, "/rob/RobCreateTaskActivity")
        app.tap(create, create.getString(R.string.public_add_passenger))
        val login = app.next() as Login12306Activity
        login.findViewById<EditText>(R.id.etUserName12306).setText("traveller01")
        login.findViewById<EditText>(R.id.etPassWord).setText("wrong")
        app.tap(login, "登录")
        assertTrue(texts(login).toString(), app.shows(login, "密码输入错误，请重新输入"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the user reads it (taps closer together count once)
        login.findViewById<EditText>(R.id.etPassWord).setText("Rail1234")
        app.tap(login, "登录")
        assertEquals("com.fenvolia.train.passenger.activity.PassengerListActivity", app.next()?.javaClass?.name)
        assertTrue(login.isFinishing)
    }
}
