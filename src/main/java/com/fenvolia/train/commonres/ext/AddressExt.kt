/*
 * Both functions remove every '-' by splitting on it and joining the pieces, and give an empty
 * string for empty input; their bodies are identical.
 */
package com.fenvolia.train.commonres.ext

/**
 * 地址字段解析
 *
 * @return String
 */
fun String?.getAddress(): String {
    var origin = ""
    if (this.isNotEmpty()) {
        // For example, "A-B-C" yields "ABC".
        val strings = this!!.split("-")
        for (s in strings) {
            origin += s
        }
    }
    return origin
}

/**
 * 地址字段解析
 *
 * @return String
 */
fun String?.getAddressTwo(): String {
    var origin = ""
    if (this.isNotEmpty()) {
        val strings = this!!.split("-")
        for (s in strings) {
            origin += s
        }
    }
    return origin
}
