/*
 * Rejects any insertion whose text carries an UnderlineSpan and leaves all other input unchanged.
 */
package com.fenvolia.train.commonres.utils.filters

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

class EditAssociateFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Wrapping source in a SpannableString lets getSpans read its span objects. Plain strings
        // have no spans and pass through.
        val spannableString = SpannableString(source)
        val length = spannableString.length
        val spans = spannableString.getSpans(0, length, Any::class.java)
        if (spans != null) {
            for (span in spans) {
                if (span is UnderlineSpan) {
                    return ""
                }
            }
        }
        return null
    }
}
