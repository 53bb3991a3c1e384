/*
 * Runs the launch chain from the agreement dialog to the splash's next screen, once with a splash
 * ad seeded on the server and once without. Accepting the agreement triggers the ad request. The
 * launcher's next intent then goes either to home or to the advert screen, which carries the ad.
 */
package com.fenvolia.train.start

import android.widget.TextView
import com.fenvolia.train.Harness
import com.fenvolia.train.advert.R
import com.fenvolia.train.advert.activity.AdvertActivity
import com.fenvolia.train.commonres.bean.advert.AdResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.modules.StartModule

/** The splash asks the server for the splash ad; with none it opens home, with one the ad and then home. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val app = Harness()

    @Test
    fun withoutAScreenAdTheSplashOpensHome() {
        app.launch(agree = false)
        app.agreementDialog(app.launcher!!)!!.findViewById<TextView>(com.fenvolia.train.R.id.btn_user_agreement).performClick()
        assertTrue(Harness.opens(app.nextIntent(), Harness.HOME_CLASS))
        // The server log records each request as its method and path.
        assertTrue("POST /v1/operation/app/api/ad/get" in app.server.log)
    }

    @Test
    fun aScreenAdShowsWithItsCountdownThenSkipOpensHome() {
        // Seeds one ad with its picture path, its link and a countdown of 5, which the skip label
        // starts with.
        StartModule.putScreenAd(app.server, "/ad/spring.png", "https://web.train-app.example/spring", "5")
        app.launch(agree = false)
        app.agreementDialog(app.launcher!!)!!.findViewById<TextView>(com.fenvolia.train.R.id.btn_user_agreement).performClick()
        val intent = app.nextIntent()!!
        assertEquals(AdvertActivity::class.java.name, intent.component?.className)
        assertEquals("/ad/spring.png", intent.getParcelableExtra<AdResponse>("advert_ad")!!.adList!![0].adPic)
        // The intent is checked before it is followed, so its extras are read as they were sent.
        val advert = app.follow(intent)
        val skip = advert.findViewById<TextView>(R.id.ad_start_home)
        assertTrue(skip.text.toString(), skip.text.startsWith("5"))
        skip.performClick()
        assertTrue(Harness.opens(app.nextIntent(), Harness.HOME_CLASS))
    }
}
