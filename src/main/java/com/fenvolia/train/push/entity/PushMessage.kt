package com.fenvolia.train.push.entity

/**
 * A message that opens a page of the older generation's home: the page's path, where the message came
 * from ("jpush" for a push, "link" for an app link), its link or JSON payload, and its query values.
 */
data class PushMessage(
    val path: String? = null,
    val source: String? = null,
    val uri: String? = null,
    val params: Map<String, String> = emptyMap()
)
