/*
 * Ticket operations that pair a Chinese label with codes 0 through 3.
 */
package com.fenvolia.train.app.entity

enum class TrainType(val key: String, val type: Int) {
    DEFAULT("购票", 0),
    CHANGE("改签", 1),
    REFUND("退票", 2),
    PASS_PART("路路通购票", 3)
}
