// Stand-in for the calendar library's DateVO (com.sunyuan.calendarlibrary), which the registry doesn't
// serve: the date a date sheet hands back, as a Date and as display strings.
package com.sunyuan.calendarlibrary.model;

import java.util.Date;

public class DateVO {
    private Date startDate;
    private String startDateString;
    private String startDateFormat;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public void setStartDateString(String startDateString) {
        this.startDateString = startDateString;
    }

    public String getStartDateFormat() {
        return startDateFormat;
    }

    public void setStartDateFormat(String startDateFormat) {
        this.startDateFormat = startDateFormat;
    }
}
