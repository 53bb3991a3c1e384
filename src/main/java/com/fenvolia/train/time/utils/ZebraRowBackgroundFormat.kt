/*
 * Gives table content cells alternating background colours by row. configTable installs it.
 */
package com.fenvolia.train.time.utils

import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.time.R

class ZebraRowBackgroundFormat internal constructor():BaseCellBackgroundFormat<CellInfo<*>>() {
    /**
     * Even row indices get bac_gray and odd ones get colorPrimary, so row 0 is bac_gray and row 1
     * is colorPrimary.
     */
    override fun getBackGroundColor(cellInfo: CellInfo<*>): Int = if (cellInfo.row % 2 == 0) ColorUtils.getColor(R.color.bac_gray) else ColorUtils.getColor(R.color.colorPrimary)
}
