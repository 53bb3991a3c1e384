/*
 * Seeds a pop-up ad before home starts, so the TicketSuccessActivityDialog comes first. The order
 * of the later dialogs is then checked by dismissing each in turn. Notifications are switched off
 * in the shadow NotificationManager, so the notification prompt is expected last. The second test
 * uses the same ad with autoCloseSec 3 and waits for the countdown label and then the close.
 */
package com.fenvolia.train.home

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.home.app.widget.NotificationDialog
import com.fenvolia.train.home.app.widget.TicketSuccessActivityDialog
import com.fenvolia.train.login.Session
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import com.fenvolia.train.web.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.modules.StartModule

/**
 * The home dialogs come one after the other: the ad pop-up (its ad opens the web
 * page it names), then the location notice, then the notification prompt.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theAdPopUpThenTheLocationNoticeThenTheNotificationPrompt() {
        // The same ad as in the second test, except that autoCloseSec is 0 here.
        StartModule.putAd(app.server, mapOf("place" to "0", "type" to 2, "adPic" to "/ad/pop.png", "jumpUrl" to "https://web.example/pop",
            "bizName" to "弹窗", "bizType" to "1", "sellName" to "弹窗", "second" to "3", "autoCloseSec" to "0"))
        shadowOf(app.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val home = app.home()
        // The dialog is a view inside home's window, found by type and visibility and waited for
        // because ads load after start.
        val pop = Session.waitFor(app) { Harness.find(home.window.decorView) { it is TicketSuccessActivityDialog && it.isShown } }
        val banner = pop.findViewById<View>(R.id.banner_dialog_ticket_success_activity_ad)
        // The banner's pages sit in an inner RecyclerView, and its first child is the ad picture,
        // clicked directly because it has no text.
        Session.waitFor(app) { (Harness.find(banner) { it is RecyclerView } as RecyclerView?)?.getChildAt(0) }.performClick()
        // The started intent is read, so the web_url extra can be checked against the ad's
        // jumpUrl.
        val web = app.nextIntent()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://web.example/pop", web.getStringExtra("web_url"))
        // Next in line is the location notice, and dismissing it with 暂不开启 must bring up the
        // notification dialog.
        assertTrue(app.shows(home, "定位服务未开启"))
        app.tap(home, "暂不开启")
        Session.waitFor(app) { Harness.find(home.window.decorView) { it is NotificationDialog && it.isShown } }
    }

    /** The ad pop-up counts its close-in down in seconds and closes at its time. */
    @Test
    fun theAdPopUpClosesAfterItsSeconds() {
        StartModule.putAd(app.server, mapOf("place" to "0", "type" to 2, "adPic" to "/ad/pop.png", "jumpUrl" to "https://web.example/pop",
            "bizName" to "弹窗", "bizType" to "1", "sellName" to "弹窗", "second" to "3", "autoCloseSec" to "3"))
        val home = app.home()
        val pop = Session.waitFor(app) { Harness.find(home.window.decorView) { it is TicketSuccessActivityDialog && it.isShown } }
        // The countdown label must appear within 3 000 ms, and the pop-up must be gone within 5
        // 000 ms, a margin past its 3 seconds.
        assertTrue(app.shows(home, "3s后自动关闭", 3_000))
        assertTrue(app.until(5_000) { !pop.isShown })
    }
}
