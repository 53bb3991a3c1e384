/*
 * Checks the messages tab for a returning member: a first start logs in, a second start comes up
 * logged in, and the test waits for a visible bare View inside the messages pager title, which is
 * the unread dot. Switching to tab index two then loads the letters page; the test waits until the
 * welcome letter shows and every letter in the server's first letters list has readFlag 1.
 */
package com.fenvolia.train.message

import android.view.View
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.message.fragment.MessagePageFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A logged-in start shows the unread dot on the messages tab;
 * the tab lists the letters and marks them read on the server.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {
    @get:Rule
    val app = Harness()

    @Test
    fun unreadDotThenTheLettersListMarkedRead() {
        Session.loggedInHome(app)
        val home = Session.home(app) // a second start, logged in
        val dot = Session.waitFor(app) {
            val tab = Harness.find(home.window.decorView) { it is CommonPagerTitleView && Session.shows(it, home.getString(com.fenvolia.train.home.R.string.home_string_message)) }!!
            // The dot is matched by exact class View, not a subclass, and only when visible; a
            // null result keeps waitFor trying.
            Harness.find(tab) { it.javaClass == View::class.java && it.visibility == View.VISIBLE }
        }
        assertTrue(dot.isShown)
        Session.tab(app, home, 2)
        val page = Session.page<MessagePageFragment>(home)
        Session.waitFor(app) { Session.shows(page.requireView(), "欢迎使用，祝您旅途愉快。").takeIf { it } }
        Session.waitFor(app) {
            // takeIf turns false into null, so the wait goes on until the server has marked every
            // letter read.
            val letters = app.server.table("letters").values.first() as List<*>
            (letters.all { (it as Map<*, *>)["readFlag"] == 1 }).takeIf { it }
        }
    }
}
