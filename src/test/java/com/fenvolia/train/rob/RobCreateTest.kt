package com.fenvolia.train.rob

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.commonservice.rob.bean.RobTaskInfoBean
import com.fenvolia.train.home.activity.city.popview.CityBottomPopView
import com.fenvolia.train.login.Session
import com.fenvolia.train.rob.activity.RobCreateTaskActivity
import com.fenvolia.train.rob.activity.RobVerifyTaskActivity
import com.fenvolia.train.steps.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/**
 * Stations picked the wrong way round and swapped (the stations trade places on the screen),
 * the railway account logged in for the passenger list, two dates, a train from the train picker, a seat, two tickets
 * and the phone (success rate and cashback banner shown); submitting offers the route's other trains, and one taken
 * from the offer goes with the task into its review.
 */
@RunWith(RobolectricTestRunner::class)
class RobCreateTest {
    @get:Rule
    val app = Harness()

    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce

    /** The railway account logged in for the passenger list, and its holder picked. */
    private fun addPassenger(create: RobCreateTaskActivity) {
        pause()
        app.tap(create, create.getString(R.string.public_add_passenger))
        val login = app.next()!!
        login.findViewById<EditText>(R.id.etUserName12306).setText("traveller01")
        login.findViewById<EditText>(R.id.etPassWord).setText("Rail1234")
        app.tap(login, "登录")
        val passengers = app.next()!!
        pause()
        app.tap(passengers, "张三")
        pause()
        app.tap(passengers, "完成")
        assertTrue(texts(create).toString(), app.shows(create, "张三"))
    }

    /** A child is added at once to one passenger; with two, the notice adds one on its confirm and none on its cancel. */
    @Test
    fun aChildIsAddedOnlyOnConfirm() {
        val home = app.home()
        app.logInFirst(home)
        val create = app.open(home, "/rob/RobCreateTaskActivity") as RobCreateTaskActivity
        addPassenger(create)
        for ((answer, count) in listOf(null to 2, "取消" to 2, "确定" to 3)) {
            pause()
            app.tap(create, create.getString(R.string.public_add_child_passenger))
            if (answer != null) { pause(); app.tap(create, answer) }
            assertEquals("after ${answer ?: "the first child"}", count, create.mViewModel.passengerList.value!!.size)
        }
    }

    @Test
    fun aTaskIsPutTogetherAndReviewed() {
        val home = app.home()
        app.logInFirst(home)
        val create = app.open(home, "/rob/RobCreateTaskActivity") as RobCreateTaskActivity
        fun pick(slot: Int, station: String) {
            pause()
            create.findViewById<View>(slot).performClick()
            val picker = Session.waitFor(app) { Harness.find(create.window.decorView) { it is CityBottomPopView && it.isShown } }
            Session.waitFor(app) { Session.shows(picker, station).takeIf { it } }
            Session.tapRow(app, picker, station)
        }
        pick(R.id.tv_rob_create_task_start_train, "上海")
        pick(R.id.tv_rob_create_task_end_train, "北京")
        create.findViewById<View>(R.id.iv_create_task_train_change).performClick()
        val motion = create.findViewById<MotionLayout>(R.id.motion_rob_create_task_train)
        val canvas = Canvas(Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888))
        assertTrue(app.until { create.window.decorView.draw(canvas); motion.currentState == R.id.rob_swap_end && motion.progress == 1f })
        val (left, right) = listOf(R.id.tv_rob_create_task_start_train, R.id.tv_rob_create_task_end_train)
            .map { create.findViewById<TextView>(it) }.sortedBy { it.left }.map { it.text.toString() }
        assertEquals("北京" to "上海", left to right)

        addPassenger(create)

        pause()
        app.tap(create, "选择日期")
        val day = LocalDate.now()
        app.tap(create, day.dayOfMonth.toString())
        pause()
        app.tap(create, day.plusDays(1).dayOfMonth.toString())
        pause()
        app.tap(create, "确定")
        val trains = app.next()!!
        app.touch(trains.findViewById<RecyclerView>(R.id.rv_rob_train_sel_list).let { app.until { it.getChildAt(0) != null }; it.getChildAt(0) })
        pause()
        app.tap(trains, "确定")
        val seats = Harness.find(create.window.decorView) { it.id == R.id.rv_dialog_seats } as RecyclerView
        app.touch(seats.getChildAt(0))
        pause()
        app.tap(create, "确定")
        app.tap(create, "2张")
        assertEquals(2, create.mViewModel.ticketCount.value)
        create.findViewById<EditText>(R.id.et_create_task_phone).setText("13800138000")
        pause()
        app.tap(create, "提交抢票任务")
        assertTrue("success rate and cashback: ${texts(create)}", app.until { texts(create).any { it.endsWith("%") } } && create.findViewById<View>(R.id.banner_rob_cash).isShown)

        // the recommendation: the route's trains that were not chosen
        var offer: RecyclerView? = null
        assertTrue(app.until { offer = Harness.find(create.window.decorView) { it.id == R.id.rv_rob_recommend_train_num && it.isShown } as RecyclerView?; (offer?.childCount ?: 0) > 0 })
        // the sheet keeps its confirm in sight and its list scrolls: read each row as it comes into view
        fun row(i: Int): TextView { offer!!.scrollToPosition(i); app.idle(); return Harness.find(offer!!.findViewHolderForAdapterPosition(i)!!.itemView) { it.id == R.id.tv_rob_train_sel_train_no } as TextView }
        assertEquals(listOf("G1", "D701", "T109", "G7"), (0 until offer!!.adapter!!.itemCount).map { row(it).text.toString() })
        app.touch(row(1))
        pause()
        app.tap(create, "加入并提交")
        val review = app.next()
        assertTrue("$review", review is RobVerifyTaskActivity)
        val task = review!!.intent.getParcelableExtra<RobTaskInfoBean>("rob_verify_task_bundle")!!
        assertEquals(listOf("北京", "上海", listOf(day, day.plusDays(1)).map { listOf(it.year, it.monthValue - 1, it.dayOfMonth) }, listOf("D701", "G101"), listOf("张三"), "13800138000"),
            listOf(task.fromStation, task.toStation, task.selectDates!!.map { listOf(it.year, it.month, it.day) }, task.selectTrainItems!!.map { it.trainNo },
                task.selectPassengers!!.map { it.passengerName }, task.phone))
        assertTrue(texts(review).toString(), listOf("张三", "G101", "D701", "%02d-%02d".format(day.monthValue, day.dayOfMonth)).all { t -> texts(review).any { t in it } })
    }
}
