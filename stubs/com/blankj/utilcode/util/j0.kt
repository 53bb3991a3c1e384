// Obfuscated name of blankj utilcode's TimeUtils as the older generation calls it: hands on to
// TimeUtils (calls on TimeUtils itself under these letters were renamed in place).
package com.blankj.utilcode.util

import java.text.DateFormat
import java.util.Date

object j0 {
    /** date2String with a format */
    @JvmStatic
    fun b(date: Date?, format: DateFormat): String = TimeUtils.date2String(date, format)

    /** getChineseWeek */
    @JvmStatic
    fun c(date: Date?): String = TimeUtils.getChineseWeek(date)

    /** getNowDate */
    @JvmStatic
    fun e(): Date = TimeUtils.getNowDate()

    /** getNowString */
    @JvmStatic
    fun g(): String = TimeUtils.getNowString()

    /** millis2Date */
    @JvmStatic
    fun o(millis: Long): Date = TimeUtils.millis2Date(millis)

    /** millis2String with a pattern */
    @JvmStatic
    fun q(millis: Long, pattern: String): String = TimeUtils.millis2String(millis, pattern)

    /** millis2String with a format */
    @JvmStatic
    fun r(millis: Long, format: DateFormat): String = TimeUtils.millis2String(millis, format)

    /** string2Date */
    @JvmStatic
    fun t(time: String?): Date? = TimeUtils.string2Date(time)

    /** string2Millis */
    @JvmStatic
    fun w(time: String?): Long = TimeUtils.string2Millis(time)
}
