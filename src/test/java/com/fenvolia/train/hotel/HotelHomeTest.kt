package com.fenvolia.train.hotel

import com.fenvolia.train.Harness
import com.fenvolia.train.hotel.activity.HotelNewActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hotel home opens from home with its search page and its three tabs; a template lists the hotels of its star. */
@RunWith(RobolectricTestRunner::class)
class HotelHomeTest {
    @get:Rule
    val app = Harness()

    @Test
    fun hotelHomeShowsSearchPageAndTabs() {
        val hotel = app.open(app.home(), "/hotel/HotelNewActivity")
        assertTrue(hotel is HotelNewActivity)
        assertTrue(texts(hotel).toString(), app.shows(hotel, "查询酒店"))
        assertTrue(texts(hotel).containsAll(listOf("酒店", "优惠券", "订单")))
        app.tap(hotel, "高档型")
        val list = app.next()!!
        assertTrue(texts(list).toString(), app.shows(list, "西山雅居酒店") && texts(list).none { "京华站前酒店" in it })
    }
}
