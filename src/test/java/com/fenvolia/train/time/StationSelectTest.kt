/*
 * Opens G2's stop table by route while signed out, waits for the table data, and reaches the stop
 * picker through the add-trip view. The first stop tapped becomes the origin and the second the
 * destination. Between the taps the list is scrolled to position 3 so that the second stop's row
 * is on screen. Pressing done starts the login screen. After logging in there, the picker shows
 * its success text and the server holds exactly one trip.
 */
package com.fenvolia.train.time

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.commonres.bean.CarNumInfoActionBean
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logIn
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.bin.david.form.core.SmartTable
import com.fenvolia.train.steps.until
import com.fenvolia.train.time.activity.StationSelectActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * From a train's stop table (signed out), "add trip" opens the stop picker; the
 * from and to stops are tapped, adding asks for login, and after it the trip is on the server.
 */
@RunWith(RobolectricTestRunner::class)
class StationSelectTest {
    @get:Rule
    val app = Harness()

    @Test
    fun twoTappedStopsBecomeATripAfterLogin() {
        // The table is asked for G2 on the current date.
        val stopTable = app.open(app.home(), "/time/CarNumInfoActivity", android.os.Bundle().apply {
            putParcelable("car_num_info", CarNumInfoActionBean("G2", Date()))
        })
        // The add-trip view is clicked only after the stop data has arrived.
        assertTrue(app.until { stopTable.findViewById<SmartTable<*>>(R.id.table).tableData != null })
        stopTable.findViewById<View>(R.id.tv_add_path).performClick()
        val picker = app.next() as StationSelectActivity
        assertTrue(texts(picker).toString(), app.shows(picker, "济南西"))
        app.tap(picker, "南京南")
        picker.findViewById<RecyclerView>(R.id.rvStationList).scrollToPosition(3)
        app.tap(picker, "北京南")
        picker.findViewById<View>(R.id.btAddDone).performClick()
        // The screen started by done is the login screen; next() returning null would throw here.
        app.logIn(app.next()!!)
        assertTrue(app.shows(picker, "行程添加成功"))
        // single() fails unless exactly one trip was stored.
        val trip = app.server.table("trips").values.single() as Map<*, *>
        assertTrue(trip.toString(), trip["trainNo"] == "G2" && trip["origin"] == "南京南" && trip["destination"] == "北京南")
    }
}
