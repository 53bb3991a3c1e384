package com.fenvolia.train.hotel

import com.fenvolia.train.Harness
import com.fenvolia.train.hotel.activity.HotelSearchActivity
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.tests2.tap
import com.fenvolia.train.tests2.texts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 8 job 3: the search form's search lists the server's hotels of the chosen city. */
@RunWith(RobolectricTestRunner::class)
class HotelSearchTest {
    @get:Rule
    val app = Harness()

    @Test
    fun searchListsHotelsOfCity() {
        val hotel = app.open(app.home(), "/hotel/HotelNewActivity")
        app.tap(hotel, "查询酒店")
        val list = app.next()
        assertTrue("$list", list is HotelSearchActivity)
        assertTrue(app.shows(list!!, "北京"))
        assertTrue(app.shows(list, "京华站前酒店"))
        assertTrue(texts(list).toString(), "外滩江景酒店" !in texts(list))
    }
}
