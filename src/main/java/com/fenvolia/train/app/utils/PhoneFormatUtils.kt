package com.fenvolia.train.app.utils

/**
 * Texts the older generation's screens tidy before showing: phone numbers, links and the seat and
 * check-in texts of trips and the station board (a missing one shows as "--").
 */
object PhoneFormatUtils {
    private const val NONE = "--"

    @JvmStatic
    val Instance: PhoneFormatUtils get() = this

    @JvmStatic
    @get:JvmName("instance")
    val instance: PhoneFormatUtils get() = this

    /** an absolute http or https link (else a path of the app's own site) */
    @JvmStatic
    fun isUrl(text: String?): Boolean =
        text != null && (text.startsWith("http://", true) || text.startsWith("https://", true))

    @JvmStatic
    fun isHttpUrl(text: String?) = isUrl(text)

    @JvmStatic
    fun isFullUrl(text: String?) = isUrl(text)

    /** 13812345678 as 138****5678 */
    @JvmStatic
    fun maskPhone(phone: String?): String {
        if (phone == null || phone.length < 11) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
    }

    /** 13812345678 as 138 1234 5678 */
    @JvmStatic
    fun formatPhone(phone: String?): String {
        if (phone == null || phone.length != 11) return phone ?: ""
        return "${phone.substring(0, 3)} ${phone.substring(3, 7)} ${phone.substring(7)}"
    }

    @JvmStatic
    fun format(text: String?): String = if (text.isNullOrBlank()) NONE else text.trim()

    @JvmStatic
    fun formatText(text: String?): String = format(text)

    @JvmStatic
    fun formatWicket(wicket: String?): String = format(wicket)

    /** a seat text with its missing parts ("null") left out */
    @JvmStatic
    fun formatSeatNo(seat: String?): String = (seat ?: "").replace("null", "")
}
