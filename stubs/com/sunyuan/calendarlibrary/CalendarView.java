// Stand-in for the calendar library's month list view (com.sunyuan.calendarlibrary), written for
// the grabbing part (rob): a vertical list with one month grid per row (see CalendarAdapter).
package com.sunyuan.calendarlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sunyuan.calendarlibrary.model.CalendarDay;

public class CalendarView extends RecyclerView {

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Redraws every month (after the selection was changed from outside). */
    public void refresh() {
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    /** The row (month) holding the day, or -1 when the day lies outside the shown range. */
    public int covertToPosition(CalendarDay day) {
        if (!(getAdapter() instanceof CalendarAdapter) || day == null) return -1;
        return ((CalendarAdapter) getAdapter()).positionOf(day);
    }
}
