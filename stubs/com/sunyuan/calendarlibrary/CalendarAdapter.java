// Stand-in for the calendar library's month adapter (com.sunyuan.calendarlibrary), written for the
// grabbing part (rob): one row per month from the range's first to its last month, each a title
// and a 7-column grid of days. Days in the range can be tapped: SINGLE sets the first day, RANGE
// sets first then last, MULTI adds or removes the day; the listener is told after every tap.
// Chosen days show blue, reservation days orange, days outside the range grey.
package com.sunyuan.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sunyuan.calendarlibrary.model.CalendarDay;
import com.sunyuan.calendarlibrary.model.CalendarSelectDay;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MonthHolder> {

    private CalendarViewWrapper.CalendarBuilder builder;
    private CalendarDay min;
    private CalendarDay max;

    CalendarAdapter(CalendarViewWrapper.CalendarBuilder builder) {
        update(builder);
    }

    void update(CalendarViewWrapper.CalendarBuilder builder) {
        this.builder = builder;
        Calendar from = Calendar.getInstance();
        if (builder.minDate != null) from.setTime(builder.minDate);
        Calendar to = (Calendar) from.clone();
        if (builder.maxDate != null) to.setTime(builder.maxDate); else to.add(Calendar.MONTH, 12);
        min = new CalendarDay(from);
        max = new CalendarDay(to);
        notifyDataSetChanged();
    }

    public CalendarSelectDay<CalendarDay> getCalendarSelectDay() {
        return builder.calendarSelectDay;
    }

    @Override
    public int getItemCount() {
        return (max.getYear() - min.getYear()) * 12 + max.getMonth() - min.getMonth() + 1;
    }

    int positionOf(CalendarDay day) {
        int position = (day.getYear() - min.getYear()) * 12 + day.getMonth() - min.getMonth();
        return position < 0 || position >= getItemCount() ? -1 : position;
    }

    private Calendar monthAt(int position) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(min.getYear(), min.getMonth(), 1);
        month.add(Calendar.MONTH, position);
        return month;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        LinearLayout root = (LinearLayout) holder.itemView;
        root.removeAllViews();
        Context context = root.getContext();
        Calendar month = monthAt(position);
        if (builder.showMonthTitleView) {
            View title = builder.monthTitleViewCallBack != null
                    ? builder.monthTitleViewCallBack.getMonthTitleView(position, month.getTime()) : null;
            if (title == null) {
                TextView text = new TextView(context);
                text.setText(month.get(Calendar.YEAR) + "-" + (month.get(Calendar.MONTH) + 1));
                text.setPadding(16, 16, 16, 16);
                title = text;
            }
            if (title.getParent() instanceof ViewGroup) ((ViewGroup) title.getParent()).removeView(title);
            root.addView(title);
        }
        int lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int cell = 0; cell < lead + days; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(context);
                week.setOrientation(LinearLayout.HORIZONTAL);
                root.addView(week);
            }
            TextView dayView = new TextView(context);
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(0, 20, 0, 20);
            if (cell >= lead) {
                CalendarDay day = new CalendarDay(month.get(Calendar.YEAR), month.get(Calendar.MONTH), cell - lead + 1);
                dayView.setText(String.valueOf(day.getDay()));
                style(dayView, day);
                if (inRange(day)) dayView.setOnClickListener(v -> onDayClick(day));
            }
            week.addView(dayView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (week != null) {
            for (int rest = (lead + days) % 7; rest != 0 && rest < 7; rest++) {
                week.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
            }
        }
    }

    private boolean inRange(CalendarDay day) {
        return day.compareTo(min) >= 0 && day.compareTo(max) <= 0;
    }

    private boolean isSelected(CalendarDay day) {
        CalendarSelectDay<CalendarDay> select = builder.calendarSelectDay;
        switch (builder.selectionMode) {
            case MULTI:
                return select.getMultiSelectDay().contains(day);
            case RANGE:
                CalendarDay first = select.getFirstSelectDay();
                CalendarDay last = select.getLastSelectDay();
                if (first != null && last != null) return day.compareTo(first) >= 0 && day.compareTo(last) <= 0;
                return day.equals(first);
            default:
                return day.equals(select.getFirstSelectDay());
        }
    }

    private void style(TextView view, CalendarDay day) {
        List<CalendarDay> reservation = builder.calendarSelectDay.getReservationDay();
        if (!inRange(day)) {
            view.setTextColor(Color.LTGRAY);
        } else if (isSelected(day)) {
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.parseColor("#1E6FFF"));
        } else if (reservation.contains(day)) {
            view.setTextColor(Color.parseColor("#F9713A"));
        } else {
            view.setTextColor(Color.parseColor("#303133"));
        }
    }

    private void onDayClick(CalendarDay day) {
        CalendarSelectDay<CalendarDay> select = builder.calendarSelectDay;
        switch (builder.selectionMode) {
            case MULTI:
                List<CalendarDay> days = select.getMultiSelectDay();
                if (!days.remove(day)) days.add(day);
                break;
            case RANGE:
                CalendarDay first = select.getFirstSelectDay();
                if (first == null || select.getLastSelectDay() != null || day.compareTo(first) < 0) {
                    select.setFirstSelectDay(day);
                    select.setLastSelectDay(null);
                } else {
                    select.setLastSelectDay(day);
                }
                break;
            default:
                select.setFirstSelectDay(day);
        }
        if (builder.listener != null) builder.listener.onCalendarSelectDay(select);
        notifyDataSetChanged();
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        MonthHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
