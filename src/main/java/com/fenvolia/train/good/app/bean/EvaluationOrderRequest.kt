/*
 * Carries one evaluation of an ordered item: ids, names, star count, text, anonymous flag and
 * completion time; only skuAttr, id and resources may be left out.
 */
package com.fenvolia.train.good.app.bean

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
