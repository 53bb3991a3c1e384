/*
 * Builds a horizontal row of equal-weight text tabs and keeps one selected. setTabTextList
 * replaces all tabs and selects the first without notifying; a tap calls select with notify on,
 * which restyles every tab (blue bold text on a light blue background for the chosen one, grey on
 * transparent for the rest) and then calls each listener with the position.
 */
package com.fenvolia.train.travel.app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of text tabs of equal width: the selected one is bold and blue with a bar under it;
 * tapping a tab selects it and tells every listener its position.
 */
class YPKTabLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val listeners = arrayListOf<OnTabClickListener>()
    /**
     * Unchanged when select is given an out-of-range position, including any position once the tab
     * list is empty.
     */
    var selectedPosition = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setTabTextList(titles: List<String>) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.textSize = 15f
            // Gives 10 dp of vertical padding: density 2.0 gives 20 px top and bottom.
            val density = resources.displayMetrics.density
            tab.setPadding(0, (10 * density).toInt(), 0, (10 * density).toInt())
            tab.setOnClickListener { select(index, true) }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        select(0, false)
    }

    fun addTabSelectedListener(listener: OnTabClickListener) {
        listeners.add(listener)
    }

    fun select(position: Int, notify: Boolean = true) {
        if (position !in 0 until childCount) return
        selectedPosition = position
        for (i in 0 until childCount) {
            // Assumes every child is a TextView, as setTabTextList adds; any other child throws.
            val tab = getChildAt(i) as TextView
            val on = i == position
            tab.setTextColor(if (on) Color.parseColor("#FF007AFF") else Color.parseColor("#FF3C3C3C"))
            tab.typeface = if (on) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tab.setBackgroundColor(if (on) Color.parseColor("#FFE6F1FF") else Color.TRANSPARENT)
            tab.isSelected = on
        }
        // Re-selecting the current tab notifies again; listeners run in the order they were added.
        if (notify) listeners.forEach { it.tabSelectedListener(position) }
    }
}
