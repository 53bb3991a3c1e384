package com.fenvolia.train.commonres.ext

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date and time formats, for TimeUtils and SimpleDateFormat calls. Each read gives the calling
 * thread's own formatter (TimeUtils.getSafeDateFormat), as SimpleDateFormat is not thread-safe.
 */
val YYYY_MM_DD: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
val YYYY_MM_DD_HH_MM: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
val YYYY_MM_DD_HH_MM_SS: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
val yyyyMMdd: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("yyyyMMdd")
val MM_DD: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("MM-dd")
val MM_DD_: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("MM月dd日")
val MM_DD_HH: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("MM-dd HH")
val HH_MM: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("HH:mm")
val MM_SS: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("mm:ss")

/** "2024-05" */
val yyyy_MM: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("yyyy-MM")

/** "2024年05月" */
val yyyy_X_MM_X: SimpleDateFormat get() = TimeUtils.getSafeDateFormat("yyyy年MM月")

/** YYYY_MM_DD as a call */
@JvmName("yyyyMMDDFormat")
fun getYYYY_MM_DD(): SimpleDateFormat = YYYY_MM_DD

/** a formatter of "yyyyMM" */
fun getYyyyMM(): SimpleDateFormat = TimeUtils.getSafeDateFormat("yyyyMM")

/** yyyyMMdd as a call */
@JvmName("yyyyMMddFormat")
fun getYyyyMMdd(): SimpleDateFormat = yyyyMMdd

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
