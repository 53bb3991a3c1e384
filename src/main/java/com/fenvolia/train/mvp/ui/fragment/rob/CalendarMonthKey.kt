/*
 * Maps a CalendarDay to its month field, giving a comparable key for ordering calendar dates.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import com.sunyuan.calendarlibrary.model.CalendarDay

private object CalendarMonthKey : (CalendarDay) -> Comparable<Int> {
    override fun invoke(calendarDay: CalendarDay): Int {
        return calendarDay.month
    }
}
