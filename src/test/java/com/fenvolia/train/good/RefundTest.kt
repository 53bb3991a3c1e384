package com.fenvolia.train.good

import android.view.View
import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.good.activity.GoodRefundDetailsActivity
import com.fenvolia.train.tests2.home
import com.fenvolia.train.tests2.logInFirst
import com.fenvolia.train.tests2.open
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.tests2.tap
import com.fenvolia.train.tests2.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 11 job 3: a paid order's goods are refunded with a reason; the refund detail revokes the case. */
@RunWith(RobolectricTestRunner::class)
class RefundTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aRefundIsRequestedAndRevoked() {
        val home = app.home()
        app.logInFirst(home)
        val id = app.mallOrder(11)
        val detail = app.open(home, "/good/GoodOrderDetailsActivity", bundleOf("order_Id" to id))
        app.tap(detail, "申请退款")
        val refund = app.next()!!
        refund.findViewById<View>(R.id.cl_request_refund_reason).performClick()
        app.tap(refund, "拍错/不想要")
        app.tap(refund, "确定取消")
        refund.findViewById<View>(R.id.btn_request_refund_submit_form).performClick()
        val details = app.next()!!
        assertTrue(details is GoodRefundDetailsActivity)
        val case = app.server.table("good_returns").values.single() as Map<*, *>
        assertEquals("拍错/不想要", case["reason"])
        assertTrue(app.shows(details, "审核中"))
        app.tap(details, "撤销申请")
        app.tap(details, "确定撤回")
        assertTrue(app.until { case["approvalStatus"] == 4 })
    }
}
