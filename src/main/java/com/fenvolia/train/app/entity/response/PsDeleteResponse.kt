/*
 * Holds a delete result's code and message, both null when absent.
 */
package com.fenvolia.train.app.entity.response

data class PsDeleteResponse(
    val code: Int? = null,
    val msg: String? = null
)
