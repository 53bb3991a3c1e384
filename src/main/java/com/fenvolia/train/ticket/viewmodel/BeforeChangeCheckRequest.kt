/*
 * Sends a before-change check for the given date and stores the response payload in
 * beforeChangeCheckData; a failed await throws before the assignment.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.request.CheckRequest

internal suspend fun TicketOrderDetailViewModel.beforeChangeCheckRequest(requestDate: String) {
    beforeChangeCheckData.value =
        TicketRepository.beforeChangeCheck(CheckRequest(requestDate)).await().data
}
