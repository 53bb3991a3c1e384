package com.fenvolia.train.push.entity

/**
 * A pass-through (custom) message: it shows no notification and goes straight to the app.
 */
data class CustomMessage(
    var msg: String? = null,
    var extraMsg: String? = null,
    var keyValue: Map<String, String>? = null
)
