// Stand-in for the calendar library's selection state (com.sunyuan.calendarlibrary), written for the
// grabbing part (rob): the first/last chosen day, the days chosen in multi mode (a live list the
// caller may trim) and the days marked as reservation days.
package com.sunyuan.calendarlibrary.model;

import java.util.ArrayList;
import java.util.List;

public class CalendarSelectDay<T extends CalendarDay> {
    private T firstSelectDay;
    private T lastSelectDay;
    private List<T> multiSelectDay = new ArrayList<>();
    private List<T> reservationDay = new ArrayList<>();

    public T getFirstSelectDay() {
        return firstSelectDay;
    }

    public void setFirstSelectDay(T firstSelectDay) {
        this.firstSelectDay = firstSelectDay;
    }

    public T getLastSelectDay() {
        return lastSelectDay;
    }

    public void setLastSelectDay(T lastSelectDay) {
        this.lastSelectDay = lastSelectDay;
    }

    public List<T> getMultiSelectDay() {
        return multiSelectDay;
    }

    public void setMultiSelectDay(List<T> multiSelectDay) {
        this.multiSelectDay = multiSelectDay == null ? new ArrayList<>() : multiSelectDay;
    }

    public List<T> getReservationDay() {
        return reservationDay;
    }

    public void setReservationDay(List<T> reservationDay) {
        this.reservationDay = reservationDay == null ? new ArrayList<>() : reservationDay;
    }
}
