package com.fenvolia.train.rob

import android.view.View
import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.rob.activity.RobInformationActivity
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.logInFirst
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.tests2.texts
import com.fenvolia.train.tests2.until
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7 job 4: an unpaid task's detail (stations, state, payment note); cancelling it, confirmed, cancels it on the server. */
@RunWith(RobolectricTestRunner::class)
class RobDetailTest {
    @get:Rule
    val app = Harness()

    @Test
    fun anUnpaidTaskIsCancelledAfterTheConfirmation() {
        val home = app.home()
        app.logInFirst(home)
        app.serverHasTask("2001", "北京南", "上海虹桥", "G1")
        val detail = app.open(home, "/rob/RobInformationActivity", bundleOf("rob_information_detail_bundle" to "2001")) as RobInformationActivity
        assertTrue(texts(detail).toString(), app.shows(detail, "北京南 - 上海虹桥"))

        var cancel: View? = null
        assertTrue(app.until { cancel = Harness.find(detail.window.decorView) { it.id == R.id.tv_rob_cancel && it.isShown }; cancel != null })
        cancel!!.performClick()
        app.idle()
        var confirm: View? = null
        assertTrue(app.until { confirm = Harness.find(detail.window.decorView) { it.id == R.id.tv_ctg_cancel && it.isShown }; confirm != null })
        confirm!!.performClick()
        assertTrue(app.until { (app.server.table("rob_tasks")["2001"] as Map<*, *>)["state"] == "cancel" })
    }
}
