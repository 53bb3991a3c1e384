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

    /** A place picked in one area is dropped when another area is picked before confirming: the place menu keeps 位置距离. */
    @Test
    fun anotherAreaDropsThePlaceOfTheFirst() {
        fun area(name: String, place: String) = mapOf("id" to name, "filterNameCn" to name, "filterType" to "3", "hasSubNode" to true,
            "subFilterInfos" to listOf(mapOf("id" to place, "filterNameCn" to place, "filterType" to "3", "hasSubNode" to false)))
        app.server.route("POST", "/hotel/v1/base_data/area_filter") { listOf(area("商圈", "北京西站"), area("行政区", "海淀区")) }
        val list = app.open(app.home(), "/hotel/HotelNewActivity").let { app.tap(it, "查询酒店"); app.next()!! }
        app.tap(list, "位置距离")
        // the place pop-up's areas (left) and places (its page); a finger's touch picks (selection trackers)
        fun shown(id: Int, text: String): View? = list.findViewById<View>(id)?.let { r -> Harness.find(r) { it is TextView && it.isShown && it.width > 0 && it.text.toString() == text } }
        assertTrue(app.until { shown(R.id.fl_hotel_search_place_pop, "北京西站") != null })
        app.touch(shown(R.id.fl_hotel_search_place_pop, "北京西站")!!)
        app.touch(shown(R.id.rv_hotel_search_place_pop_left, "行政区")!!)
        assertTrue(app.until { shown(R.id.fl_hotel_search_place_pop, "海淀区") != null })
        app.tap(list, "确定")
        assertTrue(app.until { list.findViewById<View>(R.id.fl_hotel_search_place_pop)?.isShown != true })
        val menu = list.findViewById<View>(R.id.rv_hotel_search_menu)!!
        assertTrue(texts(list).toString(), listOf("位置距离", "北京西站").map { t -> Harness.find(menu) { it is TextView && it.text.toString() == t } != null } == listOf(true, false))
    }
}
