/*
 * Holds four form strings and decides whether withdrawal input may be submitted.
 */
package com.fenvolia.train.wallet.app.bean

data class ValueCheck(
    var str1: String = "",
    var str2: String = "",
    var str3: String = "",
    var str4: String = "确定提现"
) {
    /**
     * Only the literals "0" and "0.00" are rejected for str2, so "0.0" passes. str4 must still
     * equal its default.
     */
    fun isNotEmpty(): Boolean = str1.isNotEmpty() && str2.isNotEmpty()
            && str3.isNotEmpty() && str2 != "0" && str2 != "0.00" && str4 == "确定提现"
}
