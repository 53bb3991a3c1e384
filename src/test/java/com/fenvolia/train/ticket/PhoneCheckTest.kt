/*
 * Seeds, for a logged-in member, a passenger whose phone state is 2 and whose stored number has
 * ten digits, then opens the phone check screen with that passenger and expects the name and "待核验"
 * on it. The stored number is then replaced with an eleven-digit one and "重新核验" is tapped. The
 * screen must finish and the state must read 1. The assertions read the seeded map itself, not a
 * fresh lookup from the server table.
 */
package com.fenvolia.train.ticket

import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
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
 * The phone check lists a passenger whose phone is not verified with its state; once
 * the server passes it, checking again closes the screen for the caller to go on.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneCheckTest {
    @get:Rule
    val app = Harness()

    @Test
    fun anUnverifiedPhoneIsShownAndPassingClosesTheCheck() {
        val home = app.home()
        // Logging in here creates the session whose member id the passenger takes next; single()
        // throws unless there is exactly one session.
        app.logInFirst(home)
        val passenger = mutableMapOf<String, Any?>("passengerId" to "p1", "memberId" to app.server.sessions.values.single(),
            "passengerName" to "李四", "passengerPassportNum" to "110101199202022345", "passengerPhone" to "1380013800",
            "passengerType" to 1, "passengerCheckMobileState" to 2, "createTime" to "2026-01-01 00:00:00")
        app.server.table("passengers")["p1"] = passenger
        // The extras carry only the passenger's id and name, so the state the screen shows is not
        // among them.
        val check = app.open(home, "/ticket/TicketPhoneCheckActivity", bundleOf(
            "ticket_key_passenger_list" to arrayListOf(TrainPassengerResponse(passengerId = "p1", passengerName = "李四")),
            "key_12306_verification" to 1))
        // The screen's texts are the failure message, so a miss shows what was drawn.
        assertTrue(texts(check).toString(), app.shows(check, "李四") && app.shows(check, "待核验"))

        passenger["passengerPhone"] = "13800138001" // the passenger's number is put right
        app.tap(check, "重新核验")
        // until keeps polling while the recheck's reply comes back; finishing the screen is what
        // hands control back to the caller.
        assertTrue(texts(check).toString(), app.until { check.isFinishing })
        assertEquals(1, passenger["passengerCheckMobileState"])
    }
}
