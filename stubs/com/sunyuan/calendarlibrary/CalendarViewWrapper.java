// Stand-in for the calendar library's builder (com.sunyuan.calendarlibrary), written for the
// grabbing part (rob): collects range, mode, selection, listener and month titles, and puts a
// CalendarAdapter on the CalendarView (display) or updates the one there (notifyView).
package com.sunyuan.calendarlibrary;

import com.sunyuan.calendarlibrary.model.CalendarDay;
import com.sunyuan.calendarlibrary.model.CalendarSelectDay;

import java.util.Date;

public class CalendarViewWrapper {

    public static CalendarBuilder wrap(CalendarView calendarView) {
        return new CalendarBuilder(calendarView);
    }

    public static class CalendarBuilder {
        final CalendarView calendarView;
        Date minDate;
        Date maxDate;
        SelectionMode selectionMode = SelectionMode.SINGLE;
        CalendarSelectDay<CalendarDay> calendarSelectDay;
        OnCalendarSelectDayListener<CalendarDay> listener;
        boolean stick;
        boolean showMonthTitleView = true;
        MonthTitleViewCallBack monthTitleViewCallBack;

        public CalendarBuilder(CalendarView calendarView) {
            this.calendarView = calendarView;
        }

        public CalendarBuilder setDateRange(Date minDate, Date maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
            return this;
        }

        public CalendarBuilder setSelectionMode(SelectionMode selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public CalendarBuilder setCalendarSelectDay(CalendarSelectDay<CalendarDay> calendarSelectDay) {
            this.calendarSelectDay = calendarSelectDay;
            return this;
        }

        public CalendarBuilder setOnCalendarSelectDayListener(OnCalendarSelectDayListener<CalendarDay> listener) {
            this.listener = listener;
            return this;
        }

        /** Month titles stay at the top while their month scrolls (shown inline here). */
        public CalendarBuilder setStick(boolean stick) {
            this.stick = stick;
            return this;
        }

        public CalendarBuilder setShowMonthTitleView(boolean show) {
            this.showMonthTitleView = show;
            return this;
        }

        public CalendarBuilder setMonthTitleViewCallBack(MonthTitleViewCallBack callBack) {
            this.monthTitleViewCallBack = callBack;
            return this;
        }

        public CalendarAdapter display() {
            if (calendarView == null) return null;
            if (calendarSelectDay == null) calendarSelectDay = new CalendarSelectDay<>();
            CalendarAdapter adapter = new CalendarAdapter(this);
            calendarView.setAdapter(adapter);
            return adapter;
        }

        public void notifyView() {
            if (calendarView == null) return;
            if (calendarView.getAdapter() instanceof CalendarAdapter) {
                if (calendarSelectDay == null) calendarSelectDay = new CalendarSelectDay<>();
                ((CalendarAdapter) calendarView.getAdapter()).update(this);
            } else {
                display();
            }
        }
    }
}
