package com.fenvolia.train.time

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.tests2.tap
import com.fenvolia.train.tests2.texts
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.until
import com.bin.david.form.core.SmartTable
import com.fenvolia.train.time.activity.CarNumInfoActivity
import com.fenvolia.train.time.fragment.TrainNumberFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 9 job 4: the timetable by train number opens the train's stop table.
 * Issue 20: station to station: the tap areas over the from and to labels open the city picker,
 * the swap turns the search round, and the list shows the trains of that direction.
 */
@RunWith(RobolectricTestRunner::class)
class TimeTableTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aTrainNumberOpensItsStopTable() {
        val table = app.open(app.home(), "/time/TimeTableActivity") as FragmentActivity
        assertTrue(app.until { Harness.find(table.window.decorView) { it.contentDescription == "车次" } != null })
        Harness.find(table.window.decorView) { it.contentDescription == "车次" }!!.performClick()
        app.idle()
        val page = table.supportFragmentManager.fragments.first { it is TrainNumberFragment }.requireView()
        page.findViewById<EditText>(R.id.train_number_input).setText("G1")
        page.findViewById<View>(R.id.bt_search_train).performClick()

        val stops = app.next() as CarNumInfoActivity
        val grid = stops.findViewById<SmartTable<*>>(R.id.table)
        assertTrue(app.until { grid.tableData != null })
        val cells = grid.tableData.columns.flatMap { c -> (0 until grid.tableData.lineSize).map { c.format(it) } }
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
        assertTrue(texts(list).toString(), app.shows(list, "共1趟车"))
        val grid = list.findViewById<SmartTable<*>>(R.id.table_train_list)
        assertTrue(app.until { grid.tableData != null })
        val cells = grid.tableData.columns.flatMap { c -> (0 until grid.tableData.lineSize).map { c.format(it) } }
        assertTrue(cells.toString(), cells.contains("K51").not() && cells.any { "G2" in it })
    }
}
