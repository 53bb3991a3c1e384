package com.fenvolia.train.app.widget.ypktablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenvolia.train.travel.app.widget.YPKTabLayoutView as TabRow

/**
 * The older generation's row of text tabs: holds the program's tab row (travel.app.widget.YPKTabLayoutView)
 * and tells this package's OnTabClickListener of the tab chosen.
 */
class YPKTabLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val tabs = TabRow(context)

    init {
        addView(tabs, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val selectedPosition: Int get() = tabs.selectedPosition

    fun setTabTextList(titles: List<String>) = tabs.setTabTextList(titles)

    fun addTabSelectedListener(listener: OnTabClickListener) =
        tabs.addTabSelectedListener(object : com.fenvolia.train.travel.app.widget.OnTabClickListener {
            override fun tabSelectedListener(position: Int) = listener.tabSelectedListener(position)
        })

    fun select(position: Int, notify: Boolean = true) = tabs.select(position, notify)
}
