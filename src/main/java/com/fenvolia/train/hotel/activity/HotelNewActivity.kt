/*
 * Hotel home screen with three ViewPager pages: the hotel page, a coupon fragment from the coupon
 * service and the order list, switched by tabs built from the view model's bottomItems. The shared
 * appViewModel.hotelHomeIndex drives the selection: tab clicks and login results write it, and its
 * observer moves the pager. selectedIndex remembers the last tapped tab so it can be restored
 * after login, and couponCount updates the badge on tab 1.
 */
package com.fenvolia.train.hotel.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.ext.jumpByLogin
import com.fenvolia.train.commonservice.coupon.ICouponService
import com.fenvolia.train.commonservice.home.BottomItemBean
import com.fenvolia.train.commonservice.hotel.HotelHomeBean
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.MyCommonNavigatorAdapter
import com.fenvolia.train.hotel.adapter.ViewPagerAdapter
import com.fenvolia.train.hotel.databinding.ActivityHotelNewBinding
import com.fenvolia.train.hotel.fragment.HotelOrderListFragment
import com.fenvolia.train.hotel.fragment.HotelPageFragment
import com.fenvolia.train.hotel.viewmodel.HotelNewViewMode
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/hotel/HotelNewActivity")
class HotelNewActivity : BaseActivityNew<HotelNewViewMode, ActivityHotelNewBinding>() {

    @Autowired(name = "/coupon/service/ICouponServiceImpl")
    @JvmField
    var couponService: ICouponService? = null

    /**
     * 记录点击前Index
     */
    var selectedIndex = 0

    /**
     * 首页传递的对象
     */
    @Autowired(name = "hotel_home_bean")
    @JvmField
    var homeBean: HotelHomeBean? = null

    /**
     * 订单列表Fragment
     */
    private val hotelOrderListFragment: HotelOrderListFragment by lazy { HotelOrderListFragment.createFragment(1) }

    /**
     * 酒店页面Fragment
     */
    private val hotelPageFragment: HotelPageFragment by lazy { HotelPageFragment.newInstance(homeBean, 1) }
    /**
     * 优惠券Fragment
     */
    private val mCouponFragment by lazy { couponService?.newInstance(1) }

    /**
     * viewPager的fragment
     */
    private val mFragments: ArrayList<Fragment> by lazy {
        // The list order fixes the page indices 0, 1 and 2 used by hotelHomeIndex; index 1 must
        // stay the coupon page because couponCount writes its badge into bottomItems[1].
        arrayListOf<Fragment>(
            hotelPageFragment,
            mCouponFragment!!,
            hotelOrderListFragment
        )
    }

    /**
     * vp适配
     */
    private val mAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager, mFragments)
    }

    /**
     * 标题适配
     */
    private val mCommonAdapter: MyCommonNavigatorAdapter by lazy {
        MyCommonNavigatorAdapter(mViewModel.bottomItems)
    }


    override fun layoutId() = R.layout.activity_hotel_new


    override fun initView(savedInstanceState: Bundle?) {
        initBottomBar()
    }

    private fun initBottomBar() {
        // Starting at 0 opens the hotel page; LiveData keeps the value, so the observer added in
        // createObserver still receives it whichever of the two runs first.
        appViewModel.hotelHomeIndex.value = 0
        mDatabind.run {
            viewPager.apply {
                //设置适配器
                adapter = mAdapter
                //不限制预加载的个数
                offscreenPageLimit = mViewModel.bottomItems.size
            }
            val commonNavigator = CommonNavigator(this@HotelNewActivity).apply {
                isAdjustMode = true
                adapter = mCommonAdapter
            }
            // selectedIndex is saved before any check so the loginSuccess observer can reapply it;
            // tab 0 switches at once, other tabs set the index only inside the jumpByLogin block.
            mCommonAdapter.onTitleClick = { index ->
                selectedIndex = index
                if (index != 0) {
                    jumpByLogin {
                        appViewModel.hotelHomeIndex.value = index
                    }
                } else {
                    appViewModel.hotelHomeIndex.value = index
                }
            }
            magicIndicator.navigator = commonNavigator
            //联动ViewPager
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }
    }

    override fun createObserver() {
        appViewModel.run {
            hotelHomeIndex.observe(this@HotelNewActivity) {
                selectPage(it)
            }
        }
        // A successful login returns to the tab tapped before it, and a failed one falls back to
        // the hotel page.
        eventViewModel.loginSuccess.observe(this) { success ->
            if (success) {
                appViewModel.hotelHomeIndex.value = selectedIndex
            } else {
                appViewModel.hotelHomeIndex.value = 0
            }
        }
        // A null count or unusedCount shows 0; notifyDataSetChanged redraws the titles so the new
        // number appears.
        mViewModel.couponCount.observe(this, {
            (mViewModel.bottomItems[1] as BottomItemBean).apply {
                num = it?.unusedCount ?: 0
            }
            mCommonAdapter.notifyDataSetChanged()
        })
    }

    private fun selectPage(index: Int?) {
        // Null maps to page 0, and false switches pages without the smooth scroll animation.
        mDatabind.viewPager.setCurrentItem(index ?: 0, false)
    }
}
