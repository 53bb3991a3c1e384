package daterange

import dateformat.HotelDateFormatter
import java.util.Date

/** The hotel stay texts under the name the hotel detail screen uses; see [HotelDateFormatter]. */
object DateRangeText {
    fun format(start: Date, end: Date, count: Long?): ArrayList<String> =
        HotelDateFormatter.formatDateTexts(start, end, count)
}
