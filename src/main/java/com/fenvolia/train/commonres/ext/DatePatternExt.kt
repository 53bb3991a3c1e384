package com.fenvolia.train.commonres.ext

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date and time patterns used with TimeUtils and SimpleDateFormat.
 */
const val YYYY_MM_DD = "yyyy-MM-dd"
const val YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"
const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
const val yyyyMMdd = "yyyyMMdd"
const val MM_DD = "MM-dd"
const val MM_DD_ = "MM月dd日"
const val HH_MM = "HH:mm"
const val MM_SS = "mm:ss"

/** "2024-05" (a new formatter each read: SimpleDateFormat is not thread-safe) */
val yyyy_MM: SimpleDateFormat
    get() = SimpleDateFormat("yyyy-MM", Locale.CHINA)

/** "2024年05月" */
val yyyy_X_MM_X: SimpleDateFormat
    get() = SimpleDateFormat("yyyy年MM月", Locale.CHINA)

/** a formatter of YYYY_MM_DD */
fun getYYYY_MM_DD(): SimpleDateFormat = SimpleDateFormat(YYYY_MM_DD, Locale.CHINA)

/** a formatter of yyyyMMdd */
fun getYyyyMMdd(): SimpleDateFormat = SimpleDateFormat(yyyyMMdd, Locale.CHINA)

/**
 * Seconds as a countdown text: "1小时05分09秒", "05分09秒" or "09秒". A text that is not a number
 * gives "00秒".
 */
fun String?.secondsToFormat(): String {
    val total = this?.trim()?.toLongOrNull()?.coerceAtLeast(0L) ?: 0L
    val hours = total / 3600
    val minutes = total % 3600 / 60
    val seconds = total % 60
    return when {
        hours > 0 -> String.format(Locale.CHINA, "%d小时%02d分%02d秒", hours, minutes, seconds)
        minutes > 0 -> String.format(Locale.CHINA, "%02d分%02d秒", minutes, seconds)
        else -> String.format(Locale.CHINA, "%02d秒", seconds)
    }
}

/** secondsToFormat as a call */
@JvmName("formatSeconds")
fun secondsToFormat(seconds: String?): String = seconds.secondsToFormat()
