/*
 * Supplies the order tabs. Position 0 builds a new AllOrderFragment and every other position an
 * AllRefundSalesFragment, while the page count is the size of titles. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package com.fenvolia.train.good.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvolia.train.good.fragment.AllOrderFragment
import com.fenvolia.train.good.fragment.AllRefundSalesFragment

class ViewPagerAdapter(fm: FragmentManager, private val titles:ArrayList<String>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            AllOrderFragment.create()
        } else {
            AllRefundSalesFragment.create()
        }
    }

    override fun getCount(): Int {
        return titles.size
    }
}
