/*
 * Wraps one payment-state string, which defaults to null when not given.
 */
package com.fenvolia.train.commonservice.pay.bean

data class OrderingPayResultResponse(val payState: String? = null)
