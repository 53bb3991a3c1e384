package com.fenvolia.train.commonres.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具: calendar arithmetic on whole days, the date labels the screens show ("今天", "周一",
 * "MM月dd日" ...) and durations given in minutes turned into text.
 */
object DateUtil {

    private const val DAY_MINUTES = 24 * 60L
    private val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** Hotels take a stay that starts before this hour as last night's. */
    private const val EARLY_MORNING_END_HOUR = 6

    private fun calendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /** Midnight at the start of the day of [date]. */
    private fun startOfDay(date: Date): Calendar = calendar(date).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun format(date: Date?, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""

    /** Whether it is now the early morning (before 06:00), when a hotel stay may start "last night". */
    fun afterNowDate(): Boolean = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < EARLY_MORNING_END_HOUR

    /** The day after [date] (today when not given or null), at the same time of day. */
    fun tomorrow(date: Date? = Date()): Date = calendar(date ?: Date()).apply { add(Calendar.DAY_OF_MONTH, 1) }.time

    /** This time yesterday. */
    fun yesterday(): Date = calendar(Date()).apply { add(Calendar.DAY_OF_MONTH, -1) }.time

    /** Calendar days from [start] to [end]; negative when [end] is earlier. */
    fun daysBetween(start: Date, end: Date): Int {
        val from = startOfDay(start)
        val to = startOfDay(end)
        // Whole days, rounded so that a daylight-saving hour does not drop a day.
        return Math.round((to.timeInMillis - from.timeInMillis) / (24 * 3600 * 1000.0)).toInt()
    }

    fun isToday(date: Date?): Boolean = date != null && daysBetween(Date(), date) == 0

    fun isYesterday(date: Date?): Boolean = date != null && daysBetween(Date(), date) == -1

    /** "今天", "明天", "后天", otherwise the day of the week ("周一"). */
    fun getDayString(date: Date): String = when (daysBetween(Date(), date)) {
        0 -> "今天"
        1 -> "明天"
        2 -> "后天"
        else -> WEEK_DAYS[calendar(date).get(Calendar.DAY_OF_WEEK) - 1]
    }

    /**
     * Where a date-and-time text ("yyyy-MM-dd HH:mm:ss") lies from now: 0 today, 1 a later day,
     * 2 yesterday, 3 earlier or not a date.
     */
    fun getTimeSpanByNow(time: String?): Int {
        val date = parse(time, "yyyy-MM-dd HH:mm:ss") ?: parse(time, "yyyy-MM-dd") ?: return 3
        val days = daysBetween(Date(), date)
        return when {
            days == 0 -> 0
            days > 0 -> 1
            days == -1 -> 2
            else -> 3
        }
    }

    private fun parse(text: String?, pattern: String): Date? {
        if (text.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    fun getYearByDate(date: Date): Int = calendar(date).get(Calendar.YEAR)

    /** 1–12. */
    fun getMonthByDate(date: Date): Int = calendar(date).get(Calendar.MONTH) + 1

    fun getDayByDate(date: Date): Int = calendar(date).get(Calendar.DAY_OF_MONTH)

    /** "yyyy-MM-dd". */
    fun formatDateToString(date: Date?): String = format(date, "yyyy-MM-dd")

    /** "MM月dd日". */
    fun formatDateToMonthDayStringChinese(date: Date?): String = format(date, "MM月dd日")

    /** "yyyy年MM月", the title of a calendar month. */
    fun formatDateToStringOnlyMonth(date: Date?): String = format(date, "yyyy年MM月")

    /** "HH:mm". */
    fun formatDateToTimeString(date: Date?): String = format(date, "HH:mm")

    /** Parses "yyyy-MM-dd" (a time after the date is ignored); null when the text is not a date. */
    fun formatTimeToDate(date: String?): Date? = parse(date, "yyyy-MM-dd")

    private fun hoursAndMinutes(minutes: Long, minuteUnit: String): String {
        val m = if (minutes < 0) 0 else minutes
        val hours = m / 60
        return if (hours > 0) "${hours}小时${m % 60}$minuteUnit" else "${m % 60}$minuteUnit"
    }

    /** A duration as days, hours and minutes, leaving out the parts that are 0: "1天2小时5分", "45分". */
    fun turnDayHourMinuteString(minutes: Long): String {
        val m = if (minutes < 0) 0 else minutes
        val text = buildString {
            if (m / DAY_MINUTES > 0) append("${m / DAY_MINUTES}天")
            if (m % DAY_MINUTES / 60 > 0) append("${m % DAY_MINUTES / 60}小时")
            if (m % 60 > 0) append("${m % 60}分")
        }
        return text.ifEmpty { "0分" }
    }

    /** Time left as hours and minutes: "2小时5分钟", "40分钟". */
    fun turnTimeString(minutes: Long): String = hoursAndMinutes(minutes, "分钟")

    /** Time left before departure: whole days once it is a day or more ("2天"), else hours and minutes. */
    fun minuteTo2Format(minutes: Long): String =
        if (minutes >= DAY_MINUTES) "${minutes / DAY_MINUTES}天" else hoursAndMinutes(minutes, "分钟")

    /** Time left before arrival as hours and minutes, however long. */
    fun minuteTo2Format2(minutes: Long): String = hoursAndMinutes(minutes, "分钟")

    /** Remaining travel time, short form: "3小时20分". */
    fun minuteToFormat(minutes: Long): String = hoursAndMinutes(minutes, "分")

    /** Time until arrival: "3小时20分钟". */
    fun minuteToString(minutes: Long): String = hoursAndMinutes(minutes, "分钟")
}
