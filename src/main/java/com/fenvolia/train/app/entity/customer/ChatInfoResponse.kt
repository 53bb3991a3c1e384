/*
 * Holds one question and its answer, each with its time, and every field defaults to an empty
 * string.
 */
package com.fenvolia.train.app.entity.customer

data class ChatInfoResponse(
    val quesContent: String = "",
    val createTime: String = "",
    val ansContent: String = "",
    val ansTime: String = ""
)
