/*
 * Draws the trainStartDistance column of the station train table with a "km" suffix. A null, empty
 * or "-" value is drawn as "-".
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.data.format.draw.FastTextDrawFormat

class TrainStartDistanceTextFormat internal constructor() : FastTextDrawFormat<Long>() {

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        paint?.color = Color.parseColor("#ff778599")
        paint?.isFakeBoldText = false
        // "1200" draws as "1200km", while a missing value gets no unit appended.
        super.drawText(
            canvas,
            if (value == "-" || value == "-" || value == null || value == "") "-" else "${value}km",
            rect,
            paint
        )
    }
}
