/*
 * Draws stop durations in the accurate-delay table, appending "分" to the value.
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.data.format.draw.FastTextDrawFormat

class TrainStopTimeTextFormat internal constructor() : FastTextDrawFormat<String>() {

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        paint?.color = Color.parseColor("#ff778599")
        paint?.isFakeBoldText = false
        // "3" draws as "3分". Null, empty or "-" draw "-" with no suffix.
        super.drawText(canvas, if (value == "-" || value == null || value == "") "-" else "${value}分", rect, paint)
    }
}
