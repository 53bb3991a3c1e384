/*
 * Parcelable request for changing tickets on an order; @Parcelize generates the parceling, so it
 * can travel in an Intent or Bundle.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

import android.os.Parcelable
import com.fenvolia.train.commonservice.ticket.bean.OrderChannelEnum
import com.fenvolia.train.commonservice.ticket.bean.TrainInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChangeTicketRequest(
    var changeTicketIds: ArrayList<String>,
    var orderId: String,
    var shortTicketNo: String,
    //订单的车次信息
    var trainInfo: TrainInfo? = null,
    //订单来源
    var orderSource: Int = OrderChannelEnum.ANDROID.value,
    var vendorOrderId: String = "",
    var userName12306: String? = null,
    //是否忽略12306维护时间
    var ignoreMaintenanceTime: Boolean = false,
    //是否忽略不可退票判断
    var ignoreNotRefund: Boolean = false,
    ) : Parcelable
