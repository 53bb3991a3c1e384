/*
 * Builds the tab strip for a CommonNavigator: one bold title view per entry in titles, which fades
 * between the normal and selected colors, plus a rounded line indicator under the selected tab.
 * getCount and getTitleView both read the current titles array, so any index passed to
 * getTitleView must be below its size. Tapping a title moves the attached ViewPager to that page.
 */
package com.fenvolia.train.wallet.adapter

import android.content.Context
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.utils.onClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

open class WalletNavigatorAdapter(private var titles: Array<String>,
                                  private val vp: ViewPager?,
                                  private val tabShowSize: Int = titles.size) : CommonNavigatorAdapter() {
    fun getData(): Array<String> {
        return titles
    }

    fun setData(data: Array<String>) {
        // Replaces the array that getCount and getTitleView read.
        this.titles = data
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 2
        indicator.lineWidth = SizeUtils.dp2px(20f).toFloat()
        indicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
        indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
        indicator.setColors(R.color._007AFF.getColor())
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ColorTransitionPagerTitleView(context)
        titleView.normalColor = R.color._171717.getColor()
        titleView.selectedColor = R.color._007AFF.getColor()
        titleView.text = titles[index]
        titleView.textSize = 14f
        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        titleView.width = SizeUtils.dp2px(80f)
        titleView.onClick {
            // Jumps to the page without the scroll animation, and when no pager is set the tap
            // does nothing.
            vp?.setCurrentItem(index, false)
        }
        return titleView
    }

    override fun getCount(): Int {
        return titles.size
    }

}
