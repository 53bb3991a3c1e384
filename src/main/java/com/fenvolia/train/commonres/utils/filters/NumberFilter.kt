/*
 * Rejects an insertion outright when it contains any digit 0–9. Because find searches the whole
 * source, one digit in a paste drops all of it.
 */
package com.fenvolia.train.commonres.utils.filters

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class NumberFilter : InputFilter {
    var number: Pattern = Pattern.compile("[0-9]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val matcher = number.matcher(source)
        return if (matcher.find()) {
            ""
        } else null
    }
}
