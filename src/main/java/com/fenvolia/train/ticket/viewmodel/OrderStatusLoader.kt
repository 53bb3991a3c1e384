/*
 * Looks up the stored success record for the response's order and, when that record is marked to
 * show, requests an ad banner for the current region through the advert service.
 */
package com.fenvolia.train.ticket.viewmodel

import android.util.Log

import com.fenvolia.train.commonres.app.ticketSuccessDao
import com.fenvolia.train.commonres.ext.realCity
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.advert.IAdvertService
import com.fenvolia.train.commonservice.advert.bean.AdRequest
import com.fenvolia.train.commonservice.ticket.bean.response.TicketOrderDetailResponse

/**
 * 加载订单状态及广告展示逻辑
 * [TicketOrderDetailViewModel.loadOrderStatus] 中的数据库读取和广告请求逻辑
 */
internal class OrderStatusLoader(
    private val ticketResult: TicketOrderDetailResponse,
    private val viewModel: TicketOrderDetailViewModel,
    private val advertService: IAdvertService?,
) {

    fun run() {
        // Any exception from the database read is caught and yields null, so a failed lookup just
        // skips the ad; the record is logged only on success.
        val successBean = runCatching {
            ticketSuccessDao.get(ticketResult.orderId.toStrings())
        }.onSuccess {
            Log.d(TicketOrderDetailViewModel.logTag(viewModel), "loadOrderStatus: $it")
        }.getOrNull()
        if (successBean != null) {
            if (successBean.show) {
                val city = realCity
                // No call happens when the advert service is null.
                advertService?.onAdBanner(
                    viewModel, AdRequest(
                        "0", city.regionName, city.regionCode
                    ),
                    false,
                    viewModel.adSource()
                )
            }
        }
    }
}
