/*
 * Draws the pinned train-code column of the from/to train list. It pads each cell's height and
 * shows "-" for a missing code.
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.core.TableConfig
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.draw.FastTextDrawFormat

class TravelTrainCodeTextFormat internal constructor() : FastTextDrawFormat<String>() {

    /**
     * Returns the parent's measured height plus 30, so text measuring 40 yields 70. This makes
     * cells in this column taller than the bare text.
     */
    override fun measureHeight(column: Column<String?>?, position: Int, config: TableConfig?): Int {
        return super.measureHeight(column, position, config) + 30
    }

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        // The code column uses a colour distinct from the other list columns, and fake bold is
        // reset.
        paint?.color = Color.parseColor("#ff171717")
        paint?.isFakeBoldText = false
        super.drawText(canvas, if (value == "-" || value == null || value == "") "-" else value, rect, paint)
    }
}
