// Stand-in for the SmartTable library (com.bin.david.form): a cell drawn as a drawable resource picked per value.
package com.bin.david.form.data.format.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;

public abstract class ImageResDrawFormat<T> implements IDrawFormat<T> {
    private final int imageWidth;
    private final int imageHeight;

    public ImageResDrawFormat(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    protected abstract Context getContext();

    protected abstract int getResourceID(T t, String value, int position);

    @Override
    public int measureWidth(Column<T> column, int position, TableConfig config) { return imageWidth; }

    @Override
    public int measureHeight(Column<T> column, int position, TableConfig config) { return imageHeight; }

    @Override
    public void draw(Canvas canvas, Rect rect, Column<T> column, int position, TableConfig config, Paint paint) {
        int res = getResourceID(column.getData(position), column.format(position), position);
        if (res == 0) return;
        Drawable drawable = getContext().getResources().getDrawable(res, null);
        int left = rect.centerX() - imageWidth / 2;
        int top = rect.centerY() - imageHeight / 2;
        drawable.setBounds(left, top, left + imageWidth, top + imageHeight);
        drawable.draw(canvas);
    }
}
