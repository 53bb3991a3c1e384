package com.fenvolia.train.travel

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.commonservice.travel.bean.AddTripRequest
import com.fenvolia.train.commonservice.travel.service.ITravelService
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.logInFirst
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.tests2.tap
import com.fenvolia.train.tests2.until
import com.fenvolia.train.travel.activity.TravelInfoDetailActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 9 job 3: a trip the travel service adds for its caller opens in the trip detail (stations,
 * train, weather note) and is deleted there after the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class TripDetailTest {
    @get:Rule
    val app = Harness()

    @Test
    fun anAddedTripShowsItsDetailAndIsDeleted() {
        val home = app.home()
        app.logInFirst(home)
        val service = ARouter.getInstance().build("/travel/service/ITravelServiceImpl").navigation() as ITravelService
        val id = MutableLiveData<String>()
        service.addTrip(BaseViewModel(), AddTripRequest("G1", "2026-12-20 09:00", "2026-12-20 12:20", "北京南", "南京南", 200), false, id)
        assertTrue(app.until { id.value != null })

        val detail = app.open(home, "/travel/TravelInfoDetailActivity", bundleOf("trip_Id" to id.value)) as TravelInfoDetailActivity
        assertTrue(app.shows(detail, "暂无南京南的天气信息"))
        assertTrue(app.shows(detail, "G1"))
        detail.findViewById<android.view.View>(R.id.public_toolbar_right).performClick()
        app.tap(detail, "删除行程")
        app.tap(detail, detail.getString(R.string.coupon_confirm))
        assertTrue(app.until { detail.isFinishing })
        assertTrue(app.server.table("trips").isEmpty())
    }
}
