package com.fenvolia.train.travel

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.leftOf
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.toasts
import com.fenvolia.train.steps.until
import com.fenvolia.train.time.activity.StationSelectActivity
import com.fenvolia.train.travel.activity.TravelInfoDetailActivity
import com.fenvolia.train.travel.fragment.TripTrainFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/**
 * Add a trip by train number: an unknown train gives its message; a real one opens
 * its stops, boarding and alighting are tapped, and the trip is added on the server.
 * Add a trip by stations, from my trips' empty view: the cities and the date are chosen,
 * the trains between them are listed and the one ticked becomes the trip. The rows and the
 * new trip's card read from departure to arrival, and a tap on the card opens the trip. The
 * card keeps off the screen's edges; the trip opens with its gate and its train's stops.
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
        // the date row of this page (the other tab's has the same words)
        page.findViewById<View>(R.id.start_date).performClick()
        app.tap(add, LocalDate.now().dayOfMonth.toString())
        val input = page.findViewById<EditText>(R.id.train_number_input)
        input.setText("G999")
        app.tap(add, "查询")
        assertTrue(app.toasts("未查询到该车次"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        input.setText("G1")
        app.tap(add, "查询")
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

    @Test
    fun aTripIsAddedByStations() {
        val home = app.home()
        app.logInFirst(home)
        val trips = app.open(home, "/travel/TravelActivity")
        assertTrue(app.shows(trips, "暂无行程")) // the list has come back empty: its own 添加行程 shows
        app.tap(trips, "添加行程")
        val add = app.next()!!
        app.tap(add, "请选择")
        app.tap(add, "北京")
        app.tap(add, "上海")
        app.tap(add, LocalDate.now().dayOfMonth.toString())
        assertTrue(texts(add).toString(), app.shows(add, "D701"))
        assertTrue(texts(add).containsAll(listOf("北京", "上海", "G101", "北京南站", "上海虹桥站")))
        assertTrue("a train's row reads from departure to arrival", leftOf(add, "19:22", "07:30"))
        app.tap(add, "D701")
        app.tap(add, "确认添加")
        assertTrue(app.until { add.isFinishing })
        val trip = app.server.table("trips").values.single() as Map<*, *>
        assertTrue(trip.toString(), trip["trainNo"] == "D701" && "${trip["origin"]}".startsWith("北京") && "${trip["destination"]}".startsWith("上海"))
        val card = app.open(home, "/travel/TravelActivity") // my trips, as they load again on return
        assertTrue(app.shows(card, "D701") && leftOf(card, "19:22", "07:30"))
        val edges = listOf("19:22", "07:30").map { t -> Harness.find(card.window.decorView) { it is TextView && it.isShown && it.text.toString() == t }!! }
            .map { v -> IntArray(2).also { v.getLocationOnScreen(it) }[0].let { it to it + v.width } }
        assertTrue("the card's texts keep off the screen's edges: $edges", edges[0].first > 0 && edges[1].second < card.window.decorView.width)
        app.tap(card, "D701")
        val detail = app.next() as TravelInfoDetailActivity
        assertTrue(texts(detail).toString(), app.shows(detail, "检票口：5") && app.shows(detail, "济南站")) // its gate and its stops
    }
}
