/*
 * Holds a start date, an end date, a count and a flag for a hotel stay. It is Parcelable so it can
 * be passed between Android components, and it formats either date with a pattern the caller
 * supplies.
 */
package com.fenvolia.train.commonres.bean

import android.os.Parcelable
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.utils.DateUtil
import kotlinx.android.parcel.Parcelize
import java.text.SimpleDateFormat
import java.util.Date

@Parcelize
data class HotelDateBean(
    var start: Date = Date(),
    var end: Date = DateUtil.tomorrow(Date()),
    var count: Long = 1,
    var tag: Boolean = false
) : Parcelable {

    /**
     * The caller passes in the format object and so chooses the pattern. Formatting goes through
     * TimeUtils.date2String.
     */
    fun getEndDateString(formatDate: SimpleDateFormat): String {
        return TimeUtils.date2String(
            end, formatDate
        )
    }

    fun getStartDateString(formatDate: SimpleDateFormat): String {
        return TimeUtils.date2String(
            start, formatDate
        )
    }
}
