/*
 * Drives the passenger list and edit pages against the server's passengers table. A child ticket
 * with an adult's ID number raises a warning and writes nothing. An adult is then saved, its phone
 * is changed, and it is deleted. Each server state is checked after its step. The list page stays
 * open throughout, and every edit page is taken from app.next() after the tap that opens it.
 */
package com.fenvolia.train.ticket

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.commonservice.passenger.bean.PassengerListBundle
import com.fenvolia.train.passenger.activity.PassengerEditActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.toast
import com.fenvolia.train.steps.touch
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's passenger list (the app-only channel): a child ticket with an adult's ID
 * card is refused by passenger.validation; an adult is added, edited and deleted on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PassengersTest {
    @get:Rule
    val app = Harness()

    /**
     * Waits for at least five bound cells, then keeps the input of each cell that has one; callers
     * rely on the order being name, ID number, phone. The until result is ignored, so fewer cells
     * still return what is bound.
     */
    private fun inputs(edit: Activity): List<EditText> {
        val cells = edit.findViewById<RecyclerView>(R.id.rv_ps_cell)
        app.until { cells.childCount >= 5 }
        return (0 until cells.childCount).mapNotNull { cells.getChildAt(it).findViewById<EditText>(R.id.et_ps_eci_input) }
    }

    /**
     * Casts each row to Map<*, *> so fields can be read by key.
     */
    private fun passengers() = app.server.table("passengers").values.map { it as Map<*, *> }

    @Test
    fun aChildWithAnAdultsIdIsRefusedAndAnAdultIsAddedEditedAndDeleted() {
        val home = app.home()
        app.logInFirst(home)
        val list = app.open(home, "/passenger/PassengerListActivity", bundleOf("key_passenger_list_bundle" to PassengerListBundle("2")))
        list.findViewById<View>(R.id.ll_p_add).performClick()
        var edit = app.next() as PassengerEditActivity
        val (name, number, phone) = inputs(edit)
        name.setText("张三")
        number.setText("110101199001011234")
        phone.setText("13900139000")
        // Finds the 儿童票 choice by exact text; !! fails the test if it is absent.
        app.touch(Harness.find(edit.window.decorView) { it is android.widget.TextView && it.text.toString() == "儿童票" }!!)
        edit.findViewById<View>(R.id.tv_ps_edit_define).performClick()
        // The warning must show and the table must stay empty, so a refused passenger is never
        // sent.
        assertTrue(texts(edit).toString(), app.shows(edit, "温馨提示"))
        assertTrue(passengers().isEmpty())

        app.touch(Harness.find(edit.window.decorView) { it is android.widget.TextView && it.text.toString() == "成人票" }!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer together count once
        edit.findViewById<View>(R.id.tv_ps_edit_define).performClick()
        // Saving finishes the edit page; the message shows any toast and the last three requests.
        assertTrue("toast=${toast()} ${app.server.log.takeLast(3)}", app.until { edit.isFinishing })
        // single also proves exactly one passenger was stored.
        assertEquals("13900139000", passengers().single()["passengerPhone"])
        // The list is resumed by hand so its resume step runs before the new row is checked.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list) // back on the list
        assertTrue(app.shows(list, "张三"))

        val rows = list.findViewById<RecyclerView>(R.id.rv_p_list)
        rows.getChildAt(0).findViewById<View>(R.id.iv_pl_edit).performClick()
        edit = app.next() as PassengerEditActivity
        // Index 2 is the phone input, the third cell collected by inputs.
        inputs(edit)[2].setText("13700137000")
        edit.findViewById<View>(R.id.tv_ps_edit_define).performClick()
        // Edit must update the same row, since single fails on a second one.
        assertTrue(app.until { passengers().single()["passengerPhone"] == "13700137000" })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps closer together count once
        rows.getChildAt(0).findViewById<View>(R.id.iv_pl_edit).performClick()
        edit = app.next() as PassengerEditActivity
        // The toolbar's right button on an existing passenger asks to delete, and 确定 confirms; the
        // table must empty and the page close.
        edit.findViewById<View>(R.id.public_toolbar_right).performClick()
        app.tap(edit, "确定")
        assertTrue(app.until { passengers().isEmpty() && edit.isFinishing })
    }
}
