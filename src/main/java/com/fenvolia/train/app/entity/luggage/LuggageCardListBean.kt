/*
 * Holds one luggage card list entry with a single string field, test.
 */
package com.fenvolia.train.app.entity.luggage

data class LuggageCardListBean(
    var test: String
)
