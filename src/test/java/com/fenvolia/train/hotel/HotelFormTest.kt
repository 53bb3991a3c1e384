package com.fenvolia.train.hotel

import android.widget.EditText
import com.fenvolia.train.Harness
import com.fenvolia.train.hotel.activity.HotelActivity
import com.fenvolia.train.hotel.activity.HotelSearchActivity
import com.fenvolia.train.hotel.activity.HotelSelectedCityActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The search form takes a city from the city picker and searches there; the older form opens from its route on it. */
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
        // its stay dates show, check-in and check-out and the nights
        assertTrue(app.until { texts(older).count { Regex("\\d\\d月\\d\\d日").matches(it) } == 2 } && app.shows(older, " 晚"))
    }

    /** The keyword screen's hot searches, suggestions and history, the star and price sheet, and the city picker's search fill the form. */
    @Test
    fun keywordStarAndCitySearchFillForm() {
        val hotel = app.open(app.home(), "/hotel/HotelNewActivity")
        app.tapHint(hotel, "搜索地点/地标/酒店名称")
        val keyword = app.next()!!
        assertTrue(app.shows(keyword, "热门商圈") && app.shows(keyword, "北京西站"))
        keyword.findViewById<EditText>(R.id.key_input_search_box)!!.setText("西山")
        app.tap(keyword, "西山雅居酒店")
        assertTrue(app.until { keyword.isFinishing } && app.shows(hotel, "西山雅居酒店"))
        hotel.findViewById<android.view.View>(R.id.ivClear)!!.performClick() // the keyword's clear icon
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the field takes one tap in 800 ms
        app.tapHint(hotel, "搜索地点/地标/酒店名称")
        val again = app.next()!!
        assertTrue(app.shows(again, "“北京”搜索历史"))
        again.finish()
        app.tapHint(hotel, "价格/星级")
        app.tap(hotel, "五星/豪华")
        app.tap(hotel, "确定")
        assertTrue(app.shows(hotel, "五星/豪华"))
        val city = app.pickInCitySearch(hotel, "外滩", "外滩江景酒店")
        assertTrue(app.until { city.isFinishing } && app.shows(hotel, "上海") && app.shows(hotel, "外滩江景酒店"))
    }
}
