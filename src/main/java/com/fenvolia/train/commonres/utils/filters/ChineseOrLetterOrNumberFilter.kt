package com.fenvolia.train.commonres.utils.filters

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class ChineseOrLetterOrNumberFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val pattern = Pattern.compile("[0-9a-zA-Z\u4e00-\u9fa5]+")
        val matcher = pattern.matcher(source.toString())
        // Null keeps the source as typed.
        return if (!matcher.matches()) {
            ""
        } else null
    }
}
