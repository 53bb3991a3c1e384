package com.fenvolia.train.app.widget.dialog.date

import java.util.Calendar
import java.util.Date

/** The calendar arithmetic of the month grid (months counted from 0, as Calendar does). */
object DateUtils {
    private fun day(year: Int, month: Int, day: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month, day)
    }

    /** how many blank cells come before the 1st in a grid starting on Sunday */
    @JvmStatic
    fun getMonthStartDay(year: Int, month: Int): Int = day(year, month, 1).get(Calendar.DAY_OF_WEEK) - 1

    @JvmStatic
    fun getDaysInMonth(month: Int, year: Int): Int = day(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH)

    /** the day offset days from today (negative: before today), at the start of that day */
    @JvmStatic
    fun getBeforeDay(offset: Int): Date {
        val now = Calendar.getInstance()
        return day(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) + offset).time
    }

    @JvmStatic
    fun isToday(year: Int, month: Int, day: Int): Boolean {
        val now = Calendar.getInstance()
        return now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) == month && now.get(Calendar.DAY_OF_MONTH) == day
    }

    /** whether date lies between start and end, both included */
    @JvmStatic
    fun isEffectiveDate(date: Date?, start: Date, end: Date): Boolean = date != null && !date.before(start) && !date.after(end)

    @JvmStatic
    fun getTodayYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    @JvmStatic
    fun getTodayMonth(): Int = Calendar.getInstance().get(Calendar.MONTH)
}
