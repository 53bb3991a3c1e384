/*
 * Four counters, all defaulting to zero when absent from the response.
 */
package com.fenvolia.train.app.entity.response

data class RobStatusResponse(
    val cancelCount: Int = 0,
    val noPayCount: Int = 0,
    val scramblingCount: Int = 0,
    val successCount: Int = 0
)
