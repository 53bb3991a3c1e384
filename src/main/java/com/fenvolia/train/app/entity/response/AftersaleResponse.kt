/*
 * Holds one record's amount, status codes, goods and delivery details, images and time strings as
 * plain values, with only the behaviour a data class generates.
 */
package com.fenvolia.train.app.entity.response

/**
 * Only remainTime is a var, so it can be reassigned after creation. label defaults to -1 and the
 * four trailing descriptions default to null when omitted.
 */
data class AftersaleResponse(
        val amount: Double,
        val approvalStatus: Int,
        val buttons: List<Int>,
        val goodsInfo: GoodsInfo,
        val id: String,
        var remainTime : String,
        val returnCode: String,
        val type: Int,
        val approvalImages: List<String>?,
        val approvalReason: String,
        val applyTime: String,
        val expressInfoRes: ExpressUserInfo,
        val operateTime: String,
        val label: Int = -1,
        val updateTime: String,
        val reason: String,
        val approvalStatusDesc: String? = null,
        val approvalStatusName: String? = null,
        val supplementDesc: String? = null,
        val returnDesc: String? = null,
)
