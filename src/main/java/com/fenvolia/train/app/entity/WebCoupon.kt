/*
 * Holds a response code together with an optional Data payload.
 */
package com.fenvolia.train.app.entity

data class WebCoupon(
    val code: String? = null,
    val data: Data? = null
)
