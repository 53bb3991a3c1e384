package com.fenvolia.train.commonres.utils

/**
 * Text helpers for the trip cards.
 */
object StringUtil {
    /**
     * Keeps at most 7 characters (a carriage and seat label); a longer text is cut and ends in "…".
     * Null gives "".
     */
    @JvmStatic
    fun sub7String(text: String?): String {
        if (text == null) return ""
        return if (text.length > 7) text.substring(0, 7) + "…" else text
    }
}
