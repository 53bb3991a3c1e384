/*
 * Opens the big-screen board for the default city, checks its headings and trains, then narrows it
 * by a typed train number. One test opens the first remaining train's stop table, and the other
 * taps that row's ticket-check column. Both rely on the server offering G1 and K51 for that city,
 * with K51 in the first row once 'K5' is typed.
 */
package com.fenvolia.train.screen

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.screen.activity.BigScreenActivity
import com.fenvolia.train.screen.activity.BigScreenTrainTimeInfoActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The station board of the default city (shown by its name), filtered by typing; a train opens its stops. */
@RunWith(RobolectricTestRunner::class)
class StationBoardTest {
    @get:Rule
    val app = Harness()

    @Test
    fun boardListsTheCitysTrainsFiltersAndOpensAStopTable() {
        val board = app.open(app.home(), "/SCREEN/StationBigScreenActivity") as BigScreenActivity
        // shows() polls, so the board has loaded by here, and the containsAll and contains checks
        // after it read without waiting.
        assertTrue(texts(board).toString(), app.shows(board, "G1"))
        assertTrue(texts(board).toString(), texts(board).containsAll(listOf("北京", "车次", "终到站", "候车室/检票口")))
        assertTrue(texts(board).contains("K51"))

        board.findViewById<EditText>(R.id.et_find_car_num).setText("K5")
        // Filtering may not apply at once, so the test waits for G1 to go.
        assertTrue(app.until { "G1" !in texts(board) })
        assertTrue(texts(board).contains("K51"))

        val list = board.findViewById<RecyclerView>(R.id.screen_list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val stops = app.next() as BigScreenTrainTimeInfoActivity
        assertTrue(app.shows(stops, "徐州"))
        assertTrue(texts(stops).containsAll(listOf("北京", "济南", "上海")))
        // The stop table holds only this train's stops, so a station from another route must be
        // absent.
        assertFalse(texts(stops).contains("南京南"))
    }

    /** The waiting room of a train found by its number is that train's own. */
    @Test
    fun aFoundTrainsWaitingRoomIsItsOwn() {
        val board = app.open(app.home(), "/SCREEN/StationBigScreenActivity") as BigScreenActivity
        assertTrue(app.shows(board, "K51"))
        board.findViewById<EditText>(R.id.et_find_car_num).setText("K5")
        assertTrue(app.until { "G1" !in texts(board) })
        val row = board.findViewById<RecyclerView>(R.id.screen_list).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.tv_inc_ticket_check).performClick()
        // Counts exact matches: a second text reading K51 shows that the waiting room opened for
        // that train.
        assertTrue(app.until { texts(board).count { it == "K51" } == 2 })
    }
}
