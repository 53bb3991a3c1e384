// Stand-in for the CalendarView library (com.haibin.calendarview), which no served repository
// holds: a month grid (weeks from Sunday) between a min and max month, days marked with the colour
// of their entry in the scheme map (keyed yyyyMMdd), paged by scrollToPre/scrollToNext.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CalendarView extends View {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int minYear = 1971, minMonth = 1, maxYear = 2100, maxMonth = 12;
    private int year, month;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurYear() { return year; }

    public int getCurMonth() { return month; }

    /**
     * Ignores minYearDay and maxYearDay in this stub, while the library also limits the range to
     * those days.
     */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minMonth = minYearMonth;
        this.maxYear = maxYear;
        this.maxMonth = maxYearMonth;
        if (index(year, month) < index(minYear, minMonth)) showMonth(minYear, minMonth);
        if (index(year, month) > index(maxYear, maxMonth)) showMonth(maxYear, maxMonth);
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) schemes.putAll(map);
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void scrollToPre() { scrollToPre(false); }

    /**
     * Ignores smoothScroll and switches at once, unlike the library, which animates the page when
     * it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        if (index(year, month) > index(minYear, minMonth)) {
            int i = index(year, month) - 1;
            showMonth(i / 12, i % 12 + 1);
        }
    }

    public void scrollToNext() { scrollToNext(false); }

    public void scrollToNext(boolean smoothScroll) {
        if (index(year, month) < index(maxYear, maxMonth)) {
            int i = index(year, month) + 1;
            showMonth(i / 12, i % 12 + 1);
        }
    }

    private static int index(int year, int month) {
        return year * 12 + month - 1;
    }

    private void showMonth(int year, int month) {
        boolean changed = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        invalidate();
        if (changed && onMonthChangeListener != null) onMonthChangeListener.onMonthChange(year, month);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(1, width / 7);
        setMeasuredDimension(width, resolveSize(cell * 6, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int firstColumn = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 6f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(cellW, cellH) * 0.4f);
        // Draws only the day numbers and a filled circle for marked days, without the scheme text
        // or the tap to select a day that the library offers.
        for (int d = 1; d <= days; d++) {
            int slot = firstColumn + d - 1;
            float cx = (slot % 7 + 0.5f) * cellW;
            float cy = (slot / 7 + 0.5f) * cellH;
            Calendar scheme = schemes.get(String.format(Locale.ROOT, "%04d%02d%02d", year, month, d));
            if (scheme != null && scheme.getSchemeColor() != 0) {
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
            }
            paint.setColor(0xff333333);
            canvas.drawText(String.valueOf(d), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
