/*
 * Holds the string-typed fields of a payment request, all optional and defaulting to null.
 */
package com.fenvolia.train.app.entity

data class PayRequest(
        val amount: String? = null,
        val businessId: String? = null,
        val businessType: String? = null,
        val channel: String? = null,
        val memberId: String? = null,
        val source: String? = null,
        val status: String? = null,
        val type: String? = null)
