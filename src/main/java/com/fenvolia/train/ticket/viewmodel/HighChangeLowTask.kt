/*
 * Fetches the order's change description, takes the amount of the item with type "99" and hands
 * it, formatted, to the callback together with the change text.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonservice.repository.TicketRepository

import java.math.BigDecimal

/**
 * highChangeLow 任务，拉取改签描述并取出 type 为 "99" 的金额
 */
internal class HighChangeLowTask(
    private val viewModel: TicketOrderDetailViewModel,
    private val action: (String, String) -> Unit,
    private val changeText: String,
) {

    suspend fun run() {
        val res = TicketRepository.getChangeDesc(TicketOrderDetailViewModel.orderIdOf(viewModel)).await()
        var amount: BigDecimal = BigDecimal.ZERO
        // The last "99" item wins, so amounts 10 then 20 give 20; with no match or a null list the
        // amount stays zero.
        res.data.ticketRes?.itemRes?.forEach {
            if (it.type == "99") {
                amount = it.amount
            }
        }
        action(changeText, amount.showNoZeroString())
    }
}
