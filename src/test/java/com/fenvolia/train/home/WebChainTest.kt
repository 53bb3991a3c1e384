/*
 * Seeds a float ad whose jumpUrl is a chain:/ link, waits for the home float image to show, clicks
 * it and checks which activity the resulting intent targets.
 */
package com.fenvolia.train.home

import android.view.View
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.steps.home
import com.fenvolia.train.time.activity.TimeTableActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.modules.StartModule

/** A `chain:/` link (here the home float ad's) opens the screen its code names (2: the timetable). */
@RunWith(RobolectricTestRunner::class)
class WebChainTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aChainLinkOpensItsScreen() {
        // IOS_routerUrl carries the screen code, here 2.
        StartModule.putAd(app.server, mapOf("place" to "0", "type" to 4, "adPic" to "/ad/float.png", "jumpUrl" to "chain:/open?IOS_routerUrl=2",
            "bizName" to "时刻表", "bizType" to "1", "sellName" to "时刻表", "second" to "3"))
        val home = app.home()
        val float = home.findViewById<View>(R.id.img_new_user)
        // takeIf turns false into null, so waitFor keeps polling until the float image is shown.
        Session.waitFor(app) { float.isShown.takeIf { it } }
        float.performClick()
        assertEquals(TimeTableActivity::class.java.name, app.nextIntent()!!.component!!.className)
    }
}
