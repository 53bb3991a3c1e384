package com.fenvolia.train.hotel

import com.fenvolia.train.Harness
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import com.google.gson.Gson

/**
 * Puts a hotel order of the logged-in member on the stand-in server, as place order keeps one
 * (see HotelModule): [state] a HotelOrderStateEnum value, one room for two nights from tomorrow.
 */
fun Harness.serverHasHotelOrder(id: String, hotel: String, state: Int, invoiceFlag: Int = 1) {
    val day = 86_400_000L
    val now = System.currentTimeMillis()
    server.table("hotel_orders")[id] = Gson().toJsonTree(linkedMapOf(
        "memberId" to server.sessions.values.first(), "orderId" to id, "hotelId" to "H$id", "hotelName" to hotel,
        "hotelAddress" to "站前路1号", "hotelPhone" to "010-12345678", "roomName" to "大床房", "roomNum" to 1, "nightNum" to 2,
        "arrivalDate" to now + day, "departureDate" to now + 3 * day, "orderTime" to now, "payDeadline" to now + 1_800_000L,
        "contactName" to "张三", "contactPhone" to "13800138000", "orderAmount" to 598, "realPayAmount" to 598,
        "payType" to 1, "orderState" to state, "orderStateExplain" to if (state == 0) "请在%s内完成支付" else "订单已取消",
        "cancelFlag" to if (state == 0) 1 else 2, "invoiceFlag" to invoiceFlag,
    ))
}

/** Taps the empty field of [activity] that shows [hint] (or its clickable parent), as a user taps a search box. */
fun Harness.tapHint(activity: android.app.Activity, hint: String) {
    var found: android.view.View? = null
    org.junit.Assert.assertTrue("'$hint' shown", until {
        found = Harness.find(activity.window.decorView) { it is android.widget.TextView && it.isShown && it.width > 0 && it.height > 0 && it.text.isEmpty() && it.hint?.toString() == hint }
        found != null
    })
    var v: android.view.View = found!!
    while (!v.isClickable && v.parent is android.view.View) v = v.parent as android.view.View
    v.performClick()
    idle()
}

/** Pulls [view] down with a finger (down, moves, up), as a user pulls a list to refresh it. */
fun Harness.pullDown(view: android.view.View) {
    val start = android.os.SystemClock.uptimeMillis()
    fun finger(action: Int, y: Float) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(), action, view.width / 2f, y, 0))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
    }
    finger(android.view.MotionEvent.ACTION_DOWN, 20f)
    for (i in 1..30) finger(android.view.MotionEvent.ACTION_MOVE, 20f + i * 25)
    finger(android.view.MotionEvent.ACTION_UP, 20f + 30 * 25)
    idle()
}

/** Opens the city picker from [from]'s city 北京, searches it for [text] and picks [pick]; returns the picker. */
fun Harness.pickInCitySearch(from: android.app.Activity, text: String, pick: String): android.app.Activity {
    tap(from, "北京")
    val city = next()!!
    tap(city, "搜索城市/区域/位置")
    city.findViewById<android.widget.EditText>(R.id.key_input_search_box)!!.setText(text)
    tap(city, pick)
    return city
}
