/*
 * Draws end-station names in the station train table, using "-" whenever the value is null, empty
 * or already "-".
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.data.format.draw.FastTextDrawFormat

class EndStationTextFormat internal constructor() : FastTextDrawFormat<String>() {

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        // The paint is reset here so the look never depends on the previous cell.
        paint?.color = Color.parseColor("#ff778599")
        paint?.isFakeBoldText = false
        super.drawText(canvas, if (value == "-" || value == null || value == "") "-" else value, rect, paint)
    }
}
