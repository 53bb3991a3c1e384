package dateutil

import dateformat.HotelDateFormatter
import java.util.Date

/** The hotel stay texts under the name the order screen uses; see [HotelDateFormatter]. */
object DateFormatter {
    fun getDateTexts(start: Date, end: Date, count: Long?): ArrayList<String> =
        HotelDateFormatter.formatDateTexts(start, end, count)

    /** A day label as shown beside a date: trimmed, empty stays empty. */
    fun getWeekText(text: String?): String = text?.trim().orEmpty()
}
