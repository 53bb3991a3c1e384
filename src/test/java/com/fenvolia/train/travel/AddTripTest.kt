package com.fenvolia.train.travel

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.logInFirst
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.tests2.tap
import com.fenvolia.train.tests2.texts
import com.fenvolia.train.tests2.toasts
import com.fenvolia.train.time.activity.StationSelectActivity
import com.fenvolia.train.travel.fragment.TripTrainFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Issue 9 job 2: add a trip by train number: an unknown train gives its message; a real one opens
 * its stops, boarding and alighting are tapped, and the trip is added on the server.
 */
@RunWith(RobolectricTestRunner::class)
class AddTripTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aTrainNumberIsCheckedAndItsTripAdded() {
        val home = app.home()
        app.logInFirst(home)
        val add = app.open(home, "/travel/TravelAddActivity") as FragmentActivity
        app.tap(add, "车次查询")
        val page = add.supportFragmentManager.fragments.first { it is TripTrainFragment }.requireView()
        val input = page.findViewById<EditText>(R.id.train_number_input)
        input.setText("G999")
        page.findViewById<View>(R.id.bt_search_train).performClick()
        assertTrue(app.toasts("未查询到该车次"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        input.setText("G1")
        page.findViewById<View>(R.id.bt_search_train).performClick()
        val picker = app.next() as StationSelectActivity
        assertTrue(texts(picker).toString(), app.shows(picker, "济南西"))
        app.tap(picker, "北京南")
        picker.findViewById<RecyclerView>(R.id.rvStationList).scrollToPosition(3)
        app.tap(picker, "南京南")
        picker.findViewById<View>(R.id.btAddDone).performClick()
        assertTrue(app.shows(picker, "行程添加成功"))
        val trip = app.server.table("trips").values.single() as Map<*, *>
        assertTrue(trip.toString(), trip["trainNo"] == "G1" && trip["origin"] == "北京南" && trip["destination"] == "南京南")
    }
}
