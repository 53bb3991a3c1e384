/*
 * Adds a trip for tomorrow through the travel service fetched from ARouter, and waits for the id
 * it posts into a LiveData. It then opens my trips and checks the countdown, the times and the
 * station names. leftOf checks that each departure text lies left of its arrival text. Closing the
 * reminder takes a confirming second tap. After it, the server's trip_remind table must hold a
 * single 0 and the card must offer "开启提醒".
 */
package com.fenvolia.train.travel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.Harness
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import com.fenvolia.train.commonservice.travel.service.ITravelService
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.leftOf
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** My trips list the member's trip (added through the program's trip service) with its countdown, departure left of arrival; reminders close after the confirmation. */
@RunWith(RobolectricTestRunner::class)
class MyTripsTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theTripIsListedAndRemindersClose() {
        val home = app.home()
        app.logInFirst(home)
        val day = LocalDate.now().plusDays(1)
        // The path resolves to the service implementation; the cast throws if it yields another
        // type.
        val service = ARouter.getInstance().build("/travel/service/ITravelServiceImpl").navigation() as ITravelService
        val id = MutableLiveData<String>()
        // LocalDate prints as yyyy-MM-dd, so the times read like "<tomorrow> 09:00".
        service.addTrip(BaseViewModel(), AddTripRequest("G2", "$day 09:00", "$day 13:30", "上海虹桥", "北京南", 270), false, id)
        // The trip counts as stored once the service has posted its id.
        assertTrue(app.until { id.value != null })

        val trips = app.open(home, "/travel/TravelActivity")
        assertTrue(texts(trips).toString(), app.shows(trips, "距发车还有"))
        // The card shows each stored station name with "站" appended.
        assertTrue(texts(trips).toString(), texts(trips).containsAll(listOf("G2", "09:00", "上海虹桥站", "13:30", "北京南站")))
        assertTrue("the card reads from departure to arrival", leftOf(trips, "09:00", "13:30") && leftOf(trips, "上海虹桥站", "北京南站"))

        app.tap(trips, "关闭提醒")
        app.tap(trips, "确定关闭")
        // singleOrNull is null for no entries or several, so this passes only for exactly one
        // value, and that value is 0.
        assertTrue(app.until { app.server.table("trip_remind").values.singleOrNull() == 0 })
        assertTrue(app.shows(trips, "开启提醒"))
    }
}
