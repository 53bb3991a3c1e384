/*
 * Builds a horizontal bar of three equal-width text items in code and reports taps through
 * mIFilterCallBack. Each sort item keeps its own ascending flag, flipped before the callback; the
 * tapped item is recoloured and relabelled through the rob_sort_up or rob_sort_down format, while
 * the other sort gets back its plain label and default colour.
 */
package com.fenvolia.train.rob.app.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvolia.train.commonres.widget.view.IFilterCallBack
import com.fenvolia.train.rob.R

/**
 * The bottom bar of the grab-task train list: filter, departure-time sort, travel-time sort. A sort
 * tapped again flips its order; the chosen sort is marked, the others cleared.
 */
class RobBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * While null, taps still flip the flags and change labels and colours; only the report is
     * skipped.
     */
    var mIFilterCallBack: IFilterCallBack? = null

    /** The filter entry (the screen colours it while the filter is on). */
    val cl_filter: TextView = item(context.getString(R.string.rob_filter))

    private val startLabel = context.getString(R.string.rob_sort_departure)

    private val startTimeSort: TextView = item(startLabel)

    private val useLabel = context.getString(R.string.rob_sort_duration)

    private val useTimeSort: TextView = item(useLabel)

    /**
     * Both flags start true, so the first tap on a sort reports false.
     */
    private var startAsc = true

    private var useAsc = true

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
        cl_filter.setOnClickListener { mIFilterCallBack?.onFilter() }
        startTimeSort.setOnClickListener {
            // The flag flips before the label is built and the callback runs, so both see the new
            // order: true becomes false and the label comes from rob_sort_down.
            startAsc = !startAsc
            mark(startTimeSort, sorted(startLabel, startAsc))
            // Only the text of the other sort is reset here; its colour is reset inside mark.
            useTimeSort.text = useLabel
            mIFilterCallBack?.onStartTimeSort(startAsc)
        }
        useTimeSort.setOnClickListener {
            useAsc = !useAsc
            mark(useTimeSort, sorted(useLabel, useAsc))
            startTimeSort.text = startLabel
            mIFilterCallBack?.onUseTimeSort(useAsc)
        }
    }

    /**
     * Both sort items go back to the default colour before the chosen one is coloured, so at most
     * one sort is marked; cl_filter is never touched.
     */
    private fun mark(view: TextView, label: String) {
        startTimeSort.setTextColor(Color.parseColor("#303133"))
        useTimeSort.setTextColor(Color.parseColor("#303133"))
        view.setTextColor(Color.parseColor("#007AFF"))
        view.text = label
    }

    /**
     * The plain label is passed as the format argument of the chosen string.
     */
    private fun sorted(label: String, asc: Boolean): String =
        context.getString(if (asc) R.string.rob_sort_up else R.string.rob_sort_down, label)

    /**
     * Width 0 with weight 1 splits the bar equally; addView runs as each property is initialised,
     * so the screen order is the declaration order: filter, departure, duration.
     */
    private fun item(label: String): TextView = TextView(context).also {
        it.text = label
        it.gravity = Gravity.CENTER
        it.setPadding(0, 24, 0, 24)
        it.setTextColor(Color.parseColor("#303133"))
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
