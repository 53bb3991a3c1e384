/*
 * Serves a fixed list of fragments to a ViewPager by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page being shown reaches the resumed state.
 */
package com.fenvolia.train.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fm: FragmentManager, private val arrayList: ArrayList<Fragment>): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return arrayList.size
    }

    /**
     * Returns the instance held in the list, so position must be below the list's size.
     */
    override fun getItem(position: Int): Fragment {
        return arrayList[position]
    }

    /**
     * Delegates to PagerAdapter, whose default gives null, so pages have no titles.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return super.getPageTitle(position)
    }

}
