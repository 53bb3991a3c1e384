package com.fenvolia.train.push

import android.content.Intent
import android.net.Uri
import com.fenvolia.train.Harness
import com.fenvolia.train.activity.WebOpenActivity
import com.fenvolia.train.push.core.XPushNotificationClickActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.travel.activity.TravelActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A tapped notification opens the app, which goes on from home to the screen the
 * message names; a link into the app (trainapp://open) does the same through the running home screen.
 */
@RunWith(RobolectricTestRunner::class)
class PushTapTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aTappedNotificationStartsTheAppAndOpensItsScreen() {
        val payload = """{"msg_id":"9","n_title":"出行提醒","n_content":"您的行程即将出发","n_extras":{"routerUrl":"/travel/TravelActivity","pushData":"{}"}}"""
        app.follow(Intent(app.app, XPushNotificationClickActivity::class.java).putExtra("JMessageExtra", payload))
        assertEquals(app.launcherIntent().component, app.nextIntent()!!.component)
        app.home()
        assertEquals(TravelActivity::class.java.name, app.nextIntent()!!.component!!.className)
        // tapped again while the home screen runs (its own push receiver registered): the app opens once
        app.follow(Intent(app.app, XPushNotificationClickActivity::class.java).putExtra("JMessageExtra", payload))
        val started = generateSequence { app.nextIntent(1_000) }.map { it.component!!.className }.toList()
        assertEquals(started.toString(), 1, started.count { it == app.launcherIntent().component!!.className })
    }

    @Test
    fun anAppLinkReachesHomeAndOpensItsScreen() {
        app.home()
        app.follow(Intent(Intent.ACTION_VIEW, Uri.parse("trainapp://open?routerUrl=/travel/TravelActivity")).setClass(app.app, WebOpenActivity::class.java))
        assertEquals(TravelActivity::class.java.name, app.nextIntent()!!.component!!.className)
    }
}
