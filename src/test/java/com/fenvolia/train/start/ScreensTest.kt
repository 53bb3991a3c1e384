/*
 * Covers start-part screens outside the launch chain. Each is opened by an ARouter route or a
 * plain intent and then checked through a view its layout binds. A returning-user launch before
 * every test provides the launcher that routes navigate from, and open() returns whichever
 * activity that navigation started.
 */
package com.fenvolia.train.start

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.Harness
import com.fenvolia.train.activity.ErrorActivity
import com.fenvolia.train.activity.ProtocolActivity
import com.fenvolia.train.activity.TestActivity
import com.fenvolia.train.activity.update.ForcedUpgradeActivity
import com.fenvolia.train.activity.update.UpgradeActivity
import com.fenvolia.train.advert.activity.GuideActivity
import com.fenvolia.train.web.activity.WebViewActivity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The other start-part screens open from their routes or intents with the layouts they bind. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val app = Harness()

    @Before
    fun setUp() {
        // start as a returning user: the agreement was accepted before
        app.launch(agree = true)
    }

    /**
     * Uses the launcher from setUp as the navigation context, and next()!! fails the test when the
     * route started nothing.
     */
    private fun open(path: String, extras: android.os.Bundle? = null) =
        ARouter.getInstance().build(path).with(extras).navigation(app.launcher).let { app.next()!! }

    @Test
    fun guidePagesThroughItsPagesAndEntersHome() {
        val guide = open("/advert/GuideActivity") as GuideActivity
        val pager = guide.findViewById<ViewPager>(com.fenvolia.train.advert.R.id.guide_viewpager)
        assertEquals(5, pager.adapter!!.count)
        // Index 4 is the last of the five pages, and the enter button is expected to be visible
        // there.
        pager.currentItem = 4
        // Idling lets the page change settle before the button is read.
        app.idle()
        val enter = guide.findViewById<TextView>(com.fenvolia.train.advert.R.id.start_skip_open)
        assertEquals(View.VISIBLE, enter.visibility)
        enter.performClick()
        // Entering is checked through the intent it sends, which must name the home class.
        assertTrue(Harness.opens(app.nextIntent(), Harness.HOME_CLASS))
    }

    @Test
    fun protocolAndWebScreensOpenFromTheirRoutes() {
        val protocol = open("/protocol/ProtocolActivity", bundleOf("protocol_tittle" to "协议")) as ProtocolActivity
        assertEquals("协议", protocol.protocolTittle)
        val web = open("/web/WebViewActivity", bundleOf("web_url" to "https://web.example/page")) as WebViewActivity
        val view = web.findViewById<BridgeWebView>(com.fenvolia.train.web.R.id.webview)
        // Sends the page-title message as the web page would, and the JSON's title becomes the
        // toolbar title.
        assertTrue(view.dispatch("callH5Title", """{"title":"活动","isShow":true}"""))
        app.idle()
        assertEquals("活动", web.findViewById<TextView>(com.fenvolia.train.commonres.R.id.public_toolbar_title).text.toString())
    }

    @Test
    fun upgradeErrorAndTestScreensOpenWithTheirLayouts() {
        // The upgrade screens read this info: versionName 2.0.0 shows as V2.0.0, and newFeature
        // shows as the feature text.
        Beta.setUpgradeInfo(UpgradeInfo(versionName = "2.0.0", newFeature = "新功能"))
        val upgrade = open("/APP/UpgradeActivity") as UpgradeActivity
        assertEquals("V2.0.0", upgrade.findViewById<TextView>(com.fenvolia.train.R.id.new_version).text.toString())
        val forced = open("/APP/ForcedUpgradeActivity") as ForcedUpgradeActivity
        assertEquals("新功能", forced.findViewById<TextView>(com.fenvolia.train.R.id.feature).text.toString())
        forced.onBackPressed()
        // The forced upgrade ignores back, so the screen stays open.
        assertTrue(!forced.isFinishing)
        // These two screens are started by an explicit intent rather than a route.
        assertNotNull(app.follow(Intent(app.app, ErrorActivity::class.java)))
        val test = app.follow(Intent(app.app, TestActivity::class.java))
        assertNotNull(test.findViewById<TextView>(com.fenvolia.train.R.id.confirm))
    }
}
