// Stand-in for the calendar library's OnCalendarSelectDayListener (com.sunyuan.calendarlibrary),
// written for the grabbing part (rob): told the selection after every tap on a day.
package com.sunyuan.calendarlibrary;

import com.sunyuan.calendarlibrary.model.CalendarDay;
import com.sunyuan.calendarlibrary.model.CalendarSelectDay;

public interface OnCalendarSelectDayListener<T extends CalendarDay> {
    void onCalendarSelectDay(CalendarSelectDay<T> calendarSelectDay);
}
