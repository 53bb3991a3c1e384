/*
 * Feeds a coupon pager. Position 1 shows HotelCouponUsedFragment with the original price, and
 * every other position shows HotelCouponNoUsedFragment with the price and the coupon details. The
 * page count comes from titles, so with three titles, positions 0 and 2 both get the unused-coupon
 * fragment.
 */
package com.fenvolia.train.hotel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.hotel.app.widget.HotelBottomCouponSelectedPopView
import com.fenvolia.train.hotel.fragment.HotelCouponNoUsedFragment
import com.fenvolia.train.hotel.fragment.HotelCouponUsedFragment

class SelectedCouponViewPagerAdapter(
    fm: FragmentManager,
    private val titles: ArrayList<HotelBottomCouponSelectedPopView.CouponTitleBean>,
    private val originalPrice: String?,
    private val couponDetailsResponse: CouponDetailsResponse?
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
     * position yet.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            1 -> {
                HotelCouponUsedFragment.newInstance(originalPrice)
            }
            else -> {
                HotelCouponNoUsedFragment.newInstance(originalPrice, couponDetailsResponse)
            }
        }
    }

    override fun getCount(): Int {
        return titles.size
    }
}
