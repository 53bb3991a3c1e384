/*
 * Draws the departure-time cells of the from/to train list. A null, empty or "-" value becomes
 * "-", and other text is drawn exactly as received.
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.data.format.draw.FastTextDrawFormat

class FromStationDepartTimeTextFormat internal constructor() : FastTextDrawFormat<Long>() {

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        // Colour and fake bold are reset every call, so the Paint's earlier state does not leak
        // into this cell.
        paint?.color = Color.parseColor("#ff778599")
        paint?.isFakeBoldText = false
        if (value == "-" || value == null || value == "") {
            super.drawText(canvas, "-", rect, paint)
        } else {
            super.drawText(canvas, value, rect, paint)
        }
    }
}
