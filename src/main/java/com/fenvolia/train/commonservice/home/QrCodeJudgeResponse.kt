/*
 * Mutable result holding one nullable isBaggage flag, null until assigned.
 */
package com.fenvolia.train.commonservice.home

data class QrCodeJudgeResponse (
    var isBaggage: Boolean? = null
)
