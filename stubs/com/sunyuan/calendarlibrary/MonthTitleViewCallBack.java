// Stand-in for the calendar library's MonthTitleViewCallBack (com.sunyuan.calendarlibrary), written
// for the grabbing part (rob): the title view shown above a month.
package com.sunyuan.calendarlibrary;

import android.view.View;

import java.util.Date;

public interface MonthTitleViewCallBack {
    View getMonthTitleView(int position, Date date);
}
