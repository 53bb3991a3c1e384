/*
 * Runs two refund journeys against the in-memory server. One cancels a refund case from its detail
 * page. The other has GoodModule approve a return on the server side and then fills the logistics
 * form. Both reach the refund form from an order detail and share submit(). Before each submitting
 * tap the main looper is idled for a second, past the click debounce. Assertions read the
 * good_returns table directly, so each test expects exactly one case in it.
 */
package com.fenvolia.train.good

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.core.os.bundleOf
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.good.activity.GoodRefundDetailsActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import com.fenvolia.train.steps.toasts
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import standin.modules.GoodModule
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A paid order's goods are refunded with a reason (none chosen is refused); the
 * refund detail revokes the case. A shipped order's after-sale return, once approved, shows
 * where to send the goods, and its tracking number and carrier are filled in and kept.
 */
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
        app.tap(refund, "提交申请")
        // Submitting before any reason is picked is refused with a toast mentioning 退款原因.
        assertTrue(app.toasts("退款原因"))
        val details = submit(refund, "拍错/不想要")!!
        assertTrue(details is GoodRefundDetailsActivity)
        // The poll further down reads this same map object, so it only succeeds if the server
        // updates the record in place.
        val case = app.server.table("good_returns").values.single() as Map<*, *>
        assertEquals("拍错/不想要", case["reason"])
        assertTrue(app.shows(details, "审核中"))
        app.tap(details, "撤销申请")
        app.tap(details, "确定撤回")
        // Polled with until because the revoke request may finish after the confirming tap
        // returns.
        assertTrue(app.until { case["approvalStatus"] == 4 })
        assertTrue(app.shows(details, "已撤销"))
        assertTrue(texts(details).toString(), "评价" !in texts(details)) // no button that opens nothing
    }

    @Test
    fun anApprovedReturnGetsItsTrackingNumber() {
        val home = app.home()
        app.logInFirst(home)
        val id = app.mallOrder(12)
        val detail = app.open(home, "/good/GoodOrderDetailsActivity", bundleOf("order_Id" to id))
        app.tap(detail, "售后")
        assertTrue(submit(app.next()!!, "质量问题") is GoodRefundDetailsActivity)
        // keys.single() relies on the submit above having created the only case.
        val code = app.server.table("good_returns").keys.single()
        // Approves the case directly on the server. The detail is then opened afresh so that it
        // loads the approved state.
        GoodModule.approveReturn(app.server, code)

        val approved = app.open(home, "/good/GoodRefundDetailsActivity", bundleOf("return_code" to code.toLong()))
        assertTrue(texts(approved).toString(), app.shows(approved, "内寄回商品并填写物流单号"))
        assertTrue(texts(approved).containsAll(listOf("旅行小铺售后", "撤销申请")))
        app.tap(approved, "填写物流单号")
        val form = app.next()!!
        // Each one-second idle clears the click debounce before the next 提交 tap, otherwise that
        // tap could be ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.tap(form, "提交")
        // Validation is checked step by step: an empty number is refused first, then, once the
        // number is typed, a missing carrier.
        assertTrue(app.toasts("请填写完整信息"))
        form.findViewById<EditText>(R.id.edit_logistics_info_number).setText("SF1234567890")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.tap(form, "提交")
        assertTrue(app.toasts("物流公司不能为空"))
        app.tap(form, "物流公司")
        app.tap(form, "圆通速递") // the carriers show by their names
        app.tap(form, "确定")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.tap(form, "提交")
        assertTrue(app.next() is GoodRefundDetailsActivity)
        // returnExpress is a map nested in the case record, and both of its fields must match what
        // was typed and picked.
        val express = (app.server.table("good_returns")[code] as Map<*, *>)["returnExpress"] as Map<*, *>
        assertEquals("圆通速递", express["logisticsName"])
        assertEquals("SF1234567890", express["logisticsNo"])
    }

    /** On the refund form [refund]: chooses [reason] and submits; returns the page that opens. */
    private fun submit(refund: Activity, reason: String): Activity? {
        app.tap(refund, "请选择")
        app.tap(refund, reason)
        // The reason picker is confirmed with 确定取消.
        app.tap(refund, "确定取消")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.tap(refund, "提交申请")
        // Returns null when the submit opens no page, which lets callers assert on the type of
        // what opened.
        return app.next()
    }
}
