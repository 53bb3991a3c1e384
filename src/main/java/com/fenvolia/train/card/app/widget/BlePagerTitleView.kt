/*
 * A pager title for a magic-indicator navigator that blends its text color between normal and
 * selected as the pager scrolls. On selection it switches to larger text with narrower side
 * padding.
 */
package com.fenvolia.train.card.app.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import com.blankj.utilcode.util.SizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 蓝牙界面标题
 */
class BlePagerTitleView(context: Context) : SimplePagerTitleView(context) {
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // At leavePercent 0 the color is mSelectedColor and at 1 it is mNormalColor, and onEnter
        // runs the same blend the other way.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        // Selected titles grow from 14 to 16 sp while the side padding shrinks from 20 dp to 10 dp
        // per side.
        setTextSize(16f)
        setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextSize(14f)
        setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f), 0)
    }
}
