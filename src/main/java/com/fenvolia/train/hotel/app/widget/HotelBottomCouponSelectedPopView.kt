/*
 * Shows hotel coupons in a bottom sheet with a titled toolbar and a close button. The sheet owns a
 * CouponBaseFragment, built from the average rate and coupon details, and places it in its frame
 * through the caller's FragmentManager. The fragment is added on create, removed on dismiss and
 * created again on the next show.
 */
package com.fenvolia.train.hotel.app.widget

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.FragmentUtils
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.fragment.CouponBaseFragment
import com.lxj.xpopup.util.XPopupUtils

class HotelBottomCouponSelectedPopView(context: Context,private val supportFragmentManager: FragmentManager,private val averageRate: String,private val couponDetailsResponse: CouponDetailsResponse?) : BaseBottomPopupView(context) {
    /**
     * This is null whenever no fragment is attached, and onShow checks it to decide whether to add
     * a new one.
     */
    private var couponFragment: Fragment? = null
    override fun getImplLayoutId(): Int {
        return R.layout.hotel_bottom_coupon_selected_base
    }

    override fun getMaxHeight(): Int {
        // Limits the sheet to 85% of the screen height, so a 2000 px screen gives 1700 px.
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }

    private fun initToolBar() {
        findViewById<View>(R.id.public_toolbar).initBlack(
            ToolbarBlack(
                title = "优惠券",
                rightResId = R.drawable.hotel_close_pop,
                rightOnClickListener = {
                    dismiss()
                }
            ))
    }
    override fun onCreate() {
        super.onCreate()
        initToolBar()
        addCouponFragment()
    }

    override fun onShow() {
        super.onShow()
        // On the first show, onCreate has already added the fragment. So this only re-adds one
        // after a dismiss cleared it, which avoids adding a second copy.
        if (couponFragment == null) addCouponFragment()
    }

    private fun addCouponFragment() {
        couponFragment = CouponBaseFragment.newInstance(averageRate, couponDetailsResponse)
        // The non-null assertion holds because the fragment was assigned on the line above.
        FragmentUtils.add(supportFragmentManager, couponFragment!!,R.id.FrameLayout)
    }

    override fun onDismiss() {
        super.onDismiss()
        couponFragment?.let { FragmentUtils.remove(it) }
        // Clearing the reference lets the next onShow build a fresh fragment.
        couponFragment = null
    }
    /**
     * Pairs an optional title with a count that defaults to zero.
     */
    data class CouponTitleBean(
        var title: String? = null,
        var num: Int = 0
    )
}
