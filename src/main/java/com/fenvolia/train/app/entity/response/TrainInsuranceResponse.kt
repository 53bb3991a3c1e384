/*
 * Insurance option with a name, kind, description and BigDecimal sale amount; every field is
 * nullable but must be passed.
 */
package com.fenvolia.train.app.entity.response

import java.math.BigDecimal

data class TrainInsuranceResponse(
    var description: String?,
    var kindId: String?,
    var name: String?,
    var saleAmount: BigDecimal?
)
