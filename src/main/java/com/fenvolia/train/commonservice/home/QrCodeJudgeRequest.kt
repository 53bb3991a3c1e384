/*
 * Mutable request body carrying one nullable url, null unless set.
 */
package com.fenvolia.train.commonservice.home

data class QrCodeJudgeRequest (
    var url: String? = null
)
