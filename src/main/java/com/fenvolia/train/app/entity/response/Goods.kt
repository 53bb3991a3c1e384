package com.fenvolia.train.app.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One item of a mall order as the older generation reads it: its sku, after-sale state (with the
 * after-sale id and the amount paid) and evaluation.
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
    var skuNumber: Int? = null,
    var skuPresentPrice: String = "",
    /** 售后步骤：1 退款，2 售后，3 退款处理 */
    var afterSaleStep: Int = 0,
    /** 售后状态：0 未申请，1 处理中，2 失败，3 成功 */
    var afterSaleStatus: Int = 0,
    /** the after-sale (refund) record of this item */
    var afterSaleId: Long = 0,
    /** what was paid for this item */
    var payAmount: Double = 0.0,
    /** 0 待评价 */
    var evaluationStatus: Int? = null,
    var state: Int = 0,
    var rejectReason: String? = null,
    var star: Float = 0f,
    var evaluationContent: String? = null,
    var evaluationTime: String? = null,
    var replyContent: String? = null,
    var resources: ArrayList<String>? = null,
    var completionTime: String = ""
) : Parcelable
