/*
 * Builds passenger price rows from pending-payment fee entries, keeping the first type "1" entry
 * aside and turning each other entry into a row according to the order category.
 */
package com.fenvolia.train.ticket.viewmodel

import android.util.Log
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.ticket.bean.PassengerPrice
import com.fenvolia.train.commonservice.ticket.bean.enums.OrderEnum
import com.fenvolia.train.commonservice.ticket.bean.response.WaitPayResponse

internal suspend fun TicketOrderDetailViewModel.buildPriceList(result: ArrayList<WaitPayResponse>): ArrayList<PassengerPrice> {
    val list = ArrayList<PassengerPrice>()
    // Null when no entry has type "1"; addNinePrices then receives null.
    val waitPayResponse = result.filter { it.type == "1" }.firstOrNull()
    result.filter { it.type != "1" }.forEach {
        // Any other category adds nothing, so the returned list stays empty.
        if (orderCategory == OrderEnum.TWO.value) {
            list.add(PassengerPrice(it.amount.showNoZeroString(), it.count, it.name.toStrings(), it.type.toStrings()))
        } else if (orderCategory == OrderEnum.NINE.value) {
            addNinePrices(it, waitPayResponse, list)
        }
    }
    Log.d(this.logTag(), "getPriceList: $list")
    return list

}
