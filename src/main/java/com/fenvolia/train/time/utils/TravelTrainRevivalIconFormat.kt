/*
 * Supplies the trainRevival icon for the from/to train list. It shows the time_fuxing drawable for
 * value "1" and resource id 0 for anything else, and it fixes the column's measured width.
 */
package com.fenvolia.train.time.utils

import android.content.Context
import com.bin.david.form.core.TableConfig
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.draw.ImageResDrawFormat
import com.fenvolia.train.time.R

/**
 * iconSize is kept as a property here, unlike the other icon formats, because measureWidth needs
 * it after construction.
 */
class TravelTrainRevivalIconFormat(private val iconSize: Int, private val context: Context) :
    ImageResDrawFormat<String>(iconSize, iconSize) {

    protected override fun getResourceID(t: String?, value: String?, position: Int): Int =
        if (value == "1") R.drawable.time_fuxing else 0

    protected override fun getContext(): Context = context

    /**
     * Width is the icon size alone for every row, so the column's width comes from this value
     * rather than the parent's measurement.
     */
    override fun measureWidth(column: Column<String?>?, position: Int, config: TableConfig?): Int {
        return iconSize
    }
}
