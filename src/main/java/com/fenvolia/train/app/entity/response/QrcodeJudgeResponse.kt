/*
 * Holds one nullable flag, isBaggage, which stays null when unset.
 */
package com.fenvolia.train.app.entity.response

data class QrcodeJudgeResponse(
    var isBaggage: Boolean? = null
)
