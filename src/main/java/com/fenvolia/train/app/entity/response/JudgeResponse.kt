package com.fenvolia.train.app.entity.response

/**
 * Whether a scanned code is a luggage card.
 */
data class JudgeResponse(val isBaggage: Boolean = false)
