/*
 * Supplies the wallet pager's fragments: position 0 is the wallet detail fragment and every other
 * position is the withdrawal progress fragment, with the page count equal to the titles array
 * length.
 */
package com.fenvolia.train.wallet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvolia.train.wallet.fragment.WalletDetailFragment
import com.fenvolia.train.wallet.fragment.WithdrawalProgressFragment

class ViewPagerAdapter(private val titles: Array<String>, fm: FragmentManager) : FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> WalletDetailFragment.newInstance()
            else -> WithdrawalProgressFragment.newInstance()
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

}
