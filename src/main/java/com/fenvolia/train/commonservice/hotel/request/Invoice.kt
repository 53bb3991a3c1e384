/*
 * Mutable parcelable holder for a hotel order's invoice details, so screens can fill it in field
 * by field and pass it between Android components.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Only titleType has a non-null default, "1"; every other field starts null.
 */
@Parcelize
data class Invoice(
    var orderId: String? = null,    // 订单号
    var titleType: String? = "1",    // 抬头类型
    var unitName: String? = null,    // 单位
    var itin: String? = null,    // 个人身份证号/企业纳税号
    var invoiceContent: String? = null,    // 发票内容
    var moblile: String? = null,    // 接收电话
    var email: String? = null,    // 接收邮箱
    var amount: BigDecimal? = null,    // 开票金额
    var noteType: String? = null,
    var note: String? = null
) : Parcelable
