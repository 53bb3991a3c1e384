/*
 * Seeds the layouts table under key 310100 so the reloaded feed has a known shape, then changes
 * city from the home toolbar. First comes a search that fails, then cancelling back to the city
 * list, then tapping a row. The feed is polled until it reloads, then compared item type by item
 * type.
 */
package com.fenvolia.train.home

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fenvolia.train.Harness
import com.fenvolia.train.home.activity.city.CityChoiceActivity
import com.fenvolia.train.home.app.bean.ItemCardBean
import com.fenvolia.train.home.app.bean.ItemFooterBean
import com.fenvolia.train.home.app.bean.ItemTicketBean
import com.fenvolia.train.login.Session
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The city on the home toolbar opens the city choice (a search for no known city says so);
 * a city picked there reloads the feed for it.
 */
@RunWith(RobolectricTestRunner::class)
class CityChoiceTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aPickedCityReloadsTheFeed() {
        // The two entries, with locIndex 0 and 1, are what the feed should draw before its footer,
        // giving three items in all.
        app.server.table("layouts")["310100"] = listOf(mapOf("moduleType" to 0, "locIndex" to "0"), mapOf("moduleType" to 2, "locIndex" to "1"))
        val home = app.home()
        app.tap(home, "北京") // the city on the toolbar
        val choice = app.next() as CityChoiceActivity
        // a name that matches no city says so
        app.tap(choice, "搜索城市")
        // The search box exists only after the search is opened, so it is waited for before text
        // is set.
        Session.waitFor(app) { choice.findViewById<EditText>(R.id.input_search_box_edit) }.setText("火星")
        assertTrue(texts(choice).toString(), app.shows(choice, "未搜索到该城市"))
        app.tap(choice, "取消")
        assertTrue(texts(choice).toString(), app.shows(choice, "上海"))
        Session.tapRow(app, choice.window.decorView, "上海")
        // Picking a row closes the choice page, and the toolbar's tv_city takes the new name.
        assertTrue(choice.isFinishing)
        assertEquals("上海", home.findViewById<TextView>(R.id.tv_city).text.toString())
        val list = home.findViewById<RecyclerView>(R.id.home_recycle_view)
        // The guest default feed starts with a ticket item, so a card in first place shows the
        // reload for the new layout has landed.
        assertTrue(app.until { (list.adapter as BaseBinderAdapter).data.firstOrNull() is ItemCardBean })
        assertEquals(listOf(ItemCardBean::class.java, ItemTicketBean::class.java, ItemFooterBean::class.java), (list.adapter as BaseBinderAdapter).data.map { it.javaClass })
    }
}
