/*
 * Follows a comment from an order's detail through the list of goods to rate and the posting form
 * to the comment detail that opens after submitting, then reads the stored goods entry back from
 * the server. Each screen is taken with app.next() right after the click that starts it, and views
 * that carry no text to tap are reached by id.
 */
package com.fenvolia.train.good

import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.R
import com.fenvolia.train.good.activity.CommentDetailsActivity
import com.fenvolia.train.steps.home
import com.fenvolia.train.steps.logInFirst
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A completed order's goods get a comment with four stars, kept by the server. */
@RunWith(RobolectricTestRunner::class)
class PostCommentTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aCommentWithStarsIsPosted() {
        val home = app.home()
        app.logInFirst(home)
        val id = app.mallOrder(13)
        val detail = app.open(home, "/good/GoodOrderDetailsActivity", bundleOf("order_Id" to id))
        // The comment button is clicked only once it is shown, because the detail fills in after
        // its data arrives.
        assertTrue(app.until { detail.findViewById<android.view.View>(R.id.btn_comments).isShown })
        detail.findViewById<android.view.View>(R.id.btn_comments).performClick()
        val comments = app.next()!!
        val list = comments.findViewById<RecyclerView>(R.id.rv_appraise_order)
        assertTrue(app.until { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_item_to_appraise).performClick()
        val post = app.next()!!
        (post.findViewById<ViewGroup>(R.id.sv_starview)).getChildAt(3).performClick()
        post.findViewById<EditText>(R.id.edt_post_comments).setText("颈枕很舒服")
        app.tap(post, "提交")
        assertTrue(app.next() is CommentDetailsActivity)
        // single() fails unless the order holds exactly one goods entry, so the rating cannot have
        // landed on some other line.
        val goods = (app.order(id)["goodsList"] as List<*>).single() as Map<*, *>
        assertEquals(4, goods["star"])
        assertEquals("颈枕很舒服", goods["evaluationContent"])
    }
}
