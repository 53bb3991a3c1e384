package com.fenvolia.train.coupon

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponRequest
import com.fenvolia.train.coupon.activity.CouponExchangeActivity
import com.fenvolia.train.login.Session
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import com.fenvolia.train.steps.open
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * Coupons from the mine tab: tabs counted and listed from the server; a code is
 * redeemed, its discount coupon shows as a discount, and back on the coupons the unused tab counts it.
 */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    @get:Rule
    val app = Harness()

    @Test
    fun theTabsComeFromTheServerAndARedeemedCouponIsCounted() {
        val home = Session.loggedInHome(app)
        Session.tap(app, Session.page<MinePageNewFragment>(home).requireView(), "优惠券")
        val coupons = app.next()!!
        assertTrue(app.shows(coupons, "未使用(1)") && app.shows(coupons, "已使用(0)"))
        assertTrue(app.shows(coupons, "火车票立减券"))
        app.tap(coupons, "兑换")
        val exchange = app.next() as CouponExchangeActivity
        exchange.mDatabind.etCouponExchange.setText("MALL9")
        app.tap(exchange, "兑换")
        assertTrue(app.shows(exchange, "商城折扣券"))
        val row = exchange.findViewById<RecyclerView>(R.id.ry_coupon_exchange).getChildAt(0)
        assertEquals("9折", row.findViewById<TextView>(R.id.tvCouponPrice).text.toString())
        assertFalse(texts(exchange).any { "¥9" in it })
        Session.back(app, exchange, coupons)
        assertTrue(app.shows(coupons, "未使用(2)"))
        assertEquals(2, app.server.table("coupons").size)
    }

    /** An order's coupon choice, opened with the order's price as the ticket fill-in does: the ¥10 coupon shows as ¥10 and, picked, takes ¥10 off. */
    @Test
    fun anOrdersCouponChoiceShowsAnAmountCouponAsAnAmount() {
        val home = Session.loggedInHome(app)
        val check = app.open(home, "/coupon/CouponCheckActivity", bundleOf("coupon_bean" to QueryCouponRequest(originalPrice = BigDecimal(150), type = 1)))
        assertTrue(app.shows(check, "可用优惠券(1)"))
        Session.tapRow(app, check.window.decorView, "火车票立减券")
        assertTrue(app.shows(check, "已选择1张优惠券") && app.shows(check, "¥10"))
        assertFalse(texts(check).any { it.endsWith("折") })
    }
}
