/*
 * Hosts HotelOrderListFragment, created with createFragment's default arguments, in the flFragment
 * container, and observes nothing.
 */
package com.fenvolia.train.hotel.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FragmentUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.databinding.ActivityHotelOrderList2Binding
import com.fenvolia.train.hotel.fragment.HotelOrderListFragment
import com.fenvolia.train.hotel.viewmodel.HotelOrderListView1Mode

@Route(path = "/hotel/HotelOrderListActivity")
class HotelOrderListActivity :
    BaseActivityNew<HotelOrderListView1Mode, ActivityHotelOrderList2Binding>() {
    override fun layoutId() = R.layout.activity_hotel_order_list2

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment is added only when the fragment manager does not already hold one, so a
        // recreated activity, whose fragments are restored by the manager, does not get a second
        // list stacked on top.
        FragmentUtils.findFragment(supportFragmentManager, HotelOrderListFragment::class.java)
            ?: run {
                FragmentUtils.add(
                    supportFragmentManager,
                    HotelOrderListFragment.createFragment(),
                    mDatabind.flFragment.id
                )
            }
    }

    //创建LiveData观察者
    override fun createObserver() {

    }

}
