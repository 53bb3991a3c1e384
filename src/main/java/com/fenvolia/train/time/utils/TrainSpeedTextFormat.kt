/*
 * Draws the speed column of the accurate-delay table with a "km/h" unit, or "-" when the value is
 * missing.
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.data.format.draw.FastTextDrawFormat

class TrainSpeedTextFormat internal constructor() : FastTextDrawFormat<String>() {

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        paint?.color = Color.parseColor("#ff778599")
        paint?.isFakeBoldText = false
        // "250" draws as "250km/h". Null, empty or "-" draw "-" without the unit.
        super.drawText(
            canvas,
            if (value == "-" || value == "-" || value == null || value == "") "-" else "${value}km/h",
            rect,
            paint
        )
    }
}
