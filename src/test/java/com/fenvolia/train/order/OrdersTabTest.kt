/*
 * Checks the orders tab for a logged-in member. It switches to tab index one and waits until the
 * list's last item is the travel-tips bean, then lays the page out and reads its shortcut labels,
 * next-trip card and tip text. It then triggers the refresh layout and expects a new tips request
 * in the server log. Last, tapping the ticket-orders shortcut must start TicketOrderActivity.
 */
package com.fenvolia.train.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.order.app.bean.ItemDesBean
import com.fenvolia.train.order.fragment.OrderPageFragment
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import com.fenvolia.train.ticket_order.activity.TicketOrderActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The orders tab shows its shortcuts with their words, the next-trip card
 * and the travel tips in its pull-to-refresh list (a pull reloads them); a shortcut opens its order list.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersTabTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theOrdersTabShowsTipsAndItsShortcutOpensTheTicketOrders() {
        val home = Session.loggedInHome(app)
        Session.tab(app, home, 1)
        val page = Session.page<OrderPageFragment>(home).requireView()
        val list = Harness.find(page) { it is RecyclerView } as RecyclerView
        // The tips come last in the list, so an ItemDesBean at the end means the list has loaded
        // before the texts are read.
        Session.waitFor(app) { (list.adapter as BaseBinderAdapter).data.lastOrNull() as? ItemDesBean }
        // Gives the page a concrete 1080×2400 size before its texts are checked.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 2400)
        for (text in listOf("车票订单", "抢票订单", "订餐订单", "商城订单", "酒店订单", "添加行程", "去抢票", "请提前到达车站")) assertTrue(text, Session.shows(page, text))
        assertFalse(Session.shows(page, "SmartRefreshLayout")) // no empty refresh layout's warning
        // Counting before and after the pull shows a new request, however many were made while the
        // tab loaded.
        val tips = { app.server.log.count { it == "GET /v1/train/app/api/train_query/travel_tips" } }
        val before = tips()
        (list.parent as SmartRefreshLayout).autoRefresh()
        assertTrue(app.until { tips() > before })
        app.tap(home, "车票订单")
        // The shortcut is judged by the component of the intent it started, not by a running
        // activity.
        assertEquals(TicketOrderActivity::class.java.name, app.nextIntent()!!.component!!.className)
    }
}
