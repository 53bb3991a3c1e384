// Stands in for the calendar library's com.sunyuan.calendarlibrary.model.CalendarDay (not served):
// one day of the calendar, month counted from 0 as in java.util.Calendar.
package com.sunyuan.calendarlibrary.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Date

@Parcelize
data class CalendarDay(val year: Int, val month: Int, val day: Int) : Parcelable {

    /** Midnight of this day in the default time zone. */
    fun toDate(): Date = Calendar.getInstance().run {
        clear()
        set(year, month, day)
        time
    }
}
