package com.fenvolia.train.commonsdk.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具: the date-and-time text the hotel and timetable requests carry ("yyyy-MM-dd HH:mm:ss")
 * and a few calendar fields.
 */
object DateUtil {

    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    private const val DATE = "yyyy-MM-dd"

    /** Formats a date as "yyyy-MM-dd HH:mm:ss"; null gives "". */
    fun formatDateToString(date: Date?): String =
        date?.let { SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(it) } ?: ""

    /** Parses "yyyy-MM-dd HH:mm:ss" (or a bare "yyyy-MM-dd"); null when the text is not a date. */
    fun formatTimeToDate(time: String?): Date? {
        if (time.isNullOrBlank()) return null
        for (pattern in arrayOf(DATE_TIME, DATE)) {
            try {
                return SimpleDateFormat(pattern, Locale.getDefault()).parse(time)
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }

    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    /** The current month, 1–12. */
    fun getMonth(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1

    /** The month of a date, 1–12; 0 for null. */
    fun getMonthByDate(date: Date?): Int {
        date ?: return 0
        return Calendar.getInstance().apply { time = date }.get(Calendar.MONTH) + 1
    }

    /** The day after [date] (today when not given or null), at the same time of day. */
    fun tomorrow(date: Date? = Date()): Date =
        Calendar.getInstance().apply { time = date ?: Date(); add(Calendar.DAY_OF_MONTH, 1) }.time

    /** Whole minutes from [start] to [end]; 0 when either is missing. */
    fun minuteBetween(start: Date?, end: Date?): Long {
        if (start == null || end == null) return 0L
        return (end.time - start.time) / (60 * 1000L)
    }
}
