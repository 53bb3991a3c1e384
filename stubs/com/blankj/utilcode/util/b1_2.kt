// Obfuscated name of blankj utilcode's TimeUtils as the app calls it: hands on to TimeUtils.
package com.blankj.utilcode.util

import java.text.DateFormat
import java.util.Date

object b1_2 {
    /** string2Date, pattern "yyyy-MM-dd HH:mm:ss" */
    @JvmStatic
    fun U0(time: String?): Date? = TimeUtils.string2Date(time)

    /** string2Date */
    @JvmStatic
    fun S0(time: String?, pattern: String): Date? = TimeUtils.string2Date(time, pattern)

    @JvmStatic
    fun S0(time: String?, format: DateFormat): Date? = TimeUtils.string2Date(time, format)

    /** string2Date */
    @JvmStatic
    fun W0(time: String?, pattern: String): Date? = TimeUtils.string2Date(time, pattern)

    @JvmStatic
    fun W0(time: String?, format: DateFormat): Date? = TimeUtils.string2Date(time, format)

    /** string2Millis */
    @JvmStatic
    fun Z0(time: String?, pattern: String): Long = TimeUtils.string2Millis(time, pattern)

    @JvmStatic
    fun Z0(time: String?, format: DateFormat): Long = TimeUtils.string2Millis(time, format)

    /** date2String */
    @JvmStatic
    fun c(date: Date?, pattern: String): String = TimeUtils.date2String(date, pattern)

    @JvmStatic
    fun c(date: Date?, format: DateFormat): String = TimeUtils.date2String(date, format)

    /** date2String */
    @JvmStatic
    fun d(date: Date?, pattern: String): String = TimeUtils.date2String(date, pattern)

    @JvmStatic
    fun d(date: Date?, format: DateFormat): String = TimeUtils.date2String(date, format)

    /** getNowString, "yyyy-MM-dd HH:mm:ss" */
    @JvmStatic
    fun M(): String = TimeUtils.getNowString()

    /** getNowMills */
    @JvmStatic
    fun L(): Long = TimeUtils.getNowMills()

    /** getMillisByNow: now plus timeSpan units (unit in ms, as TimeConstants) */
    @JvmStatic
    fun J(timeSpan: Long, unit: Int): Long = TimeUtils.getMillisByNow(timeSpan, unit)

    /** millis2String: a time in milliseconds in the given format */
    @JvmStatic
    fun S0(millis: Long?, format: DateFormat): String = TimeUtils.millis2String(millis ?: 0L, format)
}
