/*
 * Draws the delay column of the accurate-delay table. A signed minute count becomes a label whose
 * colour depends on whether the train is on time, early or late, and each cell is padded in
 * height.
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.core.TableConfig
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.draw.FastTextDrawFormat

class TrainDelayTextFormat internal constructor() : FastTextDrawFormat<String>() {

    /**
     * Adds 30 to the parent's measured text height, so a 40 measurement becomes 70.
     */
    override fun measureHeight(column: Column<String?>?, position: Int, config: TableConfig?): Int {
        return super.measureHeight(column, position, config) + 30
    }

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        // "0" draws "正点" (on time). "-7" draws "早点7分" (7 min early) in the same colour as on time.
        // "12" draws "晚点12分" (12 min late) in a second colour.
        val text = if (value?.toInt() == 0) {
            paint?.color = Color.parseColor("#ff49bb7b")
            "正点"
        } else if (value != null && value.toInt() < 0) {
            paint?.color = Color.parseColor("#ff49bb7b")
            "早点${value.replace("-", "")}分"
        } else {
            paint?.color = Color.parseColor("#fff9713a")
            "晚点${value}分"
        }
        super.drawText(canvas, text, rect, paint)
    }
}
