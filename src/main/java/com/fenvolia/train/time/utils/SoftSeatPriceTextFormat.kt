/*
 * Draws the rzPrice column of the from/to train list as the rmb string resource followed by the
 * amount, falling back to "-" when the value is missing.
 */
package com.fenvolia.train.time.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bin.david.form.data.format.draw.FastTextDrawFormat
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.time.R

class SoftSeatPriceTextFormat internal constructor() : FastTextDrawFormat<String>() {

    protected override fun drawText(canvas: Canvas?, value: String?, rect: Rect?, paint: Paint?) {
        paint?.color = Color.parseColor("#ff778599")
        paint?.isFakeBoldText = false
        // The value has ".0" removed, so "60.0" shows as 60 after the rmb text. Null, empty or "-"
        // skip the prefix and draw "-".
        super.drawText(
            canvas,
            if (value == "-" || value == null || value == "") "-" else "${StringUtils.getString(R.string.rmb)}${
                value.replace(
                    ".0",
                    ""
                )
            }",
            rect,
            paint
        )
    }
}
