/*
 * Saves hotel check-in and check-out dates as formatted strings plus a night count, and reads them
 * back with defaults of now and tomorrow. getStayDates replaces a past check-in with the current
 * time.
 */
package com.fenvolia.train.hotel.app.ext

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM_SS
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.utils.DateUtil
import java.util.Date

/**
 * 住宿起止日期
 */
fun getStayDates(): ArrayList<Date> {
    val today = TimeUtils.getNowString(YYYY_MM_DD_HH_MM_SS)
    val todayDate = TimeUtils.string2Date(today)
    val beginDate =
        mmkv.decodeString("key_hotel_date_start", today)
    val endDate =
        mmkv.decodeString(
            "key_hotel_date_end",
            TimeUtils.date2String(DateUtil.tomorrow(todayDate), YYYY_MM_DD_HH_MM_SS)
        )
    // A past check-in becomes now. The saved check-out is kept unless now is after it, in which
    // case it becomes a day after now.
    return if (TimeUtils.string2Date(beginDate, YYYY_MM_DD_HH_MM_SS).before(Date())) {
        // 缓存的入住日期已过期，从今天开始
        val currentDate = TimeUtils.getNowDate()
        val currentEndDate =
            if (currentDate.after(TimeUtils.string2Date(endDate))) DateUtil.tomorrow(currentDate)
            else TimeUtils.string2Date(endDate, YYYY_MM_DD_HH_MM_SS)
        arrayListOf(currentDate, currentEndDate)
    } else {
        arrayListOf(
            TimeUtils.string2Date(beginDate, YYYY_MM_DD_HH_MM_SS),
            TimeUtils.string2Date(endDate, YYYY_MM_DD_HH_MM_SS)
        )
    }
}

fun saveStayDates(start: Date, end: Date, day: Long = 1L) {
    mmkv.encode("key_hotel_date_start", TimeUtils.date2String(start, YYYY_MM_DD_HH_MM_SS))
    mmkv.encode("key_hotel_date_end", TimeUtils.date2String(end, YYYY_MM_DD_HH_MM_SS))
    // 入住天数，单位为一天的毫秒数
    mmkv.encode("key_hotel_date_count", TimeUtils.getTimeSpan(end, start, TimeConstants.DAY))
}

fun getStayDayCount(): Long {
    // Returns 1 when no count has been saved.
    return mmkv.decodeLong("key_hotel_date_count", 1L)
}
