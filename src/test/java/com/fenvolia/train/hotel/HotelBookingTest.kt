/*
 * Walks the hotel flow screen by screen, taking each one with app.next() after the tap that opens
 * it. detail() is the shared path from the hotel home through search to the first hotel's info
 * page, and it checks the rooms and the nearby hotels. Tests replace single server routes with
 * app.server.route where a reply needs a given shape. The booking test first redeems a code so the
 * member has a coupon to pick. After the cashier opens, the saved order and invoice are read from
 * the server tables as Gson JsonObjects.
 */
package com.fenvolia.train.hotel

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.hotel.activity.HotelInfoActivity
import com.fenvolia.train.hotel.activity.HotelInvoiceActivity
import com.fenvolia.train.hotel.activity.HotelMapActivity
import com.fenvolia.train.hotel.activity.HotelPlaceOrderActivity
import com.fenvolia.train.pay.activity.PayPlatformActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.tapRow
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.toast
import com.fenvolia.train.steps.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A hotel's detail (rooms, information, gallery, map) and booking a plan (two rooms and their guests, phone, invoice, the member's hotel coupon picked, unpicked and picked again) through to the cashier and the order's cancel rule. */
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
        // The hotel is opened by tapping a text on its list row.
        app.tap(list, "距北京站步行5分钟")
        val info = app.next() as HotelInfoActivity
        assertTrue(texts(info).toString(), app.shows(info, "京华站前酒店"))
        assertTrue(app.shows(info, "高级大床房") && app.shows(info, "标准双床房"))
        // the nearby hotels are on sale, with their prices
        assertTrue(texts(info).toString(), app.shows(info, "西山雅居酒店") && app.shows(info, "¥ 568起") && "订完" !in texts(info))
        return info
    }

    @Test
    fun detailShowsRoomsInformationGalleryAndMap() {
        val info = detail(app.home())
        app.tap(info, "详情")
        val information = app.next()!!
        assertTrue(texts(information).toString(), app.shows(information, "14:00后入住") && app.shows(information, "公共区域WiFi"))
        // Each sub-page is finished so the next tap acts on the info page again.
        information.finish()
        // a picture of the banner has no words: it is tapped as itself
        val banner = info.findViewById<com.youth.banner.Banner<*, *>>(R.id.bannerMainImg)
        (banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        val gallery = app.next()!!
        // The labels are matched with their exact spacing: one space after 全部, two after 客房.
        assertTrue(texts(gallery).toString(), app.shows(gallery, "全部 6") && app.shows(gallery, "客房  3"))
        gallery.finish()
        app.tap(info, "地图")
        val map = app.next()
        assertTrue(map is HotelMapActivity)
        // The map page shows the hotel's coordinates as lat,lng text.
        assertTrue(texts(map!!).toString(), app.shows(map, "京华站前酒店") && app.shows(map, "39.9029,116.427"))
    }

    /** A photo group without photos counts 0; a discount row without a colour shows in the layout's. */
    @Test
    fun galleryGroupWithoutPhotosAndDiscountWithoutColourShow() {
        val home = app.home()
        app.logInFirst(home)
        val info = detail(home)
        // Replaced after detail() so that only the gallery request gets a group whose map has no
        // count field. The label must read 外观  0, never 外观 null.
        app.server.route("POST", "/hotel/v1/hotel_info/hotelImageList") { mapOf("images" to listOf(mapOf("type" to "1", "typeName" to "外观")), "imageSize" to 0) }
        val banner = info.findViewById<com.youth.banner.Banner<*, *>>(R.id.bannerMainImg)
        (banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        val gallery = app.next()!!
        assertTrue(texts(gallery).toString(), app.shows(gallery, "外观  0") && "外观 null" !in texts(gallery))
        gallery.finish()
        app.server.route("POST", "/hotel/v1/hotel_info/check_sell") { "" } // the plan sells whatever day the host clock gives
        // The one orderDiscountList row has no colour key, yet the order page must still draw it
        // and show 暂无可用.
        app.server.route("POST", "/hotel/v1/order/cost_item") {
            mapOf("roomItem" to mapOf("amount" to 328, "nightNum" to 1, "roomNum" to 1), "paymentItem" to mapOf("amount" to 328, "showName" to "在线付"), "totalPrice" to 328,
                "orderDiscount" to mapOf("totalDiscount" to 0, "totalPrice" to 328, "orderDiscountList" to listOf(mapOf("discountType" to 1, "discountTitle" to "优惠券", "discountContent" to "暂无可用"))))
        }
        // Tapping the first room row shows its plans, each with a 预订 button.
        app.tapRow(info.findViewById(R.id.rvRoomList), 0)
        app.tap(info, "预订")
        val order = app.next()!!
        assertTrue(texts(order).toString(), app.shows(order, "暂无可用"))
    }

    @Test
    fun bookPlanCreatesUnpaidOrderAndOpensCashier() {
        val home = app.home()
        app.logInFirst(home)
        // a redeemed code gives the member a hotel coupon (满200减20); the booking picks it
        val exchange = app.open(home, "/coupon/CouponExchangeActivity")
        exchange.findViewById<EditText>(R.id.et_coupon_exchange).setText("TRAIN2024")
        app.tap(exchange, "兑换")
        assertTrue(app.shows(exchange, "酒店立减券"))
        val info = detail(home)
        val rooms = info.findViewById<RecyclerView>(R.id.rvRoomList)
        app.tapRow(rooms, 0)
        assertTrue(texts(info).toString(), app.shows(info, "双早"))
        app.tap(info, "预订") // the first plan: 不含早, cancellable until the day of arrival
        val order = app.next()
        assertTrue("$order ${toast()}", order is HotelPlaceOrderActivity)
        // With the coupon picked when the page opens: 328 − 20 = 308.
        assertTrue(texts(order!!).toString(), app.shows(order, "优惠券") && app.shows(order, "-¥20") && app.shows(order, "308"))
        // Tapping -¥20 opens the coupon sheet, which lists the one usable coupon.
        app.tap(order, "-¥20") // the coupon choice: unpicking the coupon (a finger's touch) leaves the full price
        assertTrue(app.shows(order, "可用优惠券(1)") && app.shows(order, "酒店立减券"))
        // Harness.find locates the coupon's own TextView so the touch lands on it.
        app.touch(Harness.find(order.window.decorView) { it is TextView && it.text.toString() == "酒店立减券" }!!)
        app.tap(order, "确定")
        // With the coupon unpicked, the total goes back to the full 328.
        assertTrue(texts(order).toString(), app.shows(order, "不使用优惠券") && app.shows(order, "328"))
        app.tap(order, "每间最多住2人")
        app.tap(order, "2间")
        val guests = order.findViewById<RecyclerView>(R.id.hotel_ry_room_number)
        // Two rooms add a second guest row. 636 = 2 × 328 − 20, so the coupon is applied again
        // once the room count changes.
        assertTrue(app.shows(order, "房间2") && app.shows(order, "636"))
        // Guest rows are filled by position: row 0 belongs to 房间1 and row 1 to 房间2.
        guests.getChildAt(0).findViewById<EditText>(R.id.hotel_et_room_name).setText("张三")
        guests.getChildAt(1).findViewById<EditText>(R.id.hotel_et_room_name).setText("王五")
        order.findViewById<EditText>(R.id.hotel_et_phone).setText("13800138000")
        app.tap(order, "发票")
        val form = app.next()
        assertTrue("$form", form is HotelInvoiceActivity)
        assertTrue(app.shows(form!!, "发票抬头") && app.shows(form, "电子邮箱"))
        form.findViewById<EditText>(R.id.inputPersonName).setText("李四")
        form.findViewById<EditText>(R.id.inputPhoneName).setText("13800138000")
        form.findViewById<EditText>(R.id.inputEmailName).setText("li@example.com")
        app.tap(form, "提交")
        // When the invoice form closes, its title 李四 shows on the order page.
        assertTrue("${toast()}", app.shows(order, "李四"))
        app.tap(order, "提交订单")
        val cashier = app.next()
        assertTrue("$cashier ${toast()}", cashier is PayPlatformActivity)
        val saved = app.server.table("hotel_orders").values.single() as com.google.gson.JsonObject
        assertEquals(listOf("张三", "王五"), saved.getAsJsonArray("customers").map { it.asJsonObject["name"].asString })
        assertEquals(0, saved["orderState"].asInt)
        // The amount is 328 per room-night × 2 rooms × nightNum, less the 20 coupon: for one night
        // 656 − 20 = 636, matching the screen.
        assertEquals(328 * 2 * saved["nightNum"].asInt - 20, saved["orderAmount"].asInt)
        assertEquals(2, saved["invoiceFlag"].asInt)
        assertEquals("李四", (app.server.table("hotel_invoices").values.single() as com.google.gson.JsonObject)["unitName"].asString)
        // The order list is opened from the cashier, and the order's detail must show the plan's
        // cancel rule.
        val orders = app.open(cashier!!, "/hotel/HotelOrderListActivity")
        app.tap(orders, "京华站前酒店")
        assertTrue(app.shows(app.next()!!, "入住当天18:00前可免费取消  逾时取消将扣除首晚房费"))
    }
}
