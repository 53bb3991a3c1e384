/*
 * Formats second counts as clock-style strings and shifts date strings by a number of days.
 * secToTime clamps at 99 hours, while the getFormatTime pair switch to a day prefix from 86400
 * seconds on and differ only in zero-padding the day count. getDate parses with the YYYY_MM_DD
 * pattern, adds the offset through Calendar and formats the result back with the same pattern.
 */
package com.fenvolia.train.commonres.ext

import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

/**
 * 描述：日期计算转化的扩展类
 */
fun secToTime(time: Long): String {
    var timeStr: String? = null
    var hour: Long = 0
    var minute: Long = 0
    var second: Long = 0
    if (time <= 0) {
        return "00:00:00"
    }

    // Example: 3725 s gives minute 62, so the else branch yields hour 1, minute 2 and second
    // 3725-3600-120=5, formatted 01:02:05.
    minute = time / 60
    if (minute < 60) {
        second = time % 60
        timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second)
    } else {
        hour = minute / 60
        // Any value of 100 hours or more (360000 s and up) is clamped to the fixed maximum string.
        if (hour > 99) return "99:59:59"
        minute %= 60
        second = time - hour * 3600 - minute * 60
        timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
    }
    return timeStr
}


fun unitFormat(i: Long): String {
    return when {
        // Only 0 to 9 get a leading zero; negatives and values of two or more digits pass through
        // unchanged.
        i in 0..9 -> {
            "0$i"
        }
        else -> {
            "" + i
        }
    }
}

fun NumFormat(sec: Long): String {
    // Pads by string length, so 5 gives 05 while -5, already two characters, stays -5.
    return if (sec.toString().length < 2) {
        "0" + sec
    } else {
        sec.toString()
    }
}

/**
 * 传入:时间戳秒
 * 获取: 00:00:00
 * 秒----> 天,时,分,秒
 *  1小时=60分=60*60秒
 *  1天 = 24小时=24*60*60秒
 */
fun getFormatTime(second: Long): String {
    val hs = NumFormat(0)
    // 传入秒，小于1分钟显示 00：00：00
    if (second < 60) {
        return "$hs:$hs:${NumFormat(second)}"
    }

    //小于一小时 显示 00：01：00
    if (second < 60 * 60) {
        return "$hs:${NumFormat(second / 60)}:${NumFormat(second % 60)}"
    }

    // 大于一个小时  【01：30：20】
    if (second < 60 * 60 * 24) {
        return "${NumFormat(second / 60 / 60)}:${NumFormat((second / 60) % 60)}:${NumFormat(second % 60)}"
    }

    // 大于一天 【01天00:00:00】
    if (second >= 60 * 60 * 24) {
        // Example: 90061 s gives 01天01:01:01; the day count is zero-padded only below 10.
        return "${NumFormat(second / 60 / 60 / 24)}天${NumFormat((second / 60 / 60) % 24)}:${NumFormat((second / 60) % 60)}:${
            NumFormat(
                second % 60
            )
        }"
    }
    return "--:--:--"
}

/**
 * 同 getFormatTime，但天数不补零
 */
fun getFormatTimeNoZero(second: Long): String {
    val hs = NumFormat(0)
    // 传入秒，小于1分钟显示 00：00：00
    if (second < 60) {
        return "$hs:$hs:${NumFormat(second)}"
    }

    //小于一小时 显示 00：01：00
    if (second < 60 * 60) {
        return "$hs:${NumFormat(second / 60)}:${NumFormat(second % 60)}"
    }

    // 大于一个小时  【01：30：20】
    if (second < 60 * 60 * 24) {
        return "${NumFormat(second / 60 / 60)}:${NumFormat((second / 60) % 60)}:${NumFormat(second % 60)}"
    }

    // 大于一天 【1天00:00:00】
    if (second >= 60 * 60 * 24) {
        // Example: 90061 s gives 1天01:01:01, because the day count is not passed through
        // NumFormat.
        return "${second / 60 / 60 / 24}天${NumFormat((second / 60 / 60) % 24)}:${
            NumFormat(
                (second / 60) % 60
            )
        }:${
            NumFormat(
                second % 60
            )
        }"
    }
    return "--:--:--"
}

fun getDate(date: String, offset: Int): String {
    var date = TimeUtils.string2Date(date, YYYY_MM_DD)
    val cal: Calendar = Calendar.getInstance()
    cal.time = date
    // Calendar is lenient by default, so a day past the month end rolls into the next month, e.g.
    // the 31st plus 1 becomes the 1st of the following month, and negative offsets roll back the
    // same way.
    cal.set(Calendar.DATE, cal[Calendar.DATE] + offset)
    date = cal.time
    return TimeUtils.date2String(
        date,
        YYYY_MM_DD
    )
}
