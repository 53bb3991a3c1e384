package com.fenvolia.train.hotel

import android.view.View
import android.widget.TextView
import com.fenvolia.train.Harness
import com.fenvolia.train.hotel.activity.HotelSearchActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.touch
import com.fenvolia.train.steps.until
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The search form's search lists the server's hotels of the chosen city; 经济 lists the budget one. */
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
        app.tap(list, "价格/星级")
        app.tap(list, "经济")
        app.tap(list, "确定")
        assertTrue(app.until { texts(list).none { "京华站前酒店" in it } } && app.shows(list, "南站快捷旅馆"))
    }

    /** A hotel picked in the city picker's search (外滩江景酒店, in 上海) searches that city for it. */
    @Test
    fun placePickedInCityPickerIsSearched() {
        val list = app.open(app.home(), "/hotel/HotelNewActivity").let { app.tap(it, "查询酒店"); app.next()!! }
        assertTrue(app.shows(list, "京华站前酒店"))
        app.pickInCitySearch(list, "外滩", "外滩江景酒店")
        fun names() = texts(list).filter { '\t' in it }.map { it.substringBefore('\t') }
        assertTrue(texts(list).toString(), app.until { names() == listOf("外滩江景酒店") })
    }

    /** The list's sort, filter, place and star/price pop-ups show their choices, and each narrows or orders the hotels shown. On a 360 dp screen the sort column shows 价格从高到低 whole. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun popupsSortAndNarrowTheList() {
        val hotel = app.open(app.home(), "/hotel/HotelNewActivity")
        app.tap(hotel, "查询酒店")
        val list = app.next()!!
        fun first() = texts(list).firstOrNull { '\t' in it }?.substringBefore('\t')
        app.tap(list, "综合排序")
        app.tap(list, "价格从高到低")
        var label: View? = null // the menu column now says it, whole: its line holds all its words, and the column holds it and its arrow
        assertTrue(app.until { label = Harness.find(list.findViewById<View>(R.id.rv_hotel_search_menu)!!) { it is TextView && it.text.toString() == "价格从高到低" }; label != null })
        val row = label!!.parent as android.view.ViewGroup
        assertTrue(label!!.left >= 0 && row.getChildAt(1).right <= row.width && (label as TextView).layout.getLineEnd(0) == 6)
        app.tap(list, "价格从高到低")
        app.tap(list, "价格从低到高")
        assertTrue(app.until { first() == "南站快捷旅馆" })
        app.tap(list, "筛选")
        app.tap(list, "近火车站")
        app.tap(list, "确定")
        assertTrue(texts(list).toString(), app.until { first() == "京华站前酒店" })
        app.tap(list, "位置距离")
        // the place list picks by a finger's touch (a selection tracker), not by a click
        var place: View? = null
        assertTrue(app.until {
            place = Harness.find(list.findViewById<View>(R.id.fl_hotel_search_place_pop)!!) { it is TextView && it.text.toString() == "北京西站" }
            place != null
        })
        app.touch(place!!)
        app.tap(list, "确定")
        assertTrue(app.until { first() == "西山雅居酒店" })
        app.tap(list, "价格/星级")
        app.tap(list, "五星/豪华")
        app.tap(list, "确定")
        assertTrue(app.shows(list, "在“北京”没有找到符合条件的酒店"))
    }
}
