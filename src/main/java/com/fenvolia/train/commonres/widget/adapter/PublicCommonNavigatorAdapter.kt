/*
 * Feeds MagicIndicator's CommonNavigator one bold title per string in data, plus a rounded
 * underline of fixed size in one accent color. getCount reports data.size, and the navigator asks
 * for a title view for each index below it. Each title gets an equal slice of the screen width by
 * tabShowSize and, when tapped, switches the ViewPager to its page without animation.
 */
package com.fenvolia.train.commonres.widget.adapter

import android.content.Context
import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.utils.onClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * tabShowSize defaults to data.size as read at construction, so it does not follow a later
 * replacement of data. For example, 3 titles with tabShowSize 4 each get a quarter of the screen.
 */
open class PublicCommonNavigatorAdapter(var data: Array<String>,private val vp: ViewPager?,private val tabShowSize:Int = data.size): CommonNavigatorAdapter() {
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at lineWidth, 27dp here, instead of matching the width of
        // the title.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = SizeUtils.dp2px(27f).toFloat()
        indicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
        indicator.roundRadius = SizeUtils.dp2px(2f).toFloat() //线的圆角
        indicator.setColors(getColor(com.fenvolia.train.commonres.R.color._007AFF))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val titleView = ColorTransitionPagerTitleView(context)
        titleView.normalColor = getColor(R.color._171717)
        titleView.selectedColor = getColor(R.color._007AFF)
        titleView.text = data[index]
        titleView.textSize = 14f
        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Integer division: if ScreenUtils.getScreenWidth() gives 1080 and tabShowSize is 4, each title is 270 wide; a
        // divisor of 0 throws.
        titleView.width = ScreenUtils.getScreenWidth() / tabShowSize
        titleView.onClick {
            // With a null vp, taps have no effect.
            vp?.setCurrentItem(index,false)
        }
        return titleView
    }

    override fun getCount(): Int {
        return data.size
    }
}
