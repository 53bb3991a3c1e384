/*
 * Shows a two-tab coupon picker: a ViewPager whose pages come from SelectedCouponViewPagerAdapter,
 * with a MagicIndicator tab strip above it whose titles are read from couponTitles. newInstance
 * stores the average rate and coupon details in the fragment arguments, and lazy properties read
 * them back on first use. On each resume, if an average rate was given, the view model is asked
 * for coupon counts. The observer then swaps in titles carrying those counts and makes the
 * navigator redraw its tabs, while ViewPagerHelper keeps the indicator in step with the pager.
 */
package com.fenvolia.train.hotel.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.coupon.bean.CouponListCountRequest
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.SelectedCouponViewPagerAdapter
import com.fenvolia.train.hotel.app.widget.HotelBottomCouponSelectedPopView
import com.fenvolia.train.hotel.app.widget.view.HotelCouponPagerTitleView
import com.fenvolia.train.hotel.databinding.HotelBottomCouponSelectedPopviewBinding
import com.fenvolia.train.hotel.viewmodel.CouponListViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CouponBaseFragment :
    BaseFragmentNew<CouponListViewModel, HotelBottomCouponSelectedPopviewBinding>() {

    companion object {

        /**
         * The bundle keys written here must match the ones averageRate and viewPagerAdapter read
         * back.
         */
        fun newInstance(
            hotelAverageRate: String?,
            couponDetailsResponse: CouponDetailsResponse?
        ): CouponBaseFragment {
            val bundle = Bundle()
            val fragment = CouponBaseFragment()
            bundle.putString("hotel_average_rate", hotelAverageRate)
            bundle.putParcelable("hotel_coupon_details_response", couponDetailsResponse)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * A var so the count observer can replace the whole list, and getTitleView and getCount read
     * this field each time they run.
     */
    private var couponTitles = arrayListOf(
        HotelBottomCouponSelectedPopView.CouponTitleBean("可用优惠券"),
        HotelBottomCouponSelectedPopView.CouponTitleBean("不可用优惠券")
    )


    /**
     * Null when no rate was passed, which makes onResume skip the count request.
     */
    private val averageRate by lazy {
        arguments?.getString("hotel_average_rate")
    }

    private val viewPagerAdapter by lazy {
        SelectedCouponViewPagerAdapter(
            childFragmentManager,
            couponTitles,
            averageRate,
            arguments?.getParcelable("hotel_coupon_details_response")
        )
    }

    /**
     * Because requireContext is called here, the first access must come after the fragment is
     * attached; initTab is that first access.
     */
    private val commonNavigator by lazy { CommonNavigator(requireContext()) }

    private fun initTab() {
        mDatabind.viewPager?.adapter = viewPagerAdapter
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineWidth = SizeUtils.dp2px(27f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                indicator.setColors(Color.parseColor("#FF4444"))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = HotelCouponPagerTitleView(context)
                titleView.normalColor = getColor(com.fenvolia.train.commonres.R.color._3C3C3C)
                titleView.selectedColor = getColor(com.fenvolia.train.commonres.R.color._3C3C3C)
                // Renders as the title followed by its count in parentheses, for example a count
                // of 3 gives the title then "(3)".
                titleView.text = "${couponTitles[index].title}(${couponTitles[index].num})"
                titleView.textSize = 14f
                // Splits the screen evenly between tabs; with two titles on a 1080 px wide screen,
                // each tab is 540 px.
                titleView.width = ScreenUtils.getScreenWidth() / couponTitles.size
                titleView.onClick {
                    // Passing false jumps straight to the page without the smooth-scroll
                    // animation.
                    mDatabind.viewPager?.setCurrentItem(index, false)
                }
                return titleView
            }

            override fun getCount(): Int = couponTitles.size
        }
        mDatabind.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so the red line
        // follows page swipes.
        ViewPagerHelper.bind(
            mDatabind.magicIndicator,
            mDatabind.viewPager
        )
        mDatabind.viewPager.setCurrentItem(0)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.couponCountLiveData.observe(this) {
            // Replaces the list instead of changing it in place, so the navigator must be notified
            // on the next line to rebuild its title views with the new counts.
            couponTitles = arrayListOf(
                HotelBottomCouponSelectedPopView.CouponTitleBean("可用优惠券", it.availableCount),
                HotelBottomCouponSelectedPopView.CouponTitleBean("不可用优惠券", it.notAvailableCount)
            )
            commonNavigator.adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        if (averageRate != null) {
            // Runs on every resume, so the tab counts are fetched again whenever the fragment
            // comes back to the foreground.
            mViewModel.getCouponListCount(CouponListCountRequest(arrayListOf(10, 11, ), 2, averageRate!!))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTab()
    }

    override fun layoutId() = R.layout.hotel_bottom_coupon_selected_popview

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun openImmersionBar() = false
}
