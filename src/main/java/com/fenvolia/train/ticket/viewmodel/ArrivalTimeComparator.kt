/*
 * Compares two passengers by arrival time, parsing each time string with the shared date-time
 * pattern into epoch milliseconds.
 */
package com.fenvolia.train.ticket.viewmodel

import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM_SS
import com.fenvolia.train.commonservice.ticket.bean.response.Passenger
import java.util.Comparator

class ArrivalTimeComparator : Comparator<Passenger> {
    override fun compare(o1: Passenger, o2: Passenger): Int {
        // A missing arrival time is compared as the current time
        val date1 = TimeUtils.string2Millis(o1.arrivalTime ?: TimeUtils.getNowString(), YYYY_MM_DD_HH_MM_SS)
        val date2 = TimeUtils.string2Millis(o2.arrivalTime ?: TimeUtils.getNowString(), YYYY_MM_DD_HH_MM_SS)
        // Negative when o1 arrives earlier, so sorting with this comparator puts the earliest
        // arrival first.
        return compareValues(date1, date2)
    }
}
