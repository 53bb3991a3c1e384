/*
 * Builds a grab task in memory as the create screen would pass it, opens the review with it, and
 * checks the total and coupon the review shows. Confirming must then open the cashier and leave
 * exactly one new task on the server, so the price goes from bean to review to server table to
 * cashier. Logging in first matters, because the coupon and the created task belong to the
 * logged-in member.
 */
package com.fenvolia.train.rob

import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.rob.bean.RobAccelerationPackageResponse
import com.fenvolia.train.commonservice.rob.bean.RobSeatBean
import com.fenvolia.train.commonservice.rob.bean.RobTaskInfoBean
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.pay.activity.PayPlatformActivity
import com.fenvolia.train.rob.activity.RobVerifyTaskActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.sunyuan.calendarlibrary.model.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The review of a task as the create screen hands it on (one adult, one train, one
 * seat, the speed-up package, the member's coupon the review picks); confirming creates the unpaid task on the server
 * with the coupon taken off, and the cashier asks for that amount.
 */
@RunWith(RobolectricTestRunner::class)
class RobPayTest {
    @get:Rule
    val app = Harness()

    @Test
    fun confirmingCreatesTheTaskAndOpensTheCashier() {
        val home = app.home()
        app.logInFirst(home)
        val task = RobTaskInfoBean(
            fromStation = "北京南", toStation = "上海虹桥",
            selectPassengers = arrayListOf(TrainPassengerResponse(passengerName = "张三", passengerPassportNum = "110101199001011234")),
            selectDates = arrayListOf(CalendarDay(2027, 0, 20)),
            selectTrainItems = arrayListOf(TrainItem(fromStation = "北京南", toStation = "上海虹桥", trainNo = "G1")),
            selectSeats = arrayListOf(RobSeatBean(seatType = 9, seatName = "二等座", seatPrice = BigDecimal("553"))),
            phone = "13800138000", successRate = 60f, ticketPrice = BigDecimal("553"), scrambleLimitType = 0, useSize = 0,
            acceleratePackageResponse = RobAccelerationPackageResponse(currentAmount = BigDecimal("56"), packageId = "speed-56"),
        )
        val review = app.open(home, "/rob/RobVerifyTaskActivity", bundleOf("rob_verify_task_bundle" to task)) as RobVerifyTaskActivity
        // 609 is the seat price 553 plus the speed-up package's current amount of 56.
        assertTrue(texts(review).toString(), app.shows(review, "609"))
        // The review picks the coupon itself; nothing in the task bean names one.
        assertTrue("the member's welcome coupon is picked: ${texts(review)}", app.shows(review, "-¥10"))

        app.tap(review, "去支付")
        val cashier = app.next()
        assertTrue("$cashier", cashier is PayPlatformActivity)
        // 599.00 is 609 less the 10 coupon, shown with two decimals.
        assertTrue(texts(cashier!!).toString(), app.shows(cashier, "599.00"))
        // single() fails when confirming made no task or more than one.
        val created = app.server.table("rob_tasks").values.single() as Map<*, *>
        // BigDecimal equality counts scale, so the server must keep the total as 599.00, not 599;
        // trains holds the numbers of the picked train items.
        assertEquals(listOf("noPay", listOf("G1"), BigDecimal("599.00")), listOf(created["state"], created["trains"], created["totalAmount"]))
    }
}
