/*
 * Feeds a pager a fixed list of fragment instances, one page each. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED.
 */
package com.fenvolia.train.travel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(
    fm: FragmentManager, private val arrayList:ArrayList<Fragment>
): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = arrayList.size

    override fun getItem(position: Int): Fragment {
        // Returns the list's existing instance, so that instance is the one the pager attaches for
        // this position.
        return arrayList[position]
    }

    /**
     * The base PagerAdapter returns null, so pages have no titles.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return super.getPageTitle(position)
    }
}
