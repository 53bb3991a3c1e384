/*
 * Adds a trip two days ahead through the travel service and waits for its id. It then opens the
 * trip from my trips and checks the gate, times and stations. Next it deletes the trip through the
 * toolbar's right button, the "删除行程" item and "确定". The detail must finish and the server's trips
 * table must be empty.
 */
package com.fenvolia.train.travel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import com.fenvolia.train.commonservice.travel.service.ITravelService
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import com.fenvolia.train.travel.activity.TravelInfoDetailActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** A trip of my trips opens its detail (times, stations, gate); deleting it removes it on the server. */
@RunWith(RobolectricTestRunner::class)
class TripDetailTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theTripShowsItsDetailAndIsDeleted() {
        val home = app.home()
        app.logInFirst(home)
        val day = LocalDate.now().plusDays(2)
        val service = ARouter.getInstance().build("/travel/service/ITravelServiceImpl").navigation() as ITravelService
        val id = MutableLiveData<String>()
        // The request holds train, departure and arrival times, the two stations and a number, and
        // no gate.
        service.addTrip(BaseViewModel(), AddTripRequest("G1", "$day 09:00", "$day 12:20", "北京南", "南京南", 200), false, id)
        assertTrue(app.until { id.value != null })

        val trips = app.open(home, "/travel/TravelActivity")
        app.tap(trips, "G1")
        val detail = app.next() as TravelInfoDetailActivity
        // The gate text is not in the request, so it comes from what the server returns for the
        // trip.
        assertTrue(texts(detail).toString(), app.shows(detail, "检票口：A5"))
        assertTrue(texts(detail).toString(), texts(detail).containsAll(listOf("09:00", "北京南站", "12:20", "南京南站")))

        detail.findViewById<View>(R.id.public_toolbar_right).performClick()
        app.tap(detail, "删除行程")
        app.tap(detail, "确定")
        // Finishing the detail follows the confirmed delete; until waits for it.
        assertTrue(app.until { detail.isFinishing })
        assertTrue(app.server.table("trips").isEmpty())
    }
}
