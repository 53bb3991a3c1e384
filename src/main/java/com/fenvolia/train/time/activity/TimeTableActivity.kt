/*
 * Shows a tabbed timetable screen. initView styles the toolbar, builds a tab strip from the view
 * model's tab names, and attaches a pager adapter built from the same list. Tabs and pages are
 * matched only by index in that shared list. Tab taps and page swipes are kept in step by the
 * pager binding, and createObserver does no work.
 */
package com.fenvolia.train.time.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.time.R
import com.fenvolia.train.time.adapter.MyTimeTableAdapter
import com.fenvolia.train.time.app.widget.ExtendPagerIndicator
import com.fenvolia.train.time.databinding.TimeActivityTableBinding
import com.fenvolia.train.time.viewmodel.TimeTableViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

@Route(path = "/time/TimeTableActivity")
class TimeTableActivity : BaseActivityNew<TimeTableViewModel, TimeActivityTableBinding>() {

    /**
     * Lazy, so the view model and fragment manager are read only when initView assigns the
     * adapter, not while the activity is constructed.
     */
    private val mAdapter by lazy { MyTimeTableAdapter(mViewModel.tabNames, supportFragmentManager) }

    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.time_activity_table

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles over the full width instead of letting the strip scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Tab count comes from the same list the pager adapter receives, so tab i and page
                // i refer to the same name.
                return mViewModel.tabNames.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = mViewModel.tabNames[index]
                // Qualified so the resource helper is used instead of Context.getColor
                clipPagerTitleView.setTextColor(com.fenvolia.train.commonres.ext.getColor(R.color._171717))
                // The clip color is painted over the part of the title the indicator covers,
                // giving the selected look.
                clipPagerTitleView.setClipColor(com.fenvolia.train.commonres.ext.getColor(R.color._007AFF))
                // Repeats the title as the spoken label for accessibility services.
                clipPagerTitleView.contentDescription = mViewModel.tabNames[index]
                clipPagerTitleView.onClick {
                    mDatabind.containerNoScrollViewPager.currentItem = index
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val wrapPagerIndicator = ExtendPagerIndicator(context)
                // Height comes from a dimension resource while the radius is a fixed 18f pixels,
                // so the two scale differently across screen densities.
                wrapPagerIndicator.setLineHeight(context.resources.getDimension(R.dimen.qb_px_47))
                wrapPagerIndicator.setRoundRadius(18f)
                wrapPagerIndicator.setColors(ColorUtils.getColor(R.color.white))
                return wrapPagerIndicator
            }
        }
        mDatabind.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator so it follows swipes
        // as well as tab taps.
        ViewPagerHelper.bind(mDatabind.magicIndicator, mDatabind.containerNoScrollViewPager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.public_toolbar)
        initWhite(toolbar, ToolbarWhite(title = getString(R.string.time_jzskb)))
        initMagicIndicator()
        // This first access creates the lazy adapter.
        mDatabind.containerNoScrollViewPager.adapter = mAdapter
    }

}
