/*
 * Feeds a fragment pager with three timetable pages: position 0 builds a Station2StationFragment,
 * 1 a TrainNumberFragment and 2 a StationFragment, each created fresh when the pager asks for it.
 */
package com.fenvolia.train.time.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvolia.train.time.fragment.Station2StationFragment
import com.fenvolia.train.time.fragment.StationFragment
import com.fenvolia.train.time.fragment.TrainNumberFragment

class MyTimeTableAdapter(private val mTitles: Array<String>,fm: FragmentManager) : FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> Station2StationFragment.newInstance();
            1 -> TrainNumberFragment.newInstance()
            2 -> StationFragment.newInstance()
            else -> Station2StationFragment.newInstance()
        }
    }

    /**
     * Page count follows mTitles, so any titles beyond the third reuse the station-to-station
     * page.
     */
    override fun getCount(): Int =mTitles.size

}
