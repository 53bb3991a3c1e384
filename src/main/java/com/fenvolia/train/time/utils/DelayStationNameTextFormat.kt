/*
 * Draws stopping-station names in the accurate-delay table, putting "-" in place of a null, empty
 * or "-" value.
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.data.format.draw.FastTextDrawFormat

class DelayStationNameTextFormat internal constructor() : FastTextDrawFormat<String>() {

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        // Only the colour is set here, so fake bold keeps whatever state the Paint already had.
        paint?.color = Color.parseColor("#ff171717")
        super.drawText(canvas, if (value == "-" || value == null || value == "") "-" else value, rect, paint)
    }
}
