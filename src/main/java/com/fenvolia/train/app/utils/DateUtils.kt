package com.fenvolia.train.app.utils

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates as the older generation's screens show and compare them. Days between two dates, the day's
 * label and a trip's length in minutes are the program's DateUtil (daysBetween, getDayString,
 * minuteToFormat).
 */
object DateUtils {
    private fun startOfDay(date: Date): Long = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** whole hours from the first time to the second */
    @JvmStatic
    fun hoursBetween(from: Date?, to: Date?): Long {
        if (from == null || to == null) return 0L
        return TimeUnit.MILLISECONDS.toHours(to.time - from.time)
    }

    /** minutes from the first time (millis) to the second */
    @JvmStatic
    fun getInterval(fromMillis: Long, toMillis: Long): Long = TimeUnit.MILLISECONDS.toMinutes(toMillis - fromMillis)

    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    /** a clock time "HH:mm" as a date (of 1 Jan 1970), to compare times of day */
    @JvmStatic
    fun strToDate(time: String?): Date? = TimeUtils.string2Date(time, "HH:mm")

    /** the clock time "HH:mm" of a date */
    @JvmStatic
    fun dateToStr(date: Date?): String = if (date == null) "" else TimeUtils.date2String(date, "HH:mm")

    /** "MM-dd" of a "yyyy-MM-dd HH:mm:ss" time */
    @JvmStatic
    fun formatDate(time: String?): String = reformat(time, "MM-dd")

    /** "HH:mm" of a "yyyy-MM-dd HH:mm:ss" time */
    @JvmStatic
    fun formatTime(time: String?): String = reformat(time, "HH:mm")

    /** "MM-dd" of a date */
    @JvmStatic
    fun formatDate(date: Date?): String = if (date == null) "" else TimeUtils.date2String(date, "MM-dd")

    /** "HH:mm" of a date */
    @JvmStatic
    fun formatTime(date: Date?): String = if (date == null) "" else TimeUtils.date2String(date, "HH:mm")

    /** "MM月dd日" of a "yyyy-MM-dd" date */
    @JvmStatic
    fun formatDisplayDate(date: String?): String {
        val parsed = TimeUtils.string2Date(date, "yyyy-MM-dd") ?: return date ?: ""
        return TimeUtils.date2String(parsed, "MM月dd日")
    }

    private fun reformat(time: String?, pattern: String): String {
        if (time.isNullOrEmpty()) return ""
        val parsed = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")
            .firstNotNullOfOrNull { p -> runCatching { SimpleDateFormat(p, Locale.getDefault()).parse(time) }.getOrNull() }
            ?: return time
        return SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
    }

    /** a day as the number yyyyMMdd, to compare days */
    @JvmStatic
    fun dateValue(date: String?): Long =
        date?.replace("-", "")?.take(8)?.toLongOrNull() ?: 0L

    @JvmStatic
    fun todayValue(): Long = TimeUtils.date2String(Date(), "yyyyMMdd").toLong()

    /** whether year, month (0 for January) and day are today */
    @JvmStatic
    fun isToday(year: Int, month: Int, day: Int): Boolean {
        val now = Calendar.getInstance()
        return now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) == month && now.get(Calendar.DAY_OF_MONTH) == day
    }

    /** whether the date lies between start and end, both included */
    @JvmStatic
    fun isEffectiveDate(date: Date?, start: Date?, end: Date?): Boolean {
        if (date == null || start == null || end == null) return false
        return date.time >= startOfDay(start) && startOfDay(date) <= startOfDay(end)
    }

    @JvmStatic
    fun getYear(date: Date?): Int = field(date, Calendar.YEAR)

    /** the month, 1 for January */
    @JvmStatic
    fun getMonth(date: Date?): Int = field(date, Calendar.MONTH) + 1

    @JvmStatic
    fun getDay(date: Date?): Int = field(date, Calendar.DAY_OF_MONTH)

    @JvmStatic
    fun getTodayYear(): Int = field(Date(), Calendar.YEAR)

    /** this month, 0 for January */
    @JvmStatic
    fun getTodayMonth(): Int = field(Date(), Calendar.MONTH)

    private fun field(date: Date?, field: Int): Int =
        Calendar.getInstance().apply { time = date ?: Date() }.get(field)

    /** the weekday of the month's first day, 0 for Sunday (month 0 for January) */
    @JvmStatic
    fun getMonthStartDay(year: Int, month: Int): Int =
        Calendar.getInstance().apply { clear(); set(year, month, 1) }.get(Calendar.DAY_OF_WEEK) - 1

    /** the days of the month (0 for January) */
    @JvmStatic
    fun getDaysInMonth(month: Int, year: Int): Int =
        Calendar.getInstance().apply { clear(); set(year, month, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)

    /** today moved by the given days (negative for earlier) */
    @JvmStatic
    fun getBeforeDay(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time
}
