// The calendar library's CalendarViewWrapper and its CalendarBuilder under the obfuscated names (b, b.a)
// the older generation builds with: d = date range, g = selection mode, c = the selected days,
// f = the selection listener, i = sticky month titles, h = show month titles, e = the month title
// view, a = display, b = notify the view. Hands on to the stand-in CalendarViewWrapper.
package com.sunyuan.calendarlibrary;

import com.sunyuan.calendarlibrary.model.CalendarDay;
import com.sunyuan.calendarlibrary.model.CalendarSelectDay;

import java.util.Date;

public final class b_2 {
    private b_2() {
    }

    public static final class a {
        private final CalendarViewWrapper.CalendarBuilder builder;

        public a(CalendarView calendarView) {
            builder = CalendarViewWrapper.wrap(calendarView);
        }

        public a d(Date minDate, Date maxDate) { builder.setDateRange(minDate, maxDate); return this; }

        public a g(SelectionMode mode) { builder.setSelectionMode(mode); return this; }

        public a c(CalendarSelectDay<CalendarDay> selectDay) { builder.setCalendarSelectDay(selectDay); return this; }

        public a f(d_2<CalendarDay> listener) { builder.setOnCalendarSelectDayListener(listener); return this; }

        public a i(boolean stick) { builder.setStick(stick); return this; }

        public a h(boolean show) { builder.setShowMonthTitleView(show); return this; }

        public a e(CalendarViewWrapper.MonthTitleViewCallBack callBack) { builder.setMonthTitleViewCallBack(callBack); return this; }

        public CalendarAdapter a() { return builder.display(); }

        public void b() { builder.notifyView(); }
    }
}
