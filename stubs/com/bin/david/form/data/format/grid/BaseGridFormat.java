// Stand-in for the SmartTable library (com.bin.david.form): draws the cell grid, line by line as the subclass allows.
package com.bin.david.form.data.format.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.data.CellInfo;

public class BaseGridFormat {
    protected boolean isShowVerticalLine(int col, int row, CellInfo<?> cellInfo) { return true; }

    protected boolean isShowHorizontalLine(int col, int row, CellInfo<?> cellInfo) { return true; }

    protected boolean isShowYSequenceVerticalLine(int row) { return true; }

    protected boolean isShowYSequenceHorizontalLine(int row) { return true; }

    public void drawContentGrid(Canvas canvas, int col, int row, Rect rect, CellInfo<?> cellInfo, Paint paint) {
        if (isShowHorizontalLine(col, row, cellInfo)) {
            canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
        }
        if (isShowVerticalLine(col, row, cellInfo)) {
            canvas.drawLine(rect.right, rect.top, rect.right, rect.bottom, paint);
        }
    }

    public void drawColumnTitleGrid(Canvas canvas, Rect rect, int col, int columnSize, Paint paint) {
        canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
    }

    public void drawTableBorderGrid(Canvas canvas, int startX, int startY, int endX, int endY, Paint paint) {
        canvas.drawRect(startX, startY, endX, endY, paint);
    }
}
