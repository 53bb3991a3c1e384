package com.fenvolia.train.app.entity.response

import java.math.BigDecimal

/**
 * The type Delivery price response.
 *
 * @property fee BigDecimal?
 * @constructor
 */
data class DeliveryPriceResponse(
    var fee: BigDecimal? = null
)
