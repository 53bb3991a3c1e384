package com.fenvolia.train.home

import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.home.app.bean.ItemFooterBean
import com.fenvolia.train.home.app.bean.ItemTicketBean
import com.fenvolia.train.login.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 4 job 2: the home feed draws the modules of the city's layout template, footer last. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theFeedDrawsTheLayoutTemplatesModules() {
        val home = Session.home(app)
        val list = home.findViewById<RecyclerView>(R.id.home_recycle_view)
        Session.waitFor(app) { list.adapter?.itemCount?.takeIf { it > 0 } }
        val data = (list.adapter as com.chad.library.adapter.base.BaseBinderAdapter).data
        // the default template: the train search card and the trip card (no trip for a guest)
        assertEquals(listOf(ItemTicketBean::class.java, ItemFooterBean::class.java), data.map { it.javaClass })
        assertNotNull(list.findViewById(R.id.btn_to_ticket))
        assert("POST /v1/operation/app/api/layout/template" in app.server.log)
    }
}
