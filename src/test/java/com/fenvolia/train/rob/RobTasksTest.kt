/*
 * Seeds three tasks on the server and reaches the grab-task list from the home feed through the
 * train list. It then checks how the list groups the tasks and that tapping one opens that task's
 * detail. The list is read both as shown text and through its adapter's view types.
 */
package com.fenvolia.train.rob

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.rob.activity.RobInformationActivity
import com.fenvolia.train.rob.activity.RobTicketActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The train list's 抢票 (shown as the server's switch says) opens the member's grab tasks,
 * grouped by the day they were made, newest first; a task opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class RobTasksTest {
    @get:Rule
    val app = Harness()

    @Test
    fun tasksAreListedByDateAndOpenTheirDetail() {
        val home = app.home()
        app.logInFirst(home)
        // Three days back puts this task in a group of its own, while the other two share today.
        app.serverHasTask("2001", "北京南", "上海虹桥", "G1", daysAgo = 3)
        app.serverHasTask("2002", "济南", "徐州东", "D351")
        app.serverHasTask("2003", "南京南", "杭州东", "G7")
        val feed = home.findViewById<RecyclerView>(R.id.home_recycle_view)
        // The feed fills after home appears, so the test polls for the button before clicking it.
        assertTrue(app.until { feed.findViewById<View>(R.id.btn_to_ticket) != null })
        feed.findViewById<View>(R.id.btn_to_ticket).performClick()
        app.tap(app.next()!!, "抢票")
        val tasks = app.next() as RobTicketActivity
        assertTrue(texts(tasks).toString(), app.shows(tasks, "徐州东"))

        val list = tasks.findViewById<RecyclerView>(R.id.rvRobTicketList).adapter!!
        // Expected rows are a group row, today's two tasks, a second group row, then the older
        // task, with the newest day first.
        assertEquals(listOf(0, 1, 1, 0, 1), (0 until list.itemCount).map { list.getItemViewType(it) })
        app.tap(tasks, "徐州东")
        val detail = app.next() as RobInformationActivity
        assertTrue(app.shows(detail, "济南 - 徐州东"))
    }
}
