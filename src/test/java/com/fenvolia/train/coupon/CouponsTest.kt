package com.fenvolia.train.coupon

import android.view.View
import com.fenvolia.train.Harness
import com.fenvolia.train.coupon.activity.CouponExchangeActivity
import com.fenvolia.train.login.Session
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import com.fenvolia.train.tests2.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 5 job 8: coupons from the mine tab: tabs counted and listed from the server; a code is redeemed and the new coupons are the member's. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theTabsComeFromTheServerAndACodeIsRedeemed() {
        val home = Session.loggedInHome(app)
        Session.page<MinePageNewFragment>(home).mDatabind.mineNewCoupon.performClick()
        val coupons = app.next()!!
        assertTrue(app.shows(coupons, "未使用(1)") && app.shows(coupons, "已使用(0)"))
        assertTrue(app.shows(coupons, "火车票立减券"))
        coupons.findViewById<View>(R.id.public_toolbar_right).performClick()
        val exchange = app.next() as CouponExchangeActivity
        exchange.mDatabind.etCouponExchange.setText("TRAIN2024")
        exchange.mDatabind.exchangeButton.performClick()
        assertTrue(app.shows(exchange, "酒店立减券"))
        assertEquals(3, app.server.table("coupons").size)
    }
}
