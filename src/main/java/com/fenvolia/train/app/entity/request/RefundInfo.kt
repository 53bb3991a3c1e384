/*
 * Requires reason and type, while illustrate and returnImages are optional and null by default.
 */
package com.fenvolia.train.app.entity.request

data class RefundInfo(
    val reason: String,
    val type: Int,
    val illustrate: String? = null,
    val returnImages: List<String>? = null
)
