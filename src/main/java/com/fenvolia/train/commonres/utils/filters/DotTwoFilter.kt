/*
 * Limits a field to a decimal number with at most two fractional digits and no redundant leading
 * zero. Each insertion is checked against the current text and cursor position, and "" rejects it.
 */
package com.fenvolia.train.commonres.utils.filters

import android.text.InputFilter
import android.text.Spanned
import android.util.Log

class DotTwoFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        Log.e("DotTwoFilter", "source: $source")
        Log.e("DotTwoFilter", "start: $start")
        Log.e("DotTwoFilter", "end: $end")
        Log.e("DotTwoFilter", "dest: $dest")
        Log.e("DotTwoFilter", "dstart: $dstart")
        Log.e("DotTwoFilter", "dend: $dend")
        // A dot typed into an empty field becomes "0.".
        if (source == ".") {
            if (dest.toString().isEmpty()) {
                return "0."
            }
        }
        if (dest.toString().length>= 12)  return ""
        if (dest.toString().contains(".")) {
            if (source.toString() == ".") return ""
            val substring = dest.toString().substring(dest.toString().indexOf("."))
            // With two decimals already present, as in "12.34", a digit inserted at index 1 gives
            // "152.34", but one typed at the end is rejected.
            if (substring.length == 3) {
                return if (dstart < dest.toString().length - 2 && dstart > 0 && !dest.toString().startsWith("0")) source else if (dstart == 0 && source != "0") source else ""
            }
        }
        // A lone "0" accepts only a non-zero digit placed in front of it, so "05" cannot form.
        if (dest.toString() == "0"&& source != ".") {
            return if (dstart == 0 && source != "0") source else ""
        }
        if (source == "0" && dest.toString().isNotEmpty() && dstart == 0) {
            return ""
        }
        return source
    }
}
