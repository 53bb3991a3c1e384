/*
 * Carries a seat booking request: contact and phone, ticket and train lists, order source and
 * type, optional ids and channel, seat choice, value-added services with prices, and two flags.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

import android.os.Parcelable
import com.fenvolia.train.commonservice.ticket.bean.TrainInfo
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@Parcelize
class SeatRequest(
    var contact: String = "",
    var orderSource: Int = 1,
    var orderType: Int = 1,
    var phone: String = "",
    var ticketInfos: List<TicketInfo> = listOf(),
    var trainInfos: List<TrainInfo> = listOf(),
    var kindId: String? = null,
    var enjoyId: String? = null,
    var reserveChannelType: String? = null,
    var useOwnAccount: Boolean = false,
    var specifySeat: SpecifySeat? = null,
    var buyValueAddedServices: ArrayList<String> = ArrayList(),
    //增值服务价格
    var buyValueAddedServicePrices: ArrayList<BigDecimal> = ArrayList(),

    var ignoreMaintenanceTime: Boolean = false

) : Parcelable
