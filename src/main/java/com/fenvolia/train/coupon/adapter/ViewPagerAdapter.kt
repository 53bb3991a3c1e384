/*
 * Supplies the coupon tab pages. The page count follows titles, and each page's fragment is built
 * with the same type.
 */
package com.fenvolia.train.coupon.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvolia.train.coupon.app.bean.CouponTitleBean
import com.fenvolia.train.coupon.fragment.CouponExpiredFragment
import com.fenvolia.train.coupon.fragment.CouponNoUsedFragment
import com.fenvolia.train.coupon.fragment.CouponUsedFragment

class ViewPagerAdapter(
    fm: FragmentManager,
    private val titles: ArrayList<CouponTitleBean>,
    val type:Int
) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Position 0 is the unused fragment and 1 the used fragment. Every position past 1 gets
        // the expired fragment, so a fourth title would also get an expired page.
        return when (position) {
            0 -> {
                CouponNoUsedFragment.newInstance(type)
            }
            1 -> {
                CouponUsedFragment.newInstance(type)
            }
            else ->{
                CouponExpiredFragment.newInstance(type)
            }
        }
    }
    override fun getCount(): Int {
        return titles.size
    }

}
