/*
 * Immutable pair of a code and a name, both required.
 */
package com.fenvolia.train.app.entity.response

data class FedexResponse(
    val fedexCode: String,
    val fedexName: String
)
