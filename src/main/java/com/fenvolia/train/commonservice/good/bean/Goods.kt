package com.fenvolia.train.commonservice.good.bean

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.android.parcel.Parcelize

/**
 * One purchased item of a mall order, with its after-sale state and, once written, its evaluation.
 * Parcelable so it can be handed to the evaluation screens under "goods". Every field defaults,
 * so an empty Goods() stands for an item not given.
 */
@Parcelize
data class Goods(
    /**
     * 评价id
     */
    var id: Long? = null,
    var spuId: String? = null,
    var spuName: String? = null,
    var skuId: Long? = null,
    var skuName: String? = null,
    /**
     * 规格
     */
    var skuAttr: String? = null,
    var skuImageUrl: String? = null,
    var skuNumber: Int? = null,
    var skuPresentPrice: BigDecimal? = null,
    /**
     * 售后步骤：1 退款，2 售后，3 退款处理
     */
    var afterSaleStep: Int? = null,
    /**
     * 售后状态：0 未申请，1 处理中，2 失败，3 成功
     */
    var afterSaleStatus: Int? = null,
    /**
     * 0 待评价
     */
    var evaluationStatus: Int? = null,
    /**
     * 评价审核状态
     */
    var state: Int? = null,
    var rejectReason: String? = null,
    var star: Int? = null,
    var evaluationContent: String? = null,
    var evaluationTime: String? = null,
    var replyContent: String? = null,
    var resources: ArrayList<String>? = null,
    var completionTime: String? = null
) : Parcelable
