/*
 * Holds a BigDecimal amount and enjoyId, both nullable but without defaults, so callers must pass
 * each, even as null.
 */
package com.fenvolia.train.app.entity.response

import java.math.BigDecimal

data class GaoLvServiceResponse(
    var amount: BigDecimal?,
    var enjoyId: String?,
)
