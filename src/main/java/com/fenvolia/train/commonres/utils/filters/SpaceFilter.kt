/*
 * Rejects input that is exactly one space or one newline. Longer text containing them passes, and
 * a null source throws.
 */
package com.fenvolia.train.commonres.utils.filters

import android.text.InputFilter
import android.text.Spanned

class SpaceFilter: InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return if (source!! == " "|| source.toString().contentEquals("\n")) "" else null
    }
}
