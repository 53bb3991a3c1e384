/*
 * Starts home as a guest and reads the feed adapter's data once it holds items. It checks the bean
 * type of every row, in order, against the default template. It then checks that the six icon
 * entries are shown and that tapping 酒店 starts the hotel home.
 */
package com.fenvolia.train.home

import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.home.app.bean.ItemBannerBean
import com.fenvolia.train.home.app.bean.ItemCardBean
import com.fenvolia.train.home.app.bean.ItemFooterBean
import com.fenvolia.train.home.app.bean.ItemImageBean
import com.fenvolia.train.home.app.bean.ItemKingBean
import com.fenvolia.train.home.app.bean.ItemOperateBean
import com.fenvolia.train.home.app.bean.ItemRecommendBean
import com.fenvolia.train.home.app.bean.ItemTicketBean
import com.fenvolia.train.hotel.activity.HotelNewActivity
import com.fenvolia.train.login.Session
import com.fenvolia.train.steps.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home feed draws the modules of the city's layout template, each
 * filled from the server's ads, footer last; the icon grid's 酒店 entry opens the hotel home.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theFeedDrawsTheLayoutTemplatesModules() {
        val home = Session.home(app)
        val list = home.findViewById<RecyclerView>(R.id.home_recycle_view)
        // takeIf turns an empty count into null, so waitFor keeps polling until the first load has
        // put at least one item in the adapter.
        Session.waitFor(app) { list.adapter?.itemCount?.takeIf { it > 0 } }
        // The data is read once, right after that first load; a later reload would not be seen
        // here.
        val data = (list.adapter as com.chad.library.adapter.base.BaseBinderAdapter).data
        // the default template for a guest: no trip card
        assertEquals(listOf(ItemTicketBean::class.java, ItemKingBean::class.java, ItemCardBean::class.java, ItemImageBean::class.java,
            ItemOperateBean::class.java, ItemBannerBean::class.java, ItemRecommendBean::class.java, ItemFooterBean::class.java), data.map { it.javaClass })
        // Each entry is searched for in the list's views, and its name serves as the failure
        // message.
        for (entry in listOf("出行服务", "酒店", "时刻表", "车站大屏", "抢票", "优惠券")) assertTrue(entry, Session.shows(list, entry))
        app.tap(home, "酒店")
        assertEquals(HotelNewActivity::class.java.name, app.nextIntent()!!.component!!.className)
    }
}
