/*
 * Carries one review of an ordered product: its identifiers and names, a star rating, the review
 * text, an anonymity flag and the completion time.
 */
package com.fenvolia.train.app.entity.request

/**
 * The last three properties default to null, so callers may leave them out.
 */
data class EvaluationOrderRequest(
    var orderId: Long,
    var spuId: Long,
    var skuId: Long,
    var spuName: String,
    var skuName: String,
    var star: Long,
    var evaluationContent: String,
    var anonymousFlag: Long,
    var completionTime: String,
    var skuAttr: String? = null,
    var id: Long? = null,
    var resources: List<String>? = null
)
