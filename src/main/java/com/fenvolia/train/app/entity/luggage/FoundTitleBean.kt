/*
 * Pairs an integer type with display text for one title entry.
 */
package com.fenvolia.train.app.entity.luggage

data class FoundTitleBean(
    var type: Int,
    var text: String
)
