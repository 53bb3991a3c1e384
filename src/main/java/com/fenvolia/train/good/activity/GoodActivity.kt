/*
 * Hosts a two-page order list, one page per string in titles, with a tab strip above the pager.
 * initView sets up the toolbar and then calls initTab. initTab gives the pager its fragment
 * adapter and builds a MagicIndicator navigator whose titles and underline come from adapter
 * callbacks. ViewPagerHelper.bind then keeps the strip and the pager in step as the user swipes or
 * taps.
 */
package com.fenvolia.train.good.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.good.R
import com.fenvolia.train.good.adapter.ViewPagerAdapter
import com.fenvolia.train.good.databinding.GoodActivityBinding
import com.fenvolia.train.good.viewmodel.GoodViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/good/GoodActivity")
class GoodActivity : BaseActivityNew<GoodViewModel, GoodActivityBinding>() {

    /**
     * Shared by the pager adapter and by the navigator's count and title callbacks, so both agree
     * on the number of tabs.
     */
    private var titles: ArrayList<String> =
        arrayListOf(StringUtils.getString(R.string.good_qbdd), StringUtils.getString(R.string.good_tksh))

    /**
     * 页面切换适配器
     */
    private val pagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(
            supportFragmentManager,
            titles
        )
    }

    /**
     * Lazy, so it is created on first use inside initTab, after the activity exists.
     */
    private val commonNavigator: CommonNavigator by lazy {
        CommonNavigator(this)
    }

    private fun initTab() {
        mDatabind.vpGood.adapter = pagerAdapter
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(
                context: Context?,
                index: Int
            ): IPagerTitleView {
                // Each title fades from the dark normal color to the blue selected color as the
                // pager scrolls. Titles are bold at 14sp and half the screen wide, so the two
                // titles fill the row; on a 1080px screen each one is 540px.
                val clipPagerTitleView = ColorTransitionPagerTitleView(this@GoodActivity)
                clipPagerTitleView.apply {
                    normalColor = com.fenvolia.train.commonres.ext.getColor(R.color.good_171717)
                    selectedColor = com.fenvolia.train.commonres.ext.getColor(R.color.good_007AFF)
                    text(titles[index])
                    textSize = 14f
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    width = ScreenUtils.getScreenWidth() / 2
                    // Tapping a title moves the pager to that page, and the indicator follows
                    // through the binding made at the end of initTab.
                    onClick {
                        mDatabind.vpGood.setCurrentItem(index)
                    }
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(this@GoodActivity).apply {
                    // MODE_EXACTLY draws the underline at the fixed lineWidth of 27dp rather than
                    // matching the title width. The line is 3dp tall with 2dp rounded ends.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = SizeUtils.dp2px(27f).toFloat()
                    lineHeight = SizeUtils.dp2px(3f).toFloat()
                    roundRadius = SizeUtils.dp2px(2f).toFloat()
                    setColors(com.fenvolia.train.commonres.ext.getColor(R.color.good_007AFF))
                }
            }

            // Every title returns the same weight, half the screen width.
            override fun getTitleWeight(context: Context?, index: Int): Float {
                return (ScreenUtils.getScreenWidth() / 2).toFloat()
            }
        }
        mDatabind.magicGoodListNotice.navigator = commonNavigator
        // Runs after the navigator and pager adapter are set, so page scroll and selection events
        // reach a navigator that already has its titles.
        ViewPagerHelper.bind(mDatabind.magicGoodListNotice, mDatabind.vpGood)
    }

    override fun layoutId(): Int = R.layout.good_activity

    override fun initView(savedInstanceState: Bundle?) {
        val toolbarBlack: Toolbar = findViewById(R.id.public_toolbar)
        toolbarBlack.initBlack(
            ToolbarBlack(
                title = getString(R.string.item_main_goods)
            )
        )
        initTab()
    }

    override fun createObserver() {

    }
}
