/*
 * Carries one order's details as a Parcelable value so it can be passed inside Android Bundles or
 * Intents. Money fields are nullable BigDecimal that default to zero, times are plain strings, and
 * the payment deadline also comes as milliseconds.
 */
package com.fenvolia.train.commonservice.good.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the parcel writing and the CREATOR from these constructor properties. label
 * is the only non-nullable field and defaults to -1 when no value is given.
 */
@Parcelize
data class OrderDetailResponse(
        val amount: BigDecimal? = BigDecimal.ZERO,//实际支付金额
        val cancelReason: String? = null,//取消原因
        val cancelTime: String? = null,//取消时间
        val completionTime: String? = null,//完成时间
        val consigneeArea: String? = null,//收货人区域
        val consigneeDetailedAddress: String? = null,//收货人详细地址
        val consigneeName: String? = null,//收货人姓名
        val consigneePhone: String? = null,//收货人电话
        val count: Int? = null,//总数量
        val createTime: String? = null,//创建时间
        val deliveryTime: String? = null,//发货时间
        val goodsList: List<Goods>? = null,//商品列表
        val orderFeeList: List<OrderFee>? = null,//费用列表
        val orderId: String? = null,//订单Id
        val payAmount: BigDecimal? = BigDecimal.ZERO,//待支付金额
        val payChannel: Int? = null,//支付渠道
        val payDeadline: String? = null,//支付截止时间
        val payDeadlineMillis: Long? = null,//支付截止时间毫秒数
        val preferentialAmount: BigDecimal? = BigDecimal.ZERO,//优惠总金额
        val payTime: String? = null,//付款时间
        val whetherCanRequestInvoice: Boolean? = null,//是否可申请发票
        val label: Int = -1,//标签
        val status: Int? = null
):Parcelable
{
    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0
}
