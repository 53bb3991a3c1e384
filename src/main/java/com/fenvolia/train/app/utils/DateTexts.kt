package com.fenvolia.train.app.utils

import com.blankj.utilcode.util.TimeUtils
import java.math.BigDecimal
import java.util.Date

/** "yyyy-MM-dd" of a date */
fun dateToString(date: Date?): String = if (date == null) "" else TimeUtils.date2String(date, DateFormats.YYYY_MM_DD)

/** "MM月dd日" of a date */
fun dateToFormatString(date: Date?): String = if (date == null) "" else TimeUtils.date2String(date, DateFormats.MONTH_LABEL_FORMAT)

/** the date of a "yyyy-MM-dd" text, or null */
fun stringToDate(date: String?): Date? = TimeUtils.string2Date(date, DateFormats.YYYY_MM_DD)

/** the month of a date as a title, "2024年05月" */
fun Date.toChineseMM(): String = java.text.SimpleDateFormat("yyyy年MM月", java.util.Locale.CHINA).format(this)

/** an amount as plain text, "0" when there is none */
fun BigDecimal?.addString(): String = (this ?: BigDecimal.ZERO).stripTrailingZeros().toPlainString()
