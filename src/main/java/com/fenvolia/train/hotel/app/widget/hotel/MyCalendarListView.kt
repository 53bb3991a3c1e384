/*
 * Lays out calendar days in a seven-column grid and tracks the check-in and check-out pick as two
 * positions in the row list, which the adapter and the span lookup also read. setDate builds the
 * rows on a background dispatcher, swaps them in on the main thread, maps the given dates to
 * positions and marks the range. Taps reach onClickDay through the adapter. It moves those
 * positions, resets and re-marks every row's state, and reports to the listener.
 */
package com.fenvolia.train.hotel.app.widget.hotel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonres.utils.DateUtil
import com.fenvolia.train.commonservice.hotel.response.CalendarResponse
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Month-by-month day list for picking a check-in and a check-out date. The days come from the
 * calendar endpoint (solar date, lunar day, festival). The first tap picks check-in, a later day
 * picks check-out and reports the range; a tap on an earlier day starts over.
 */
class MyCalendarListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * hasSelect(true) is sent when only a check-in is picked; when a check-out completes the
     * range, hasSelect(false) is sent and then selected.
     */
    interface OnDateSelected {
        fun selected(startDate: Date, endDate: Date, dateCount: Long)
        fun hasSelect(hasSelectd: Boolean)
    }

    private val recyclerView = RecyclerView(context)
    private val data = ArrayList<DateBean>()
    private val adapter = CalendarAdapter(context, data)
    private var onDateSelected: OnDateSelected? = null
    /**
     * Position in data of the check-in day, or -1 when none; endIndex is the check-out, -1 while
     * unset, and when set it is greater than startIndex.
     */
    private var startIndex = -1
    private var endIndex = -1
    /**
     * The running setDate load; setDate and cancelJob cancel it, and cancelling keeps a superseded
     * load from replacing the rows once its background work returns.
     */
    private var job: Job? = null

    init {
        val manager = GridLayoutManager(context, 7)
        // A month header spans all seven columns, so it fills a row and the cells after it start a
        // new week row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (data[position].getItemType() == DateBean.item_type_month) 7 else 1
        }
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        adapter.onRecyclerviewItemClick = object : CalendarAdapter.OnRecyclerviewItemClick {
            override fun onItemClick(view: View?, position: Int) {
                onClickDay(position)
            }
        }
    }

    fun setOnDateSelected1(listener: OnDateSelected) {
        onDateSelected = listener
    }

    /** Fills the list from the calendar days and marks [start]..[end] as picked. */
    fun setDate(list: List<CalendarResponse>?, start: Date, end: Date?) {
        job?.cancel()
        // Runs on the main dispatcher so the list, the indices and the adapter change on the UI
        // thread. The scope is not tied to the view, so only setDate and cancelJob stop this job.
        job = CoroutineScope(Dispatchers.Main).launch {
            // A null list yields no rows, leaving the grid empty and both indices -1.
            val rows = withContext(Dispatchers.Default) { buildRows(list ?: emptyList()) }
            data.clear()
            data.addAll(rows)
            startIndex = indexOfDay(start)
            endIndex = if (end != null) indexOfDay(end) else -1
            // An end that is not found, or not after startIndex, is dropped, leaving only check-in
            // marked.
            if (endIndex <= startIndex) endIndex = -1
            markRange()
            adapter.notifyDataSetChanged()
            // Scrolls to the month header above check-in so the month title is in view.
            if (startIndex >= 0) recyclerView.scrollToPosition(monthHeaderBefore(startIndex))
        }
    }

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    /**
     * Days with a missing or non-numeric year, month or day are skipped. Each month header is
     * followed by one blank cell per weekday before the first listed day of that month. For a
     * first day on a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so three blanks fill Sunday to
     * Tuesday.
     */
    private fun buildRows(list: List<CalendarResponse>): ArrayList<DateBean> {
        val rows = ArrayList<DateBean>()
        var lastMonth = -1
        val cal = Calendar.getInstance()
        for (item in list) {
            val y = item.sYear?.toIntOrNull() ?: continue
            val m = item.sMonth?.toIntOrNull() ?: continue
            val d = item.sDay?.toIntOrNull() ?: continue
            // Clearing first leaves hour, minute, second and millisecond at zero, so each date is
            // local midnight of that day.
            cal.clear()
            cal.set(y, m - 1, d)
            val date = cal.time
            // Each year-month pair maps to one key, so rows must arrive grouped by month; a month
            // that reappears after another gets a second header.
            if (y * 12 + m != lastMonth) {
                lastMonth = y * 12 + m
                rows.add(DateBean().apply { this.date = date; setItemType(DateBean.item_type_month) })
                repeat(cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) {
                    // Blank cells have no date, so selectable rejects them and markRange does not
                    // mark them.
                    rows.add(DateBean().apply { day = ""; lunarTextColor = Color.WHITE })
                }
            }
            val festival = item.festival
            rows.add(DateBean().apply {
                this.date = date
                day = d.toString()
                // A festival name replaces the lunar day and gets its own text color.
                lunarText = if (!festival.isNullOrEmpty()) festival else item.lDay
                lunarTextColor = if (!festival.isNullOrEmpty()) Color.parseColor("#FF6A00") else Color.parseColor("#333333")
            })
        }
        return rows
    }

    /**
     * First day row whose date DateUtil.daysBetween puts 0 days from [date], or -1 when none
     * matches.
     */
    private fun indexOfDay(date: Date): Int = data.indexOfFirst {
        it.getItemType() == DateBean.item_type_day && it.date != null && DateUtil.daysBetween(date, it.date!!) == 0
    }

    /**
     * Walks back to the nearest month header; stops at position 0 when none is found above.
     */
    private fun monthHeaderBefore(index: Int): Int {
        var i = index
        while (i > 0 && data[i].getItemType() != DateBean.item_type_month) i--
        return i
    }

    /**
     * Today needs its own check because its row date is midnight, which is already before the
     * current time; yesterday depends on DateUtil.afterNowDate(), and headers and blanks are
     * rejected.
     */
    private fun selectable(bean: DateBean): Boolean {
        val date = bean.date ?: return false
        if (bean.getItemType() != DateBean.item_type_day) return false
        if (DateUtil.isToday(date)) return true
        if (DateUtil.isYesterday(date)) return DateUtil.afterNowDate()
        return !date.before(Date())
    }

    /**
     * Only day rows with a date between the two positions become SELECTED, so headers and blanks
     * inside a range that crosses a month stay NORMAL.
     */
    private fun markRange() {
        data.forEach { it.setItemState(DateBean.ITEM_STATE_NORMAL) }
        if (startIndex >= 0) data[startIndex].setItemState(DateBean.ITEM_STATE_BEGIN_DATE)
        if (endIndex > startIndex) {
            data[endIndex].setItemState(DateBean.ITEM_STATE_END_DATE)
            for (i in startIndex + 1 until endIndex) {
                if (data[i].getItemType() == DateBean.item_type_day && data[i].date != null) {
                    data[i].setItemState(DateBean.ITEM_STATE_SELECTED)
                }
            }
        }
    }

    private fun onClickDay(position: Int) {
        if (position !in data.indices || !selectable(data[position])) return
        // A new check-in starts when none is picked, a full range already exists, or the tap is on
        // or before the current check-in.
        if (startIndex < 0 || endIndex >= 0 || position <= startIndex) {
            startIndex = position
            endIndex = -1
            markRange()
            adapter.notifyDataSetChanged()
            onDateSelected?.hasSelect(true)
            return
        }
        endIndex = position
        markRange()
        adapter.notifyDataSetChanged()
        // Both positions hold day rows with a date, so these non-null assertions hold.
        val startDate = data[startIndex].date!!
        val endDate = data[endIndex].date!!
        // Adding 12 hours before truncating absorbs a 23- or 25-hour day at a clock shift. Three
        // midnights apart across a 23-hour day gives 71 hours; plus 12 is 83, which toDays floors
        // to 3.
        val days = TimeUnit.MILLISECONDS.toDays(endDate.time - startDate.time + TimeUnit.HOURS.toMillis(12))
        onDateSelected?.hasSelect(false)
        onDateSelected?.selected(startDate, endDate, days)
    }
}
