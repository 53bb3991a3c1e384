/*
 * Draws the wicket column of the accurate-delay table, showing the value as given or "-" when it
 * is missing.
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.data.format.draw.FastTextDrawFormat

class WicketTextFormat internal constructor() : FastTextDrawFormat<String>() {

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        paint?.color = Color.parseColor("#ff778599")
        paint?.isFakeBoldText = false
        super.drawText(
            canvas,
            if (value == "-" || value == null || value == "" || value.contains("result")) "-" else value,
            rect,
            paint
        )
    }
}
