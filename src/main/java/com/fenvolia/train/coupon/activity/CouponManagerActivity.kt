/*
 * Shows coupons in three tabs (unused, used, expired), each a ViewPager page, with a
 * MagicIndicator navigator drawing the tab titles and underline. initView sets up a toolbar whose
 * right action opens the exchange screen, then wires the pager adapter, navigator adapter and
 * indicator together. createObserver watches the view model's coupon result. On success it
 * replaces the title list with per-state counts and makes the navigator redraw. On failure it
 * shows the error message. The navigator adapter reads couponTitles on every call, so a new list
 * only appears after notifyDataSetChanged.
 */
package com.fenvolia.train.coupon.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.base.BaseActivity
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.coupon.R
import com.fenvolia.train.coupon.adapter.ViewPagerAdapter
import com.fenvolia.train.coupon.app.bean.CouponTitleBean
import com.fenvolia.train.coupon.viewmodel.CouponManagerViewModel
import kotlinx.android.synthetic.main.coupon_activity_manager.*
import me.hgj.jetpackmvvm.ext.parseState
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/coupon/CouponManagerActivity")
class CouponManagerActivity : BaseActivity<CouponManagerViewModel>() {

    /**
     * A var so that createObserver can swap in titles with counts. viewPagerAdapter keeps
     * whichever list existed when it was first built, while the navigator adapter reads this field
     * anew each time. Any replacement should therefore keep three entries in page order.
     */
    private var couponTitles = arrayListOf(
        CouponTitleBean("未使用"),
        CouponTitleBean("已使用"),
        CouponTitleBean("已失效")
    )
    /**
     * Built on first access in initViewPagerAndTabs, using the activity's fragment manager and the
     * title list as it stands then.
     */
    private val viewPagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager, couponTitles, 0)
    }
    /**
     * Shared by two methods: initViewPagerAndTabs installs its adapter and createObserver asks
     * that adapter to refresh.
     */
    private val commonNavigator by lazy {
        CommonNavigator(this)
    }

    override fun layoutId(): Int = R.layout.coupon_activity_manager

    override fun createObserver() {
        // Observed with the activity as lifecycle owner, so results are only delivered while the
        // activity is active.
        mViewModel.getCouponList.observe(this) { result ->
            parseState(result, { response ->
                // Refresh tab titles with the coupon counts per state
                couponTitles = arrayListOf(
                    CouponTitleBean("未使用(${response.UNUSED})"),
                    CouponTitleBean("已使用(${response.USED})"),
                    CouponTitleBean("已失效(${response.INVALID})")
                )
                // Makes the navigator call getCount and getTitleView again, so the tabs show the
                // new titles with their counts.
                commonNavigator.adapter.notifyDataSetChanged()
            }, {
                // On failure the old titles stay as they are and only the error text is shown.
                showMessage(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(
                title = getString(R.string.coupon),
                titleColor = R.color.coupon_ff171717,
                rightText = "兑换",
                rightOnClickListener = {
                    "/coupon/CouponExchangeActivity".navigation(this@CouponManagerActivity)
                }
            )
        )
        initViewPagerAndTabs()
    }

    private fun initViewPagerAndTabs() {
        coupon_pager?.adapter = viewPagerAdapter
        // A limit of 3 covers both pages next to any tab, so all three coupon fragments stay in
        // memory while switching.
        coupon_pager.offscreenPageLimit = 3
        commonNavigator.adapter = object : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            // Follows the current list, which is three in both the initial and refreshed forms.
            override fun getCount(): Int = couponTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(this@CouponManagerActivity)
                colorTransitionPagerTitleView.run {
                    normalColor = Color.parseColor("#171717")
                    selectedColor = Color.parseColor("#007AFF")
                    // Indexed into the current couponTitles, so after a refresh this shows the
                    // title with its count appended in parentheses.
                    text = couponTitles[index].title
                    textSize = 14f
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    // Each title takes a third of ScreenUtils.getScreenWidth(), one share per tab.
                    width = ScreenUtils.getScreenWidth() / 3
                    // Tapping a title moves the pager to that tab's page; ViewPagerHelper then
                    // moves the indicator to match.
                    onClick {
                        coupon_pager?.currentItem = index
                    }
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val colorTransitionPagerTitleView = LinePagerIndicator(this@CouponManagerActivity)
                colorTransitionPagerTitleView.run {
                    // With MODE_EXACTLY the underline uses lineWidth (27dp) as its width, whatever
                    // the width of the title.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = SizeUtils.dp2px(27f).toFloat()
                    lineHeight = SizeUtils.dp2px(3f).toFloat()
                    roundRadius = SizeUtils.dp2px(2f).toFloat()
                    setColors(Color.parseColor("#007AFF"))
                }
                return colorTransitionPagerTitleView
            }

            // Returns the same value, half the screen width, for every index, so all tabs get an
            // equal weight.
            override fun getTitleWeight(context: Context?, index: Int): Float = (ScreenUtils.getScreenWidth() / 2).toFloat()
        }
        magic_indicator?.navigator = commonNavigator
        // Forwards the pager's scroll and page-change events to the indicator, so swiping pages
        // animates the title colours and the underline.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magic_indicator, coupon_pager)
    }
}
