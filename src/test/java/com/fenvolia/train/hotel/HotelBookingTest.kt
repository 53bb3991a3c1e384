package com.fenvolia.train.hotel

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.hotel.activity.HotelInfoActivity
import com.fenvolia.train.hotel.activity.HotelInvoiceActivity
import com.fenvolia.train.hotel.activity.HotelMapActivity
import com.fenvolia.train.hotel.activity.HotelPlaceOrderActivity
import com.fenvolia.train.pay.activity.PayPlatformActivity
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.logInFirst
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.tests2.tap
import com.fenvolia.train.tests2.tapRow
import com.fenvolia.train.tests2.texts
import com.fenvolia.train.tests2.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 8 jobs 4 and 5: a hotel's detail (rooms, map) and booking a plan (guest, phone, invoice) through to the cashier. */
@RunWith(RobolectricTestRunner::class)
class HotelBookingTest {
    @get:Rule
    val app = Harness()

    /** Hotel home → search → the first hotel of the list. */
    private fun detail(home: android.app.Activity): HotelInfoActivity {
        val hotel = app.open(home, "/hotel/HotelNewActivity")
        app.tap(hotel, "查询酒店")
        val list = app.next()!!
        assertTrue(app.shows(list, "京华站前酒店"))
        app.tapRow(list.findViewById(R.id.rv_hotel_search_content_list), 0)
        val info = app.next() as HotelInfoActivity
        assertTrue(texts(info).toString(), app.shows(info, "京华站前酒店"))
        assertTrue(app.shows(info, "高级大床房") && app.shows(info, "标准双床房"))
        return info
    }

    @Test
    fun detailShowsRoomsAndMap() {
        val info = detail(app.home())
        info.findViewById<View>(R.id.tvMap).performClick()
        val map = app.next()
        assertTrue(map is HotelMapActivity)
        assertTrue(texts(map!!).toString(), app.shows(map, "京华站前酒店") && app.shows(map, "39.9029,116.427"))
    }

    @Test
    fun bookPlanCreatesUnpaidOrderAndOpensCashier() {
        val home = app.home()
        app.logInFirst(home)
        val info = detail(home)
        val rooms = info.findViewById<RecyclerView>(R.id.rvRoomList)
        app.tapRow(rooms, 0)
        assertTrue(texts(info).toString(), app.shows(info, "双早"))
        rooms.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.onlinePay).performClick()
        val order = app.next()
        assertTrue("$order ${toast()}", order is HotelPlaceOrderActivity)
        assertTrue(texts(order!!).toString(), app.shows(order, "368"))
        order.findViewById<EditText>(R.id.hotel_et_room_name).setText("张三")
        order.findViewById<EditText>(R.id.hotel_et_phone).setText("13800138000")
        app.tap(order, "发票")
        val form = app.next()
        assertTrue("$form", form is HotelInvoiceActivity)
        form!!.findViewById<EditText>(R.id.inputPersonName).setText("李四")
        form.findViewById<EditText>(R.id.inputPhoneName).setText("13800138000")
        form.findViewById<EditText>(R.id.inputEmailName).setText("li@example.com")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue("${toast()}", app.shows(order, "李四"))
        order.findViewById<View>(R.id.hotel_pay_sure).performClick()
        val cashier = app.next()
        assertTrue("$cashier ${toast()}", cashier is PayPlatformActivity)
        val saved = app.server.table("hotel_orders").values.single() as com.google.gson.JsonObject
        assertEquals("张三", saved.getAsJsonArray("customers")[0].asJsonObject["name"].asString)
        assertEquals(0, saved["orderState"].asInt)
        assertEquals(368 * saved["nightNum"].asInt, saved["orderAmount"].asInt)
        assertEquals(2, saved["invoiceFlag"].asInt)
        assertEquals("李四", (app.server.table("hotel_invoices").values.single() as com.google.gson.JsonObject)["unitName"].asString)
    }
}
