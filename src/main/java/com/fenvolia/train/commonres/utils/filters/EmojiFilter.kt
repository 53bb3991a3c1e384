/*
 * Drops the whole insertion if any part of it matches the emoji pattern. Text with no match passes
 * unchanged.
 */
package com.fenvolia.train.commonres.utils.filters

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class EmojiFilter : InputFilter {
    var emoji: Pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val matcher = emoji.matcher(source)
        return if (matcher.find()) {
            ""
        } else null
    }
}
