package com.fenvolia.train.commonres.utils

/**
 * Text shortening for narrow cells.
 */
object StringUtil {

    /** The first 7 characters followed by "...", or the text itself when it is 7 or shorter. */
    @JvmStatic
    fun sub7String(text: String?): String {
        if (text == null) return ""
        return if (text.length > 7) text.substring(0, 7) + "..." else text
    }

    /**
     * "waiting room/wicket" as shown on the station board: "null" parts become "-", and a value
     * with nothing but separators becomes "-".
     */
    @JvmStatic
    fun adjustString(text: String?): String {
        if (text == null) return "-"
        val parts = text.split("/").map { if (it.isBlank() || it == "null") "-" else it }
        return if (parts.all { it == "-" }) "-" else parts.joinToString("/")
    }
}
