/*
 * Supplies the trainRevival icon for the accurate-delay table. A value of "1" maps to the
 * time_fuxing drawable, and anything else, null included, maps to resource id 0.
 */
package com.fenvolia.train.time.utils

import android.content.Context
import com.bin.david.form.data.format.draw.ImageResDrawFormat
import com.fenvolia.train.time.R

class DelayTrainRevivalIconFormat(iconSize: Int, private val context: Context) :
    ImageResDrawFormat<String>(iconSize, iconSize) {

    protected override fun getResourceID(t: String?, value: String?, position: Int): Int =
        if (value == "1") R.drawable.time_fuxing else 0

    /**
     * The parent uses this context to load the drawable.
     */
    protected override fun getContext(): Context = context
}
