/*
 * Turns off every grid line SmartTable would draw for the table. configTable installs it, leaving
 * only cell backgrounds to separate rows.
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Paint
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.format.grid.BaseGridFormat

class NoGridFormat internal constructor() : BaseGridFormat() {
    /**
     * All four line checks return false for every row, column and cell, so no Y-sequence,
     * horizontal or vertical lines are drawn.
     */
    protected override fun isShowYSequenceVerticalLine(row: Int): Boolean {
        return false
    }

    protected override fun isShowYSequenceHorizontalLine(row: Int): Boolean {
        return false
    }

    protected override fun isShowHorizontalLine(col: Int, row: Int, cellInfo: CellInfo<*>?): Boolean {
        return false
    }

    protected override fun isShowVerticalLine(col: Int, row: Int, cellInfo: CellInfo<*>?): Boolean {
        return false
    }

    /**
     * The body is empty so no outer border is drawn around the table either.
     */
    override fun drawTableBorderGrid(
        canvas: Canvas,
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int,
        paint: Paint
    ) {
    }
}
