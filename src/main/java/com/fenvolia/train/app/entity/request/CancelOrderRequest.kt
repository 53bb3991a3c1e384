/*
 * Wraps a single required, non-null cancel reason that stays mutable after construction.
 */
package com.fenvolia.train.app.entity.request

data class CancelOrderRequest(var cancelReason: String)
