/*
 * Lays out three equal-width white labels on a blue bar. setViewStatus works out how many whole
 * days the shown date lies after today and uses that to decide which arrows can be used.
 */
package com.fenvolia.train.commonres.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The date bar above a train list: previous day, the chosen date (tapped to open the calendar), next
 * day. setViewStatus shows a yyyy-MM-dd date and turns off the arrows past today or past the last
 * bookable day (maxDays from today).
 */
class TicketSelectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val tv_ahead_day: TextView = TextView(context).also { it.setText(R.string.ticket_ahead_day) }

    /**
     * A CheckBox with no box drawable, so it shows as plain text.
     */
    val tv_current_date: CheckBox = CheckBox(context).also { it.buttonDrawable = null }

    val tv_after_day: TextView = TextView(context).also { it.setText(R.string.ticket_after_day) }

    init {
        orientation = HORIZONTAL
        setBackgroundColor(Color.parseColor("#007AFF"))
        for (view in listOf(tv_ahead_day, tv_current_date, tv_after_day)) {
            view.gravity = Gravity.CENTER
            view.setPadding(0, 24, 0, 24)
            view.setTextColor(Color.WHITE)
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setViewStatus(date: String?, maxDays: Number) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // A null or unparseable date returns early and leaves the text and arrows as they were.
        val day = date?.let { runCatching { format.parse(it) }.getOrNull() } ?: return
        // Formatting and reparsing today drops the time of day, so both dates are at midnight and
        // the division gives whole days.
        val today = format.parse(format.format(Date()))!!
        val offset = ((day.time - today.time) / 86_400_000L).toInt()
        tv_current_date.text = String.format("%s %s", date, TimeUtils.getChineseWeek(day))
        tv_ahead_day.isEnabled = offset > 0
        // With maxDays 15 the last bookable offset is 14, so the next-day arrow turns off on the
        // 14th day after today. The previous-day arrow only works for dates after today.
        tv_after_day.isEnabled = offset < maxDays.toInt() - 1
        tv_ahead_day.setTextColor(if (tv_ahead_day.isEnabled) Color.WHITE else Color.parseColor("#9AFFFFFF"))
        tv_after_day.setTextColor(if (tv_after_day.isEnabled) Color.WHITE else Color.parseColor("#9AFFFFFF"))
    }
}
