/*
 * Discount patterns, each pairing a display label with a numeric code.
 */
package com.fenvolia.train.app.entity

enum class PatternEnum(var key: String, var value: Int) {
    FULL("满", 0),
    SUB("立减", 1)
}
