/*
 * Carries one required, non-null serial number for a payment-result request.
 */
package com.fenvolia.train.commonservice.pay.bean

data class PayResultRequest(val serialNo: String)
