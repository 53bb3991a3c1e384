/*
 * Hosts three coupon tabs (unused, used, expired) in a ViewPager with a MagicIndicator tab strip,
 * for a type read from the arguments. newInstance stores that type, which feeds both the pager
 * adapter and the count request. Each onResume requests coupon counts. The counts arrive on the
 * LiveEventBus key "event_coupon_response", are written into the shared titles list, and then the
 * navigator adapter is notified so the tab labels redraw. The toolbar's right text opens the
 * exchange screen, and back behaves differently depending on type.
 */
package com.fenvolia.train.coupon.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseFragmentNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.ticket.bean.CouponCountResponse
import com.fenvolia.train.coupon.R
import com.fenvolia.train.coupon.adapter.ViewPagerAdapter
import com.fenvolia.train.coupon.app.bean.CouponTitleBean
import com.fenvolia.train.coupon.databinding.CouponActivityManagerBinding
import com.fenvolia.train.coupon.viewmodel.CouponManagerViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/coupon/coupon_manager_fragment")
class CouponManagerFragment:BaseFragmentNew<CouponManagerViewModel, CouponActivityManagerBinding>() {
    /**
     * These mutable beans are shared by the pager adapter and the tab strip. The observer rewrites
     * their titles in place, e.g. an unusedCount of 3 makes the first tab read "未使用(3)".
     */
    private var titles =  arrayListOf(CouponTitleBean("未使用"),
        CouponTitleBean("已使用"),
        CouponTitleBean("已失效"),
    )
    /**
     * Lazy, so type is read only when initTab first uses the adapter; by then arguments set
     * through newInstance are in place.
     */
    private val viewPagerAdapter by lazy { ViewPagerAdapter(childFragmentManager, titles,type) }
    private val commonNavigator by lazy {CommonNavigator(requireContext())}
    companion object {
        /**
         * The type goes into the arguments Bundle, so it comes back through type after the
         * fragment is recreated.
         */
        fun newInstance(type: Int = 0): CouponManagerFragment {
            val args = Bundle()
            val fragment = CouponManagerFragment()
            args.putInt("hotel_type_tag", type)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Falls back to 0 when there are no arguments or the key is missing.
     */
    val type by lazy { arguments?.getInt("hotel_type_tag",0)?:0 }

    private fun initTab() {
        mDatabind.couponPager.adapter = viewPagerAdapter
        // Keeps every page alive offscreen, so switching tabs does not recreate the pages.
        mDatabind.couponPager.offscreenPageLimit = titles.size
        
        val navigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(requireContext())
                colorTransitionPagerTitleView.normalColor = getColor(R.color._171717)
                colorTransitionPagerTitleView.selectedColor = getColor(R.color._007AFF)
                colorTransitionPagerTitleView.text = titles[index].title.toString()
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Each title takes a third of the screen width, one third for each of the three
                // tabs.
                colorTransitionPagerTitleView.width = ScreenUtils.getScreenWidth() / 3
                // Tapping a title moves the pager, and the binding below moves the indicator with
                // it.
                colorTransitionPagerTitleView.onClick { mDatabind.couponPager.currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(requireContext())
                // MODE_EXACTLY draws the line at the fixed 27dp lineWidth instead of the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(27F).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(3F).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2F).toFloat()
                indicator.setColors(Color.parseColor("#007AFF"))
                return indicator
            }
            override fun getTitleWeight(context: Context?, index: Int): Float {
                // Returns the same weight for every index, so the weights are equal.
                return (ScreenUtils.getScreenWidth() / 2).toFloat()
            }
        }

        commonNavigator.adapter = navigatorAdapter

        mDatabind.magicIndicator.navigator = commonNavigator
        // Links pager scrolling and page selection to the indicator so the two stay in sync.
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.couponPager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(mDatabind.publicToolbar.publicToolbar) {
            initBlack(toolbarBlack = ToolbarBlack(title = getString(R.string.coupon), rightText = "兑换", rightTextColor = R.color.coupon_ff171717,
                rightOnClickListener = { "/coupon/CouponExchangeActivity".navigation(requireContext()) },
                backOnClickListener = {
                    if (type ==1) {
                        // With type 1, back only sets hotelHomeIndex to 0 and the activity stays
                        // open. Any other type finishes the host activity.
                        appViewModel.hotelHomeIndex.value = 0
                    } else {
                        requireActivity().finish()

                    }
                }
            ))
        }
        initTab()
    }

    override fun createObserver() {
        // The fragment is the lifecycle owner, so updates are delivered only while it is active.
        LiveEventBus.get<CouponCountResponse>("event_coupon_response").observe(this) { couponCountResponse ->
            titles[0].title = "未使用(${couponCountResponse.unusedCount})"
            titles[1].title = "已使用(${couponCountResponse.usedCount})"
            titles[2].title = "已失效(${couponCountResponse.invalidCount})"
            // getTitleView builds labels from titles, so notifying the adapter rebuilds the tabs
            // with the new counts.
            commonNavigator.adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the counts refresh after returning from the exchange screen.
        mViewModel.requestCouponCount(mViewModel.buildCountRequest(type))
    }
    override fun layoutId(): Int {
        return R.layout.coupon_activity_manager
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
