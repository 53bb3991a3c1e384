/*
 * Holds one mutable, nullable url, null until set.
 */
package com.fenvolia.train.app.entity.request

data class QrcodeJudgeRequest(
    var url: String? = null
)
