package com.fenvolia.train.good.app.bean

import android.os.Parcelable
import com.fenvolia.train.commonservice.good.bean.Goods
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

//订单列表返回类
@Parcelize
data class OrderListResponse(
    val amount: BigDecimal? = BigDecimal.ZERO,
    val goodsList: List<Goods>? = null,
    val merchantId: Long? = null,
    val merchantName: String? = null,
    val orderId: Long? = null,
    val otherAmount: BigDecimal? = BigDecimal.ZERO,
    val payAmount: BigDecimal? = BigDecimal.ZERO,
    val payDeadline: String? = null,
    val payDeadlineMillis: Long? = null,
    val preferentialAmount: BigDecimal? = BigDecimal.ZERO,
    val label: String? = null,
    val deliverModeDescribe: String? = null,
    val status: Int? = null,
    val deliverMode: Int? = null
) : Parcelable
