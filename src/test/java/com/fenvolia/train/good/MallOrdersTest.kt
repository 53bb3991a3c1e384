/*
 * Two tests of the mall order list reached from the orders tab's mall shortcut. Both create orders
 * on the server through mallOrder, open the list, and force a layout until the wanted row has a
 * view holder. The first checks a row's state, its shop name and the detail intent. The second
 * rebinds a recycled row and checks the pay button's look.
 */
package com.fenvolia.train.good

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.good.activity.GoodOrderDetailsActivity
import com.fenvolia.train.good.adapter.AllOrderAdapter
import com.fenvolia.train.login.Session
import com.fenvolia.train.order.fragment.OrderPageFragment
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The orders tab's mall shortcut lists the member's mall orders by state; a tap opens the detail. */
@RunWith(RobolectricTestRunner::class)
class MallOrdersTest {
    @get:Rule
    val app = Harness()

    @Test
    fun myMallOrdersShowTheServersOrdersAndOpenTheDetail() {
        val home = Session.loggedInHome(app)
        // Status 11 is expected to show as 待发货 in the row below.
        val id = app.mallOrder(11)
        Session.tab(app, home, 1)
        val page = Session.page<OrderPageFragment>(home)
        // The shortcut view may not exist until the fragment's view is built, so it is waited for
        // before clicking.
        Session.waitFor(app) { page.view?.findViewById<View>(R.id.order_tv_good) }.performClick()
        val orders = app.next()!!
        val list = orders.findViewById<RecyclerView>(R.id.all_order_list)
        assertTrue("${list.adapter?.itemCount} ${texts(orders)}", app.until {
            // Each poll measures and lays out the window at a fixed 1080 by 2400 pixels so the
            // list creates and binds row views.
            orders.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2400) }
            list.findViewHolderForAdapterPosition(0) != null
        })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("待发货", row.findViewById<TextView>(R.id.tv_item_all_order_state).text.toString())
        assertEquals("旅行小铺", row.findViewById<TextView>(R.id.tv_item_all_order_title).text.toString())
        row.performClick()
        val detail = app.nextIntent()!!
        assertEquals(GoodOrderDetailsActivity::class.java.name, detail.component!!.className)
        // The detail receives the order id as a long extra under order_Id; 0 is the default if the
        // extra is missing.
        assertEquals(id, detail.getLongExtra("order_Id", 0))
    }

    /** A row that showed a completed order, bound again to an unpaid one as scrolling does, shows the pay button plain. */
    @Test
    fun aRecycledRowShowsThePayButtonPlain() {
        val home = Session.loggedInHome(app)
        app.mallOrder(13)
        app.mallOrder(0)
        Session.tab(app, home, 1)
        Session.waitFor(app) { Session.page<OrderPageFragment>(home).view?.findViewById<View>(R.id.order_tv_good) }.performClick()
        val orders = app.next()!!
        val list = orders.findViewById<RecyclerView>(R.id.all_order_list)
        assertTrue(app.until {
            orders.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2400) }
            list.findViewHolderForAdapterPosition(1) != null
        })
        val adapter = list.adapter as AllOrderAdapter
        // Takes the holder bound to the status-13 order and binds it to the status-0 order's
        // position, the way scrolling reuses rows.
        val done = list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.status == 13 }) as BaseViewHolder
        adapter.bindViewHolder(done, adapter.data.indexOfFirst { it.status == 0 })
        val pay = done.itemView.findViewById<TextView>(R.id.btn_item_all_order_end)
        assertEquals("去付款", pay.text.toString())
        // A plain button has no background and text colour 0xFF333333, so leftovers from the
        // previous binding would fail these checks.
        assertNull(pay.background)
        assertEquals(0xFF333333.toInt(), pay.currentTextColor)
    }
}
