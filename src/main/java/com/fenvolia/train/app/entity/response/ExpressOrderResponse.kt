/*
 * Wraps a single order id that stays null unless one is set.
 */
package com.fenvolia.train.app.entity.response

data class ExpressOrderResponse(
    var orderId: Long? = null
)
