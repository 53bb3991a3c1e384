package com.fenvolia.train.order

import android.view.View
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.order.fragment.OrderPageFragment
import com.fenvolia.train.ticket_order.activity.TicketOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvolia.train.order.app.bean.ItemDesBean
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 4 job 9: the orders tab shows its shortcuts and the travel tips; a shortcut opens its order list. */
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
        Session.waitFor(app) { (list.adapter as BaseBinderAdapter).data.lastOrNull() as? ItemDesBean }
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 2400)
        assertTrue(Session.shows(page, "请提前到达车站"))
        page.findViewById<View>(R.id.order_tv_ticket).performClick()
        assertEquals(TicketOrderActivity::class.java.name, app.nextIntent()!!.component!!.className)
    }
}
