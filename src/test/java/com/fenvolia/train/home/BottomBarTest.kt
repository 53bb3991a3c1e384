/*
 * Checks a guest's bottom tabs and back handling. Each gated tab (index 1 and 2) must start the
 * login screen while the pager stays on page 0. Leaving needs two back presses: the first only
 * shows the exit toast.
 */
package com.fenvolia.train.home

import androidx.viewpager.widget.ViewPager
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The orders and messages tabs ask for login first; double back leaves the app. */
@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    @get:Rule
    val app = Harness()

    @Test
    fun guestTabsAskForLoginAndDoubleBackLeaves() {
        val home = Session.home(app)
        for (tab in listOf(1, 2)) {
            Session.tab(app, home, tab)
            assertEquals(LoginActivity::class.java.name, app.nextIntent()!!.component!!.className)
        }
        assertEquals(0, home.findViewById<ViewPager>(R.id.view_pager).currentItem)
        home.onBackPressed()
        Session.toast(app, home.getString(R.string.home_string_exit))
        assertFalse(home.isFinishing)
        home.onBackPressed()
        // idle lets the second back press finish the activity before isFinishing is read.
        app.idle()
        assertTrue(home.isFinishing)
    }
}
