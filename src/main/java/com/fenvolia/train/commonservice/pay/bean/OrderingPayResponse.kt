/*
 * Holds payment parameters and a serial number, both of which default to null.
 */
package com.fenvolia.train.commonservice.pay.bean

data class OrderingPayResponse(
        val payParams: PayParam? = null,
        val serialNo: String? = null,
)
