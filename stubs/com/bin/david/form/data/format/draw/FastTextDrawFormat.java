// Stand-in for the SmartTable library (com.bin.david.form): a cell drawn as one line of centred text.
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;

public class FastTextDrawFormat<T> implements IDrawFormat<T> {
    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) {
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        return (int) paint.measureText(column.format(position));
    }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) {
        Paint paint = config.getPaint();
        config.getContentStyle().fillPaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) (fm.descent - fm.ascent);
    }

    @Override
    public void draw(Canvas canvas, Rect rect, Column<T> column, int position, TableConfig config, Paint paint) {
        config.getContentStyle().fillPaint(paint);
        drawText(canvas, column.format(position), rect, paint);
    }

    protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
        if (canvas == null || rect == null || paint == null || value == null) return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(value, rect.centerX(), baseline, paint);
    }
}
