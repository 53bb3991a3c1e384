/*
 * Coupon picker screen with two tabs of coupon lists. A ViewPager holds one fragment per tab, and
 * a MagicIndicator navigator is bound to it as the tab strip. Each fragment gets the injected
 * couponBean. Two ViewModel LiveData streams push new tab titles and the chosen CanUse, and the
 * summary texts and button label follow whether a choice is present. The confirm button posts the
 * choice on LiveEventBus "event_can_use_back" and closes the screen.
 */
package com.fenvolia.train.coupon.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.coupon.bean.CanUse
import com.fenvolia.train.commonservice.coupon.bean.QueryCouponRequest
import com.fenvolia.train.coupon.R
import com.fenvolia.train.coupon.databinding.CouponActivityCheckBinding
import com.fenvolia.train.coupon.fragment.CouponsAvailableNoUsedFragment
import com.fenvolia.train.coupon.fragment.CouponsAvailableUsedFragment
import com.fenvolia.train.coupon.viewmodel.CouponCheckViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/coupon/CouponCheckActivity")
class CouponCheckActivity : BaseActivityNew<CouponCheckViewModel, CouponActivityCheckBinding>() {

    /**
     * Filled from the "coupon_bean" route extra and defaults to an empty request. getItem
     * force-unwraps it, so it must be non-null when the pages are created.
     */
    @Autowired(name = "coupon_bean")
    @JvmField
    var couponBean: QueryCouponRequest? = QueryCouponRequest()

    /**
     * Both the pager and the navigator take their counts from this list, so tabs and pages stay
     * equal in number.
     */
    private var titles: ArrayList<String> = arrayListOf("可用优惠券", "不可用优惠券")

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * Last value from the ViewModel. Null or empty means no coupon is chosen.
     */
    private var canUse: CanUse?=null

    /**
     * Built on first access, which is in initViewPager.
     */
    private val commonNavigator: CommonNavigator by lazy {
        CommonNavigator(this)
    }


    companion object {

        const val INDEX_ZERO = 0
        const val INDEX_ONE = 1
        const val INDEX_TWO = 2
    }


    /**
     * Only the tab strip is refreshed. This needs the navigator adapter that initViewPager sets.
     */
    private fun updateTitles(list: ArrayList<String>) {
        titles = list
        commonNavigator.adapter.notifyDataSetChanged()
    }

    /**
     * A non-empty choice shows the currency string plus actualDiscountAmount, formatted by
     * showNoZeroString, and the "confirm use" label. An empty choice restores the same zero state
     * that initView sets.
     */
    private fun updateCanUseView(list: CanUse?) {
        canUse = list
        if(isNotEmptyObj(canUse)){
            mDatabind.tvCouponCheckMsg.text = getString(R.string.coupon_check_one)
            mDatabind.tvCouponCheckPrice.text = getString(R.string.rmb) + showNoZeroString(canUse?.actualDiscountAmount)

            mDatabind.btnCheckCoupon.text = getString(R.string.coupon_confirm_use)
        }else{
            mDatabind.tvCouponCheckMsg.text = getString(R.string.coupon_check_zero)
            mDatabind.tvCouponCheckPrice.text = getString(R.string.coupon_check_zero_price)

            mDatabind.btnCheckCoupon.text = getString(R.string.coupon_confirm)
        }

    }

    private fun initViewPager(){
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        mDatabind.vpCouponCheck.adapter = viewPagerAdapter
        // Titles are read by index from the current list, so a title view built after updateTitles
        // shows the new label.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = ColorUtils.getColor(R.color._171717)
                simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color._007AFF)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Each title is half the screen wide, so two tabs fill the width. getTitleWeight
                // returns the same value for every index, which gives the tabs equal weights.
                simplePagerTitleView.width = ScreenUtils.getScreenWidth() / 2
                // A tap selects the matching page. ViewPagerHelper.bind handles the reverse
                // direction, so swipes move the indicator.
                simplePagerTitleView.onClick {
                    mDatabind.vpCouponCheck.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws a 27dp line whatever the width of the title text.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = SizeUtils.dp2px(27.0f).toFloat()
                    lineHeight = SizeUtils.dp2px(3.0f).toFloat()
                    roundRadius = SizeUtils.dp2px(2.0f).toFloat()
                    setColors(ColorUtils.getColor(R.color._007AFF))
                }
            }

            override fun getTitleWeight(context: Context?, index: Int): Float {
                return (ScreenUtils.getScreenWidth() / 2).toFloat()
            }
        }
        mDatabind.magicCouponCheck.navigator = commonNavigator
        ViewPagerHelper.bind(mDatabind.magicCouponCheck, mDatabind.vpCouponCheck)
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 gets CouponsAvailableUsedFragment, and every other position gets
            // CouponsAvailableNoUsedFragment.
            return if (position == INDEX_ZERO) {
                CouponsAvailableUsedFragment.newInstance(
                    couponBean!!,
                )
            } else {
                CouponsAvailableNoUsedFragment.newInstance(
                    couponBean!!,
                )
            }
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle, so updates arrive only while it is at
     * least started.
     */
    override fun createObserver() {
        mViewModel.getCouponList().observe(this) {
            updateTitles(it)
        }
        mViewModel.getCanUse().observe(this){
            updateCanUseView(it)
        }
    }

    override fun layoutId(): Int = R.layout.coupon_activity_check

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(title = getString(R.string.coupon_check))
        )
        initViewPager()
        // Zero state shown until the ViewModel delivers a CanUse.
        mDatabind.tvCouponCheckMsg.text = getString(R.string.coupon_check_zero)
        mDatabind.tvCouponCheckPrice.text = getString(R.string.coupon_check_zero_price)

        // A result is always posted, an empty CanUse when nothing is chosen, so the listener hears
        // back either way before the screen finishes.
        mDatabind.btnCheckCoupon.onClick {
            if(isNotEmptyObj(canUse)){
                LiveEventBus.get<CanUse>("event_can_use_back").post(canUse!!)
            }else{
                LiveEventBus.get<CanUse>("event_can_use_back").post(CanUse())
            }
            finish()
        }
    }

}
