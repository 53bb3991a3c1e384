/*
 * Supplies four kinds of list fragment to a ViewPager and passes the same type to each one. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.fenvolia.train.hotel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvolia.train.hotel.fragment.HotelAllOrderListFragment
import com.fenvolia.train.hotel.fragment.HotelCancelListFragment
import com.fenvolia.train.hotel.fragment.HotelPaymentListFragment
import com.fenvolia.train.hotel.fragment.HotelWaitingInListFragment

class HotelViewPagerAdapter(private val titles: Array<String>, fm: FragmentManager, val type: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Positions 0 to 2 map to fixed fragments, and any later position maps to
        // HotelCancelListFragment. titles only sets the page count, so five titles give two
        // HotelCancelListFragment pages.
        return when (position) {
            0 -> HotelAllOrderListFragment.newInstance(type)
            1 -> HotelPaymentListFragment.createFragment(type)
            2 -> HotelWaitingInListFragment.newInstance(type)
            else -> HotelCancelListFragment.create(type)
        }
    }

    override fun getCount(): Int {
        return titles.size
    }
}
