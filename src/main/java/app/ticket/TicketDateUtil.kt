package app.ticket

import com.fenvolia.train.commonres.ext.getStationCity
import com.fenvolia.train.commonres.ext.toStrings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * What the train search card shows before the user picks anything: the saved from and to
 * stations and the travel date (today), with its month-day text and its day word.
 */
object TicketDateUtil {
    private fun today(): Calendar = Calendar.getInstance()

    /** The saved departure station's name (Beijing when none is saved). */
    @JvmStatic
    fun getStationShowNameDefault(): String = getStationCity(true).showName.toStrings()

    /** The saved arrival station's name (Shanghai when none is saved). */
    @JvmStatic
    fun getStationShowName(): String = getStationCity(false).showName.toStrings()

    /** The travel date as yyyy-MM-dd. */
    @JvmStatic
    fun loadTicketDateString(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(today().time)

    /** The travel date as "MM月dd日". */
    @JvmStatic
    fun getTicketMonthDay(): String =
        SimpleDateFormat("MM月dd日", Locale.CHINA).format(today().time)

    /** The day word of the travel date: today. */
    @JvmStatic
    fun getTicketDayText(): String = "今天"
}
