package com.fenvolia.train.app.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The date patterns and formats of the older generation's screens. The formats come new on each call
 * (SimpleDateFormat is not thread-safe); getDateFormat, getTimeFormat and getDateTimeFormat are other
 * names of dateFormat, timeFormat and dateTimeFormat.
 */
object DateFormats {
    const val YYYY_MM_DD = "yyyy-MM-dd"
    const val MM_DD = "MM-dd"
    const val MONTH_LABEL_FORMAT = "MM月dd日"
    const val DATE_LABEL_FORMAT = "MM月dd日"
    private const val TIME = "HH:mm"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    val instance: DateFormats get() = this

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault())

    @JvmStatic
    fun dateFormat() = format(YYYY_MM_DD)

    @JvmStatic
    fun timeFormat() = format(TIME)

    @JvmStatic
    fun dateTimeFormat() = format(DATE_TIME)

    @JvmStatic
    fun dayFormat() = format(MONTH_LABEL_FORMAT)

    @JvmStatic
    fun displayDateFormat() = format(MONTH_LABEL_FORMAT)

    @JvmStatic
    fun getDateFormat() = dateFormat()

    @JvmStatic
    fun getTimeFormat() = timeFormat()

    @JvmStatic
    fun getDateTimeFormat() = dateTimeFormat()

    @JvmStatic
    fun datePattern() = YYYY_MM_DD

    @JvmStatic
    fun monthDayPattern() = MONTH_LABEL_FORMAT
}

/** The date patterns some screens name DateFormat. */
object DateFormat {
    const val YYYY_MM_DD = DateFormats.YYYY_MM_DD
    const val DISPLAY_DATE = "MM月dd日"
    const val DISPLAY_TIME = "HH:mm"
    const val FORMAT_LOCAL_DATE_CHINESE = "MM月dd日"
}
