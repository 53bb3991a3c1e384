/*
 * Holds the fields of a payment order response; every field is nullable and defaults to null.
 */
package com.fenvolia.train.app.entity.response

data class PayScrambleTaskResponse(
    var appId: String? = null,
    var body: String? = null,
    var nonceStr: String? = null,
    var packageValue: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var sign: String? = null,
    var timeStamp: String? = null
)
