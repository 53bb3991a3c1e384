/*
 * Drives the hotel order list and detail screens against the test server's tables. Each test logs
 * in, seeds hotel_orders through serverHasHotelOrder, adjusts fields or related tables where its
 * case needs them, then opens the order list and taps the hotel's row. Assertions read both the
 * screens' texts and the server tables, so a cancel or an invoice submit is checked where it lands
 * as well as on screen. Login must come first, because the seeded order's memberId is the first
 * session value.
 */
package com.fenvolia.train.hotel

import com.fenvolia.train.Harness
import com.fenvolia.train.hotel.activity.HotelInvoiceDetailActivity
import com.fenvolia.train.hotel.activity.HotelOrderDetailActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.toasts
import com.fenvolia.train.steps.until
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenvolia.train.steps.texts
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An unpaid order's detail from the list; cancelled there, then its invoice detail opens. The list refreshes. */
@RunWith(RobolectricTestRunner::class)
class HotelOrderDetailTest {
    @get:Rule
    val app = Harness()

    @Test
    fun cancelOrderThenSeeItsInvoice() {
        val home = app.home()
        app.logInFirst(home)
        // invoiceFlag 2 replaces the default 1 for an order whose detail later offers 查看发票; the
        // invoice row below is keyed by the same order id "9003".
        app.serverHasHotelOrder("9003", "京华站前酒店", state = 0, invoiceFlag = 2)
        app.server.table("hotel_invoices")["9003"] = Gson().toJsonTree(mapOf("orderId" to 9003, "unitName" to "张三",
            "titleType" to "1", "invoiceContent" to "住宿费", "moblile" to "13800138000", "note" to "开票备注甲", "invoiceShowState" to 1))
        val orders = app.open(home, "/hotel/HotelOrderListActivity")
        app.tap(orders, "京华站前酒店")
        val detail = app.next()
        assertTrue("$detail", detail is HotelOrderDetailActivity)
        assertTrue(app.shows(detail!!, "待支付房费"))
        app.tap(detail, "取消订单")
        app.tap(detail, "确定取消")
        assertTrue(app.toasts("取消成功"))
        // The cancel must reach the server: the stored order's orderState goes from the seeded 0
        // to 5, read back as a JsonObject from the table.
        assertEquals(5, (app.server.table("hotel_orders")["9003"] as JsonObject)["orderState"].asInt)
        assertTrue(app.shows(detail, "已取消"))
        app.tap(detail, "查看发票")
        val invoice = app.next()
        assertTrue("$invoice", invoice is HotelInvoiceDetailActivity)
        assertTrue(app.shows(invoice!!, "开票备注甲"))
    }

    /** A stay already begun costs its first night to cancel; the dialog names the amount. */
    @Test
    fun cancelDialogShowsPenalty() {
        val home = app.home()
        app.logInFirst(home)
        app.serverHasHotelOrder("9004", "京华站前酒店", state = 3)
        (app.server.table("hotel_orders")["9004"] as JsonObject).run {
            // An arrival an hour ago makes the stay already begun; cancelFlag 1 overrides the 2
            // the helper gives any state other than 0.
            addProperty("arrivalDate", System.currentTimeMillis() - 3_600_000L)
            addProperty("cancelFlag", 1)
        }
        val orders = app.open(home, "/hotel/HotelOrderListActivity")
        app.tap(orders, "京华站前酒店")
        val detail = app.next()!!
        app.tap(detail, "取消订单")
        // The expected 299.00 is the seeded orderAmount 598 over nightNum 2, so one night's price.
        assertTrue(texts(detail).toString(), app.shows(detail, "收取约299.00的违约金"))
    }

    /** The invoice form filled from the member's last invoice is asked for this order, its note telling of this stay. */
    @Test
    fun invoiceFromLastTitleNotesThisStay() {
        val home = app.home()
        app.logInFirst(home)
        app.serverHasHotelOrder("9005", "京华站前酒店", state = 3)
        // The last invoice title is keyed by the member's session value, and its note names
        // another hotel, so the check at the end shows that the note was written for this order
        // rather than copied.
        app.server.table("hotel_invoice_titles")[app.server.sessions.values.first()] = Gson().toJsonTree(mapOf("orderId" to "9001",
            "titleType" to "1", "unitName" to "李四", "moblile" to "13800138000", "email" to "li@example.com", "noteType" to "1", "note" to "酒店名称：西山雅居酒店"))
        val orders = app.open(home, "/hotel/HotelOrderListActivity")
        app.tap(orders, "京华站前酒店")
        app.tap(app.next()!!, "开发票")
        val form = app.next()!!
        assertTrue(app.shows(form, "李四"))
        app.tap(form, "提交")
        // The submit is waited for until an invoice row for 9005 appears; only then is its note
        // read.
        assertTrue(app.until { app.server.table("hotel_invoices")["9005"] != null })
        assertTrue((app.server.table("hotel_invoices")["9005"] as JsonObject)["note"].asString.startsWith("酒店名称：京华站前酒店"))
    }

    /** Pulling the order list down loads it again, showing an order placed meanwhile. */
    @Test
    fun pullingOrderListShowsNewOrder() {
        val home = app.home()
        app.logInFirst(home)
        app.serverHasHotelOrder("9001", "京华站前酒店", state = 0)
        val orders = app.open(home, "/hotel/HotelOrderListActivity")
        assertTrue(app.shows(orders, "京华站前酒店"))
        app.serverHasHotelOrder("9002", "西山雅居酒店", state = 0)
        // The refresh layout is the shown SmartRefreshLayout under the window, pulled with touch
        // events; order 9002 was added after the first load, so only a reload can show it.
        app.pullDown(Harness.find(orders.window.decorView) { it is SmartRefreshLayout && it.isShown }!!)
        assertTrue(texts(orders).toString(), app.shows(orders, "西山雅居酒店"))
    }
}
