/*
 * Turns a day-offset value into a day label for the accurate-delay table. The paint is reset
 * before drawing.
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.data.format.draw.FastTextDrawFormat

class DayOffsetTextFormat internal constructor() : FastTextDrawFormat<String>() {

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        paint?.color = Color.parseColor("#ff778599")
        paint?.isFakeBoldText = false
        // The offset is zero-based. "0" becomes "当天" (same day), "2" becomes "第3天" (day 3), and
        // null, empty or "-" become "-".
        var string = when {
            value == null || value == "" || value == "-" -> "-"
            value == "0" -> "当天"
            else -> "第${value.toInt() + 1}天"
        }
        super.drawText(canvas, string, rect, paint)
    }

}
