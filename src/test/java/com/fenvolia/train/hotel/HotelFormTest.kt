package com.fenvolia.train.hotel

import com.fenvolia.train.Harness
import com.fenvolia.train.hotel.activity.HotelActivity
import com.fenvolia.train.hotel.activity.HotelSearchActivity
import com.fenvolia.train.hotel.activity.HotelSelectedCityActivity
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.tests2.tap
import com.fenvolia.train.tests2.until
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 8 job 2: the search form takes a city from the city picker and searches there; the older form opens from its route on it. */
@RunWith(RobolectricTestRunner::class)
class HotelFormTest {
    @get:Rule
    val app = Harness()

    @Test
    fun cityPickedOnFormIsSearched() {
        val hotel = app.open(app.home(), "/hotel/HotelNewActivity")
        app.tap(hotel, "北京")
        val city = app.next()
        assertTrue("$city", city is HotelSelectedCityActivity)
        app.tap(city!!, "上海")
        assertTrue(app.until { city.isFinishing })
        assertTrue(app.shows(hotel, "上海"))
        app.tap(hotel, "查询酒店")
        val list = app.next()
        assertTrue("$list", list is HotelSearchActivity)
        assertTrue(app.shows(list!!, "外滩江景酒店"))
        val older = app.open(list, "/hotel/HotelActivity")
        assertTrue("$older", older is HotelActivity)
        assertTrue(app.shows(older, "上海"))
    }
}
