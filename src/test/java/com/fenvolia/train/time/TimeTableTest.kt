package com.fenvolia.train.time

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.tests2.home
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

/** Issue 9 job 4: the timetable by train number opens the train's stop table. */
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
}
