/*
 * Supplies MagicIndicator's CommonNavigator with one icon-and-text tab per BottomItemBean and no
 * indicator line. Each tab is a BadgePagerTitleView wrapping a CommonPagerTitleView whose inflated
 * content gets a PagerTitleStyleListener. The navigator calls that listener when the selection
 * changes, and it swaps between drawableTrue and drawableFalse and between the pressed and
 * unpressed text colors. Taps go to onTitleClick with the tab index, so the host must set it if
 * tapping a tab should switch pages.
 */
package com.fenvolia.train.hotel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.home.BottomItemBean
import com.fenvolia.train.hotel.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

class MyCommonNavigatorAdapter(private val itemBar: ArrayList<BottomItemBean>) :
    CommonNavigatorAdapter() {
    /**
     * Set by the host and called with the tapped tab's index; while it is null, taps do nothing
     * here.
     */
    var onTitleClick: ((index: Int) -> Unit)? = null

    override fun getCount(): Int {
        return itemBar.size
    }

    /**
     * Every tab starts in the unselected look (drawableFalse); the selected look appears only when
     * the navigator calls onSelected on the listener.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val view = BadgePagerTitleView(context).apply {
            innerPagerTitleView = CommonPagerTitleView(context).apply titleView@{
                contentView = LayoutInflater.from(context)
                    .inflate(R.layout.simple_pager_title_layout, null).apply {
                        val titleImg = findViewById<ImageView>(R.id.title_img)
                        val titleText = findViewById<TextView>(R.id.title_text)
                        // The !! throws a NullPointerException if this item has no unselected
                        // drawable.
                        titleImg.setImageResource(itemBar[index].drawableFalse!!)
                        titleText.text(itemBar[index].title)
                        // The listener keeps the adapter so it can look up drawables by the index
                        // the navigator passes, rather than capturing this index.
                        this@titleView.onPagerTitleChangeListener = PagerTitleStyleListener(
                            titleImg, this@MyCommonNavigatorAdapter, titleText
                        )
                    }
                onClick {
                    onTitleClick?.invoke(index)
                }
            }
            // With auto-cancel off, selecting the tab does not clear its badge.
            isAutoCancelBadge = false
            val badgeTextView =
                LayoutInflater.from(context).inflate(R.layout.hotel_simple_red_dot_badge_layout, null)
                        as TextView
            //设置poi badge右边偏移
            if (index == 1 && itemBar[index].num > 0) {
                // Only the second tab (index 1) gets a count badge, and only when num is positive;
                // num 3 shows "3", while num 0 takes the else branch.
                badgeView?.visible()
                badgeView = badgeTextView
                // Places the badge 52 dp left of the content's right edge and 10 dp below its top.
                xBadgeRule = BadgeRule(
                    BadgeAnchor.CONTENT_RIGHT,
                    -SizeUtils.dp2px(52f)
                )

                yBadgeRule = BadgeRule(
                    BadgeAnchor.CONTENT_TOP,
                    SizeUtils.dp2px(10f)
                )
                badgeTextView.text(itemBar[index].num.toString())
            } else {
                // Other tabs, and a zero count, hide any badge view that is already set.
                badgeView?.gone()
            }

        }
        return view
    }

    /**
     * Null means the navigator draws no indicator under the tabs.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }

    /**
     * Applies the selected or unselected icon and text color for one tab.
     */
    class PagerTitleStyleListener(
        private val imageView: ImageView,
        private val adapter: MyCommonNavigatorAdapter,
        private val textView: TextView
    ) : CommonPagerTitleView.OnPagerTitleChangeListener {
        override fun onDeselected(index: Int, totalCount: Int) {
            imageView.isSelected = false
            imageView.setImageResource(adapter.itemBar[index].drawableFalse!!)
            textView.setTextColor(getColor(R.color.color_text_un_press))
        }

        /**
         * Left empty, so the style switches at once on select or deselect and does not fade while
         * the pager is swiped.
         */
        override fun onLeave(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {
        }

        override fun onEnter(
            index: Int,
            totalCount: Int,
            enterPercent: Float,
            leftToRight: Boolean
        ) {
        }

        override fun onSelected(index: Int, totalCount: Int) {
            imageView.isSelected = true
            imageView.setImageResource(adapter.itemBar[index].drawableTrue!!)
            textView.setTextColor(getColor(R.color.color_text_press))
        }
    }
}
