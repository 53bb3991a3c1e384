package com.fenvolia.train.mine

import android.view.View
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mine tab shows the member, coupon count, wallet balance and member card; the wallet opens. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule
    val app = Harness()

    private val WALLET = "com.fenvolia.train.wallet.activity.WalletNewActivity"

    @Test
    fun theMineTabShowsTheMemberAndOpensTheWallet() {
        val home = Session.loggedInHome(app)
        val page = Session.page<MinePageNewFragment>(home)
        val b = page.mDatabind
        Session.waitFor(app) { b.newCouponNum.text.toString().takeIf { it.contains("张未使用") } }
        assertEquals("1 张未使用", b.newCouponNum.text.toString())
        Session.waitFor(app) { b.newStrokeNum.text.toString().takeIf { it == "20.00 元" } }
        assertEquals("用户8000", b.newName!!.text.toString()) // the name the server gives a new member
        // the member card draws its level's background, level and rights images from the server
        for (image in listOf(b.ivMineMemberBg, b.ivMineMemberTop, b.ivMineMemberMiddle)) Session.waitFor(app) { image.drawable }
        // scrolled, the avatar and the gear shrink and move over the content, and the tab still lays out
        b.contentScrollView.scrollTo(0, 200)
        page.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2400) }
        Session.tap(app, page.requireView(), "我的钱包")
        assertTrue(Harness.opens(app.nextIntent(), WALLET))
    }
}
