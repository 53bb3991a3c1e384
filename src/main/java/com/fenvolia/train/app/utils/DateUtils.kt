package com.fenvolia.train.app.utils

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates as the older generation's screens show and compare them. Several of its names are one
 * calculation: daysBetween (also dayDiff, between, abstractDate, timeDifference), the day's label
 * getDayLabel (also getDayDesc, getDateDesc, getDateDescription, dayLabel) and the trip length
 * formatDuration (also formatMinutes, formatUsedMinutes, formatUseTime, toStringHourAndMinute).
 */
object DateUtils {
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private fun startOfDay(date: Date): Long = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** whole days from the first date to the second (negative when the second comes first) */
    @JvmStatic
    fun daysBetween(from: Date?, to: Date?): Long {
        if (from == null || to == null) return 0L
        return Math.round((startOfDay(to) - startOfDay(from)).toDouble() / DAY_MILLIS)
    }

    @JvmStatic
    fun dayDiff(from: Date?, to: Date?): Long = daysBetween(from, to)

    @JvmStatic
    fun between(from: Date?, to: Date?): Long = daysBetween(from, to)

    @JvmStatic
    fun abstractDate(from: Date?, to: Date?): Long = daysBetween(from, to)

    @JvmStatic
    fun timeDifference(from: Date?, to: Date?): Long = daysBetween(from, to)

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

    /** a length in minutes as "X小时Y分" */
    @JvmStatic
    fun formatDuration(minutes: Long?): String {
        val total = minutes ?: 0L
        val hours = total / 60
        val rest = total % 60
        return if (hours > 0) "${hours}小时${rest}分" else "${rest}分"
    }

    @JvmStatic
    fun formatMinutes(minutes: Long?): String = formatDuration(minutes)

    @JvmStatic
    fun formatUsedMinutes(minutes: Long?): String = formatDuration(minutes)

    @JvmStatic
    fun formatUseTime(minutes: Long?): String = formatDuration(minutes)

    @JvmStatic
    fun toStringHourAndMinute(minutes: Long?): String = formatDuration(minutes)

    /** 今天, 明天 or 后天 for the next days, else the day of the week */
    @JvmStatic
    fun getDayLabel(date: Date?): String {
        if (date == null) return ""
        return when (daysBetween(Date(), date)) {
            0L -> "今天"
            1L -> "明天"
            2L -> "后天"
            else -> TimeUtils.getChineseWeek(date)
        }
    }

    @JvmStatic
    fun getDayDesc(date: Date?): String = getDayLabel(date)

    @JvmStatic
    fun getDateDesc(date: Date?): String = getDayLabel(date)

    @JvmStatic
    fun getDateDescription(date: Date?): String = getDayLabel(date)

    @JvmStatic
    fun dayLabel(date: Date?): String = getDayLabel(date)

    @JvmStatic
    fun isToday(date: Date?): Boolean = date != null && daysBetween(Date(), date) == 0L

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
        return date.time >= startOfDay(start) && date.time <= end.time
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
