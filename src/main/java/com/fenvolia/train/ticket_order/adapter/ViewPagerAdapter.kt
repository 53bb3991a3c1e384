/*
 * Supplies the four order-list fragments to the order screen's ViewPager, one per tab title. Only
 * the visible fragment is resumed; the others stop at started.
 */
package com.fenvolia.train.ticket_order.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.fenvolia.train.ticket_order.fragment.AllTicketOrderFragment
import com.fenvolia.train.ticket_order.fragment.RefundTicketOrderFragment
import com.fenvolia.train.ticket_order.fragment.ToPayTicketOrderFragment
import com.fenvolia.train.ticket_order.fragment.ToTravelTicketOrderFragment

/**
 * ViewPager 适配器
 * @property titles Array<String>
 */
class ViewPagerAdapter(private val titles: Array<String>,fm: FragmentManager) : FragmentPagerAdapter(fm,
    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    /**
     * The pager calls this only when it has no fragment for a position yet. Positions 0–2 are
     * fixed, and position 3 or any higher one yields a refund fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> AllTicketOrderFragment.newInstance()
            1 -> ToTravelTicketOrderFragment.newInstance()
            2 -> ToPayTicketOrderFragment.newInstance()
            else -> RefundTicketOrderFragment.create()
        }
    }

    /**
     * The page count follows the length of titles, so the titles array and the fragment list must
     * stay in step.
     */
    override fun getCount(): Int = titles.size

}
