package com.fenvolia.train.live

import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity
import com.fenvolia.train.Harness
import com.fenvolia.train.home.fragment.HomePageFragment
import com.fenvolia.train.login.Session
import com.fenvolia.train.steps.shows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A live:/ link tapped on home logs in to its channel and opens the live screen (the live SDK's stand-in). */
@RunWith(RobolectricTestRunner::class)
class LiveTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aLiveLinkOpensItsChannel() {
        val home = Session.home(app)
        // what a home banner or tile does with its link when tapped
        Session.page<HomePageFragment>(home).mViewModel.cityName.value = "live:/live?channelId=3151318"
        val live = app.next()!!
        assertTrue(live is PLVECLiveEcommerceActivity)
        assertTrue(app.shows(live, "直播频道 3151318"))
    }
}
