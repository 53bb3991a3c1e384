/*
 * Immutable set of four counts, each defaulting to zero when absent.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

data class RobStatusResponse(
    val cancelCount: Int = 0,
    val noPayCount: Int = 0,
    val scramblingCount: Int = 0,
    val successCount: Int = 0
)
