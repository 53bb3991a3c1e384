package com.fenvolia.train.app.utils

/**
 * Countdown texts of the older generation's order screens.
 */
object TimeUtils {
    /** seconds left as "mm:ss" (or "hh:mm:ss" from an hour on); null when the text isn't a number */
    @JvmStatic
    fun formatCountdown(seconds: String?): String? {
        val total = seconds?.toLongOrNull() ?: return null
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }
}

fun formatCountdown(seconds: String?): String? = TimeUtils.formatCountdown(seconds)
