/*
 * Gets the hotel service from its ARouter route and opens its date sheet over home. It taps
 * tomorrow and the day two after it, then checks that the callback's day count reaches 2. Last, it
 * checks that the detail route opens its activity.
 */
package com.fenvolia.train.hotel

import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.Harness
import com.fenvolia.train.commonservice.hotel.IHotelService
import com.fenvolia.train.hotel.activity.HotelDetailActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The hotel service's date-range sheet hands the picked stay to its caller; the detail stub opens from its route. */
@RunWith(RobolectricTestRunner::class)
class HotelServiceTest {
    @get:Rule
    val app = Harness()

    @Test
    fun dateSheetGivesStayAndDetailRouteOpens() {
        val home = app.home()
        val service = ARouter.getInstance().build("/service/HotelServiceImpl").navigation() as IHotelService
        var nights = 0L
        // Only the callback's third argument, the day count, is kept; nights stays 0 until the
        // sheet calls back.
        service.showSelectedDate(home) { _, _, days -> nights = days }
        assertTrue(app.shows(home, "选择入住离店日期"))
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        app.tap(home, "${day.get(Calendar.DAY_OF_MONTH)}")
        // Check-out two days after tomorrow gives 2 nights; days are tapped by their day-of-month
        // text alone.
        day.add(Calendar.DAY_OF_MONTH, 2)
        app.tap(home, "${day.get(Calendar.DAY_OF_MONTH)}")
        assertTrue(app.until { nights == 2L })
        assertTrue(app.open(home, "/hotel/HotelDetailActivity") is HotelDetailActivity)
    }
}
