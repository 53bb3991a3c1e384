// Stand-in for the SmartTable library (com.bin.david.form): colour, width and dash effect of grid lines.
package com.bin.david.form.data.style;

import android.graphics.Paint;
import android.graphics.PathEffect;

public class LineStyle {
    private int color = 0xffdddddd;
    private float width = 1f;
    private PathEffect effect;

    public LineStyle setColor(int color) { this.color = color; return this; }

    public LineStyle setWidth(float width) { this.width = width; return this; }

    public LineStyle setEffect(PathEffect effect) { this.effect = effect; return this; }

    public void fillPaint(Paint paint) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setPathEffect(effect);
    }
}
