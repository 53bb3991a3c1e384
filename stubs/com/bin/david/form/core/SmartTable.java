// Stand-in for the SmartTable library (com.bin.david.form): a view that draws a TableData as a grid
// of column titles and rows (each column as wide as its widest cell, scrolling sideways and down
// by drag, fixed columns kept at the left) and reports cell taps to the column's listener.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private TableData<T> tableData;
    private final List<Integer> widths = new ArrayList<>();
    private final List<Integer> heights = new ArrayList<>();
    private int titleHeight;
    private int scrollXOff;
    private int scrollYOff;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public SmartTable(Context context) { super(context); }

    public SmartTable(Context context, AttributeSet attrs) { super(context, attrs); }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public TableConfig getConfig() { return config; }

    public TableData<T> getTableData() { return tableData; }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        scrollXOff = 0;
        scrollYOff = 0;
        measureTable();
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void measureTable() {
        widths.clear();
        heights.clear();
        titleHeight = 0;
        if (tableData == null) return;
        Paint paint = config.getPaint();
        int pad = config.getHorizontalPadding();
        int vpad = config.getVerticalPadding();
        config.getColumnTitleStyle().fillPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        titleHeight = config.isShowColumnTitle() ? (int) (fm.descent - fm.ascent) + 2 * vpad : 0;
        for (int r = 0; r < tableData.getLineSize(); r++) heights.add(0);
        for (Column column : tableData.getColumns()) {
            config.getColumnTitleStyle().fillPaint(paint);
            int w = (int) paint.measureText(column.getColumnName());
            for (int r = 0; r < tableData.getLineSize(); r++) {
                w = Math.max(w, column.getDrawFormat().measureWidth(column, r, config));
                int h = column.getDrawFormat().measureHeight(column, r, config) + 2 * vpad;
                heights.set(r, Math.max(heights.get(r), h));
            }
            w = Math.max(w, column.getComputeWidth());
            widths.add(w + 2 * pad);
        }
    }

    private int contentWidth() {
        int sum = 0;
        for (int w : widths) sum += w;
        return sum;
    }

    private int contentHeight() {
        int sum = titleHeight;
        for (int h : heights) sum += h;
        return sum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(contentWidth(), widthMeasureSpec);
        int h = resolveSize(contentHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /** The left edge of column c on screen: fixed columns stay put, the others scroll. */
    private int columnLeft(int c) {
        int x = 0;
        for (int i = 0; i < c; i++) x += widths.get(i);
        return isFixed(c) ? x : x - scrollXOff;
    }

    private boolean isFixed(int c) {
        return ((Column) tableData.getColumns().get(c)).isFixed();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) return;
        Paint paint = config.getPaint();
        List<Column> columns = tableData.getColumns();
        Rect rect = new Rect();
        CellInfo cellInfo = new CellInfo();
        // scrolling columns first, fixed ones drawn over them
        for (int pass = 0; pass < 2; pass++) {
            for (int c = 0; c < columns.size(); c++) {
                if (isFixed(c) != (pass == 1)) continue;
                Column column = columns.get(c);
                int left = columnLeft(c);
                int right = left + widths.get(c);
                int top = titleHeight - scrollYOff;
                for (int r = 0; r < heights.size(); r++) {
                    rect.set(left, top, right, top + heights.get(r));
                    cellInfo.set(column, column.getData(r), column.format(r), c, r);
                    BaseCellBackgroundFormat<CellInfo> bg = config.getContentCellBackgroundFormat();
                    if (bg != null) {
                        bg.drawBackground(canvas, rect, cellInfo, paint);
                    } else if (pass == 1) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(0xffffffff);
                        canvas.drawRect(rect, paint);
                    }
                    column.getDrawFormat().draw(canvas, rect, column, r, config, paint);
                    config.getContentGridStyle().fillPaint(paint);
                    config.getTableGridFormat().drawContentGrid(canvas, c, r, rect, cellInfo, paint);
                    top += heights.get(r);
                }
                if (titleHeight > 0) {
                    rect.set(left, 0, right, titleHeight);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xffffffff);
                    canvas.drawRect(rect, paint);
                    config.getColumnTitleStyle().fillPaint(paint);
                    Paint.FontMetrics fm = paint.getFontMetrics();
                    canvas.drawText(column.getColumnName(), rect.centerX(),
                            rect.centerY() - (fm.ascent + fm.descent) / 2, paint);
                    config.getColumnTitleGridStyle().fillPaint(paint);
                    config.getTableGridFormat().drawColumnTitleGrid(canvas, rect, c, columns.size(), paint);
                }
            }
        }
        config.getContentGridStyle().fillPaint(paint);
        config.getTableGridFormat().drawTableBorderGrid(canvas, 0, 0,
                Math.min(getWidth(), contentWidth()), Math.min(getHeight(), contentHeight()), paint);
    }

    /**
     * Takes one-finger drags and taps only; there is no pinch zoom here, which the real SmartTable
     * offers once zoom is turned on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tableData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > 10 || Math.abs(event.getY() - downY) > 10) dragging = true;
                scrollXOff = clamp(scrollXOff + (int) (lastX - event.getX()), contentWidth() - getWidth());
                scrollYOff = clamp(scrollYOff + (int) (lastY - event.getY()), contentHeight() - getHeight());
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    clickAt(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    /** Hands a tap at (x, y) to the tapped column's listener with the row's value, object and index. */
    @SuppressWarnings("unchecked")
    public void clickAt(float x, float y) {
        if (tableData == null || y < titleHeight) return;
        int row = -1;
        int top = titleHeight - scrollYOff;
        for (int r = 0; r < heights.size(); r++) {
            if (y >= top && y < top + heights.get(r)) { row = r; break; }
            top += heights.get(r);
        }
        if (row < 0) return;
        List<Column> columns = tableData.getColumns();
        int hit = -1;
        for (int c = 0; c < columns.size(); c++) {
            int left = columnLeft(c);
            if (x >= left && x < left + widths.get(c)) {
                hit = c;
                if (isFixed(c)) break;
            }
        }
        if (hit < 0) return;
        Column column = columns.get(hit);
        OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
        if (listener != null) {
            listener.onClick(column, column.format(row), column.getData(row), row);
        }
    }
}
