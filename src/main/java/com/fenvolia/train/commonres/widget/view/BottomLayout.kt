package com.fenvolia.train.commonres.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvolia.train.commonres.R

/**
 * The bottom bar of the train list: filter, then the departure-time, travel-time and price sorts. A
 * sort tapped again flips its order (the first tap sorts ascending); choosing one clears the other
 * two. The screen resets the sorts with setUp()/recover() when a filter changes.
 */
class BottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** One sort entry: setUp() marks it as the chosen ascending sort, recover() clears it. */
    inner class SortItem(labelId: Int) : TextView(this@BottomLayout.context) {
        private val label = context.getString(labelId)
        var asc: Boolean? = null

        fun setUp() {
            asc = true
            show()
        }

        fun recover() {
            asc = null
            show()
        }

        fun show() {
            setTextColor(Color.parseColor(if (asc == null) "#303133" else "#007AFF"))
            text = when (asc) {
                null -> label
                true -> "$label \u2191"
                false -> "$label \u2193"
            }
        }
    }

    private var mIFilterCallBack: IFilterCallBack? = null

    val cl_filter: TextView = TextView(context).also { it.setText(R.string.ticket_filter) }

    val cl_start = SortItem(R.string.ticket_cfsj)

    val cl_time = SortItem(R.string.ticket_sort_duration)

    val cl_price = SortItem(R.string.ticket_sort_price)

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.WHITE)
        for (view in listOf(cl_filter, cl_start, cl_time, cl_price)) {
            view.gravity = Gravity.CENTER
            view.setPadding(0, 24, 0, 24)
            view.setTextColor(Color.parseColor("#303133"))
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        cl_start.show()
        cl_time.show()
        cl_price.show()
        cl_filter.setOnClickListener { mIFilterCallBack?.onFilter() }
        cl_start.setOnClickListener { mIFilterCallBack?.onStartTimeSort(choose(cl_start)) }
        cl_time.setOnClickListener { mIFilterCallBack?.onUseTimeSort(choose(cl_time)) }
        cl_price.setOnClickListener { mIFilterCallBack?.onPriceSort(choose(cl_price)) }
    }

    private fun choose(item: SortItem): Boolean {
        val asc = item.asc?.not() ?: true
        listOf(cl_start, cl_time, cl_price).forEach { it.recover() }
        item.asc = asc
        item.show()
        return asc
    }

    fun setMIFilterCallBack(callBack: IFilterCallBack?) {
        mIFilterCallBack = callBack
    }

    /** After a query the server refused: the departure sort shows as the chosen one again. */
    fun setFirstClick() {
        listOf(cl_time, cl_price).forEach { it.recover() }
        cl_start.setUp()
    }
}
