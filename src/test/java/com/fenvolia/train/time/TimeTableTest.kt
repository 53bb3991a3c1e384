package com.fenvolia.train.time

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.until
import com.bin.david.form.core.SmartTable
import com.fenvolia.train.time.activity.CarNumInfoActivity
import com.fenvolia.train.time.fragment.StationFragment
import com.fenvolia.train.time.fragment.TrainNumberFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The timetable by train number opens the train's stop table.
 * Station to station: the tap areas over the from and to labels open the city picker,
 * the swap turns the search round, and the list shows the trains of that direction.
 * By station, a station lists the trains that call there, not those of its city's other stations.
 */
@RunWith(RobolectricTestRunner::class)
class TimeTableTest {
    @get:Rule
    val app = Harness()

    /** The timetable from home, on its tab [name] (a tab is its label's picture): the activity and the tab's page. */
    private fun tab(name: String, page: Class<*>): Pair<FragmentActivity, View> {
        val table = app.open(app.home(), "/time/TimeTableActivity") as FragmentActivity
        assertTrue(app.until { Harness.find(table.window.decorView) { it.contentDescription == name } != null })
        Harness.find(table.window.decorView) { it.contentDescription == name }!!.performClick()
        app.idle()
        return table to table.supportFragmentManager.fragments.first { page.isInstance(it) }.requireView()
    }

    /** The cells of [grid] once its data has come, column by column. */
    private fun cells(grid: SmartTable<*>): List<String> {
        assertTrue(app.until { grid.tableData != null })
        return grid.tableData.columns.flatMap { c -> (0 until grid.tableData.lineSize).map { c.format(it) } }
    }

    @Test
    fun aTrainNumberOpensItsStopTable() {
        val page = tab("车次", TrainNumberFragment::class.java).second
        page.findViewById<EditText>(R.id.train_number_input).setText("G1")
        page.findViewById<View>(R.id.bt_search_train).performClick()

        val stops = app.next() as CarNumInfoActivity
        val grid = stops.findViewById<SmartTable<*>>(R.id.table)
        val cells = cells(grid)
        assertTrue(cells.toString(), cells.containsAll(listOf("北京南", "济南西", "10:30", "南京南", "上海虹桥")))
    }

    @Test
    fun stationToStationSwapsAndListsTheTrains() {
        val table = app.open(app.home(), "/time/TimeTableActivity")
        // the from and to cities' tap areas (no words of their own: they lie over the labels)
        table.findViewById<View>(R.id.tv_create_task_start_train_1).performClick()
        app.tap(table, "北京")
        table.findViewById<View>(R.id.tv_create_task_end_train_1).performClick()
        app.tap(table, "上海")
        assertTrue(texts(table).toString(), texts(table).containsAll(listOf("出发站", "北京", "到达站", "上海", "全部车型")))
        table.findViewById<View>(R.id.iv_change).performClick()
        app.tap(table, "查询")
        val list = app.next()!!
        assertTrue(texts(list).toString(), app.shows(list, "共2趟车"))
        val grid = list.findViewById<SmartTable<*>>(R.id.table_train_list)
        val cells = cells(grid)
        assertTrue(cells.toString(), cells.contains("K51").not() && cells.any { "G2" in it })
    }

    @Test
    fun aStationListsItsTrains() {
        val (table, page) = tab("车站", StationFragment::class.java)
        Harness.find(page) { it is TextView && it.hint == "请选择车站" }!!.performClick()
        app.tap(table, "北京南")
        Harness.find(page) { it is TextView && it.text.toString() == "查询" }!!.performClick()
        val grid = app.next()!!.findViewById<SmartTable<*>>(R.id.table_train_list)
        val cells = cells(grid)
        assertTrue(cells.toString(), cells.any { "G1" in it } && cells.none { "K51" in it })
    }
}
