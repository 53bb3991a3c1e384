package dateformat

import com.fenvolia.train.commonres.utils.DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Texts for a hotel stay: index 0 check-in date, 1 check-out date, 2 night count ("共N晚"),
 * 3 check-in day label, 4 check-out day label ("今天", "明天", "后天" or the weekday).
 */
object HotelDateFormatter {
    private val WEEK = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    fun formatDateTexts(start: Date, end: Date, count: Long?, prefix: String = "共"): ArrayList<String> {
        val format = SimpleDateFormat("MM月dd日", Locale.CHINA)
        val nights = count ?: DateUtil.daysBetween(start, end).toLong()
        return arrayListOf(
            format.format(start),
            format.format(end),
            "$prefix${nights}晚",
            dayLabel(start),
            dayLabel(end)
        )
    }

    /** "今天", "明天", "后天" for the next three days, else the weekday. */
    fun dayLabel(date: Date): String = when (DateUtil.daysBetween(Date(), date)) {
        0 -> "今天"
        1 -> "明天"
        2 -> "后天"
        else -> weekday(date)
    }

    fun weekday(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        return WEEK[cal.get(Calendar.DAY_OF_WEEK) - 1]
    }
}
