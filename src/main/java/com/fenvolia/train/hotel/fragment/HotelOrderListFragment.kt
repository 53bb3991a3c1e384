/*
 * Shows a hotel order screen with a toolbar and four swipeable tabs; the pager adapter builds each
 * page from the tab titles, the child fragment manager and the type argument. The type is read
 * from the "hotel_type_tag" argument that the factory stores. It decides whether the toolbar back
 * button finishes the activity or sets the shared hotel home index to 0. initView sets up the
 * toolbar and then calls setupTabs, which links the pager, a tab indicator and the view model so
 * every page change is written to countLiveData.
 */
package com.fenvolia.train.hotel.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.widget.adapter.PublicCommonNavigatorAdapter
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelViewPagerAdapter
import com.fenvolia.train.hotel.databinding.ActivityHotelOrderListBinding
import com.fenvolia.train.hotel.viewmodel.HotelOrderListViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HotelOrderListFragment : BaseFragmentNew<HotelOrderListViewModel, ActivityHotelOrderListBinding>() {


    companion object HotelOrderListFactory {
        /**
         * Stores type in the arguments under "hotel_type_tag", the key that both the lazy type and
         * the back handler read; the default is 0.
         */
        fun createFragment(type: Int = 0): HotelOrderListFragment {
            val args = Bundle()
            val hotelOrderListFragment = HotelOrderListFragment()
            args.putInt("hotel_type_tag", type)
            hotelOrderListFragment.arguments = args
            return hotelOrderListFragment
        }
    }

    private val tabTitles = arrayOf("全部", "待付款", "待入住", "已取消")

    /**
     * Created once per fragment instance, so it can outlive a destroyed view and still be attached
     * to an old indicator.
     */
    private val commonNavigator: CommonNavigator by lazy {
        CommonNavigator(requireContext())
    }

    /**
     * Built lazily on first use in setupTabs, which is also when type is first read.
     */
    private val viewPagerAdapter: HotelViewPagerAdapter by lazy {
        HotelViewPagerAdapter(tabTitles, childFragmentManager, type)
    }

    /**
     * Falls back to 0 when arguments are null; getInt also gives 0 when the key is absent.
     */
    val type: Int by lazy {
        arguments?.getInt("hotel_type_tag") ?: 0
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.publicToolbar.publicToolbar.initBlack(
            ToolbarBlack(
                title = "酒店订单",
                titleColor = R.color.white,
                backOnClickListener = {
                    //跳转对应的fragment
                    if (arguments?.getInt("hotel_type_tag", 0) != 1) {
                        // Any value other than 1, including missing arguments, closes the whole
                        // activity.
                        requireActivity().finish()
                    } else {
                        // With type 1 the screen stays open and the shared home index is reset to
                        // 0 instead.
                        appViewModel.hotelHomeIndex.value = 0
                    }
                }
            )
        )
        setupTabs()
    }

    override fun createObserver() {

    }


    private fun setupTabs() {
        // Keeps all four tab pages in memory, so switching tabs never destroys and rebuilds their
        // fragments.
        mDatabind.hotelViewPager?.offscreenPageLimit = tabTitles.size
        mDatabind.hotelViewPager?.adapter = viewPagerAdapter
        mDatabind.hotelViewPager?.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The selected tab index, from 0 to 3, is pushed to the view model on every swipe
                // or tab tap.
                mViewModel.countLiveData.value = position
            }
        })
        val commonNavigatorAdapter = PublicCommonNavigatorAdapter(
            tabTitles,
            mDatabind.hotelViewPager
        )
        commonNavigator.adapter = commonNavigatorAdapter
        (commonNavigator.parent as? ViewGroup)?.removeView(commonNavigator)
        mDatabind.magicIndicator?.navigator = commonNavigator
        // Keeps the indicator's highlight in step with pager scrolling in both directions.
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.hotelViewPager)
    }

    override fun layoutId(): Int {
        return R.layout.activity_hotel_order_list
    }
}
