package com.fenvolia.train.rob

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.commonservice.rob.bean.RobTaskInfoBean
import com.fenvolia.train.home.activity.city.popview.CityBottomPopView
import com.fenvolia.train.login.Session
import com.fenvolia.train.rob.activity.RobVerifyTaskActivity
import com.fenvolia.train.tests2.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate

/**
 * Issue 7 job 2: stations picked, the railway account logged in for the passenger list, two dates,
 * a train from the train picker, a seat and the phone (success rate and cashback banner shown);
 * submitting opens the review of that task.
 */
@RunWith(RobolectricTestRunner::class)
class RobCreateTest {
    @get:Rule
    val app = Harness()

    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce

    /** A finger's tap on row [position] of [list] (the selection lists take touches, not clicks). */
    private fun touch(list: RecyclerView, position: Int) {
        app.until { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = row.left + row.width / 2f; val y = row.top + row.height / 2f; val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        app.idle()
    }

    @Test
    fun aTaskIsPutTogetherAndReviewed() {
        val home = app.home()
        app.logInFirst(home)
        val create = app.open(home, "/rob/RobCreateTaskActivity")
        fun pick(slot: Int, station: String) {
            pause()
            create.findViewById<View>(slot).performClick()
            val picker = Session.waitFor(app) { Harness.find(create.window.decorView) { it is CityBottomPopView && it.isShown } }
            Session.waitFor(app) { Session.shows(picker, station).takeIf { it } }
            Session.tapRow(app, picker, station)
        }
        pick(R.id.tv_rob_create_task_start_train, "北京")
        pick(R.id.tv_rob_create_task_end_train, "上海")

        create.findViewById<View>(R.id.ll_passenger_header).performClick()
        val login = app.next()!!
        login.findViewById<EditText>(R.id.etUserName12306).setText("traveller01")
        login.findViewById<EditText>(R.id.etPassWord).setText("Rail1234")
        login.findViewById<View>(R.id.btLogin12306).performClick()
        val passengers = app.next()!!
        pause()
        app.tap(passengers, "张三")
        pause()
        passengers.findViewById<View>(R.id.btn_p_confirm).performClick()
        assertTrue(texts(create).toString(), app.shows(create, "张三"))

        pause()
        create.findViewById<View>(R.id.tv_create_task_date_sel).performClick()
        val day = LocalDate.now()
        app.tap(create, day.dayOfMonth.toString())
        pause()
        app.tap(create, day.plusDays(1).dayOfMonth.toString())
        pause()
        (ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<View>(R.id.btn_sure) }.firstOrNull()
            ?: Harness.find(create.window.decorView) { it.id == R.id.btn_sure && it.isShown })!!.performClick()
        val trains = app.next()!!
        val list = trains.findViewById<RecyclerView>(R.id.rv_rob_train_sel_list)
        touch(list, 0)
        pause()
        app.tap(trains, trains.getString(R.string.rob_qd))
        val seats = Harness.find(create.window.decorView) { it.id == R.id.rv_dialog_seats } as RecyclerView
        touch(seats, 0)
        pause()
        Harness.find(create.window.decorView) { it.id == R.id.btn_dialog_seats_confirm }!!.performClick()
        create.findViewById<EditText>(R.id.et_create_task_phone).setText("13800138000")
        pause()
        create.findViewById<View>(R.id.ll_create_task_bottom_submit).performClick()
        assertTrue("success rate and cashback: ${texts(create)}", app.until { texts(create).any { it.endsWith("%") } } && create.findViewById<View>(R.id.banner_rob_cash).isShown)
        val review = app.next()
        assertTrue("$review", review is RobVerifyTaskActivity)
        val task = review!!.intent.getParcelableExtra<RobTaskInfoBean>("rob_verify_task_bundle")!!
        assertEquals(listOf("北京", "上海", listOf(day, day.plusDays(1)).map { listOf(it.year, it.monthValue - 1, it.dayOfMonth) }, listOf("G101"), listOf("张三"), "13800138000"),
            listOf(task.fromStation, task.toStation, task.selectDates!!.map { listOf(it.year, it.month, it.day) }, task.selectTrainItems!!.map { it.trainNo },
                task.selectPassengers!!.map { it.passengerName }, task.phone))
        assertTrue(texts(review).toString(), listOf("张三", "G101", "%02d-%02d".format(day.monthValue, day.dayOfMonth)).all { t -> texts(review).any { t in it } })
    }
}
