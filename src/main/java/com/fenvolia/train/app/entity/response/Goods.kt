package com.fenvolia.train.app.entity.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * One item of a mall order, with its after-sale and evaluation state, as the older screens read it
 * (the program's Goods lacks payAmount and afterSaleId and holds the price as a number).
 */
@Parcelize
data class Goods(
    var id: String? = null,
    var spuId: String = "",
    var spuName: String = "",
    var skuId: Long = 0,
    var skuName: String = "",
    var skuAttr: String = "",
    var skuImageUrl: String = "",
    var skuNumber: Int = 0,
    var skuPresentPrice: String = "0.00",
    var payAmount: Double = 0.0,
    var afterSaleId: Long = 0,
    /** 售后步骤：1 退款，2 售后，3 退款处理 */
    var afterSaleStep: Int = 0,
    /** 售后状态：0 未申请，1 处理中，2 失败，3 成功 */
    var afterSaleStatus: Int = 0,
    /** 0 待评价 */
    var evaluationStatus: Int? = null,
    /** 评价审核状态 */
    var state: Int = 0,
    var rejectReason: String? = null,
    var star: Float = 0f,
    var evaluationContent: String? = null,
    var evaluationTime: String? = null,
    var replyContent: String? = null,
    var resources: ArrayList<String>? = null,
    var completionTime: String = ""
) : Parcelable
