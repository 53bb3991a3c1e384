/*
 * Maps a CalendarDay to its year field, giving a comparable key for ordering calendar dates.
 */
package com.fenvolia.train.mvp.ui.fragment.rob

import com.sunyuan.calendarlibrary.model.CalendarDay

private object CalendarYearKey : (CalendarDay) -> Comparable<Int> {
    override fun invoke(calendarDay: CalendarDay): Int {
        return calendarDay.year
    }
}
