/*
 * Title-view factory for a MagicIndicator CommonNavigator. The navigator calls getCount, then asks
 * getTitleView for one view per index. Each view is built in code as a frame holding a centred
 * icon-and-label column, with the dot laid over it. The navigator's onSelected and onDeselected
 * callbacks switch the colour and the animation. A click only reports the index to the listener
 * from setOnTabClickListener, so changing the tab is left to that listener.
 */
package com.fenvolia.train.home.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.home.BottomItemBean
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The home bottom bar: one tab per item, a lottie icon (imageJson, played when the tab is
 * selected) over its title, and a red dot when showPoint is set. No indicator line.
 */
class MyCommonNavigatorAdapter(private val itemBar: ArrayList<BottomItemBean>) :
    CommonNavigatorAdapter() {
    /**
     * The field is read at click time, so it can be set after the title views are built; while it
     * is null, a tap does nothing.
     */
    private var onTabClick: ((index: Int) -> Unit)? = null

    fun setOnTabClickListener(listener: (index: Int) -> Unit) {
        onTabClick = listener
    }

    /**
     * Indexes passed to getTitleView run from 0 to this count minus one, matching positions in
     * itemBar.
     */
    override fun getCount(): Int = itemBar.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val item = itemBar[index]
        val titleView = CommonPagerTitleView(context)
        val content = FrameLayout(context)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        val icon = LottieAnimationView(context).apply {
            // The empty listener replaces Lottie's default failure handling, which throws, so a
            // bad imageJson only leaves the icon blank.
            setFailureListener { }
            // imageJson is used as the animation's asset name; without it the icon has no
            // animation.
            item.imageJson?.let { setAnimation(it) }
        }
        val title = TextView(context).apply {
            text = item.title
            textSize = 11f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor(UNSELECTED))
        }
        // The icon is a fixed 26dp square, and the label sits under it sized to its text.
        column.addView(icon, LinearLayout.LayoutParams(SizeUtils.dp2px(26f), SizeUtils.dp2px(26f)))
        column.addView(title, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        content.addView(column, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // Every tab gets a dot, but it is shown only where showPoint is true. GONE keeps the
        // hidden dots from taking up space.
        val dot = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.RED)
            }
            visibility = if (item.showPoint) View.VISIBLE else View.GONE
        }
        // The dot is anchored at the top centre, then pushed 14dp right and 4dp down, placing it
        // beside the icon's upper right. The 8dp square makes the oval a circle.
        content.addView(dot, FrameLayout.LayoutParams(SizeUtils.dp2px(8f), SizeUtils.dp2px(8f), Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
            leftMargin = SizeUtils.dp2px(14f)
            topMargin = SizeUtils.dp2px(4f)
        })
        titleView.contentView = content
        titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
            // Each time the tab is selected, the animation plays from the icon's current progress.
            override fun onSelected(index: Int, totalCount: Int) {
                title.setTextColor(Color.parseColor(SELECTED))
                icon.playAnimation()
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                title.setTextColor(Color.parseColor(UNSELECTED))
                icon.cancelAnimation()
                // Resetting the progress to 0 shows the first frame while the tab is deselected
                // and makes the next selection play from the start.
                icon.progress = 0f
            }

            // Nothing changes while a swipe is in progress; the colour and the animation change
            // only on selection.
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        }
        titleView.onClick {
            onTabClick?.invoke(index)
        }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? = null

    companion object {
        /**
         * These hex strings are parsed again each time a title is built or its selection changes.
         */
        private const val SELECTED = "#1E88E5"
        private const val UNSELECTED = "#909399"
    }
}
