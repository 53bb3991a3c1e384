/*
 * Exercises feedback from the mine tab. A two-character text is refused with a toast, no POST to
 * the proposal endpoint appears in the server log, and the screen stays open. After a two-second
 * idle, a longer text is submitted; the screen finishes, the feedback table holds exactly that
 * message, and the home pager is visible again.
 */
package com.fenvolia.train.mine

import android.view.View
import android.widget.EditText
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.mine.activity.FeedBackActivity
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.fenvolia.train.steps.tap

/** Feedback from the mine tab; under five characters is refused, a longer text is sent and thanked. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val app = Harness()

    @Test
    fun shortFeedbackIsRefusedLongerIsSentAndThanked() {
        val home = Session.loggedInHome(app)
        Session.tapRow(app, Session.page<MinePageNewFragment>(home).requireView(), "意见反馈")
        val feedback = app.next() as FeedBackActivity
        val input = feedback.findViewById<EditText>(R.id.et_feed_back_info)
        // Two characters, under the five-character minimum, so the refusal happens before any
        // request.
        input.setText("太慢")
        app.tap(feedback, "提交")
        Session.toast(app, feedback.getString(R.string.mine_bsywgz))
        assertFalse("too short: nothing is sent", "POST /v1/operation/app/feedback/proposal" in app.server.log)
        assertFalse(feedback.isFinishing)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the button's double-tap guard
        input.setText("查询车次时页面加载太慢")
        app.tap(feedback, "提交")
        // Waited on rather than asserted, because the send is asynchronous and the screen only
        // finishes after it.
        Session.waitFor(app) { feedback.isFinishing.takeIf { it } }
        // single() fails if the short text had been stored too.
        val sent = app.server.table("feedback").values.single() as Map<*, *>
        assertEquals("查询车次时页面加载太慢", sent["msg"])
        assertTrue(home.findViewById<View>(com.fenvolia.train.home.R.id.view_pager).isShown)
    }
}
