package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.fenvolia.train.app.entity.response.SeatDetail
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.entity.ticket.SeatShowResponse
import com.fenvolia.train.app.entity.ticket.ToTicketInfoData
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import java.math.BigDecimal

/** Model side of a train's ticket details (its seats and prices). */
interface TicketDetailsContract : IModel

/** View side of a train's ticket details: seat notices, the seat chosen, the railway account's state. */
interface TicketDetailsView : IView {
    fun updateDateTitle()

    fun onSeatShowResult(data: SeatShowResponse?)

    fun showTipDialog(item: SeatDetail)

    fun startChangeInformation(item: SeatDetail, trainItem: TrainItem, bigDecimal: BigDecimal)

    fun onCheck12306Result(response: Account12306Response?, toTicketInfoData: ToTicketInfoData)

    fun onLogin12306Required(toTicketInfoData: ToTicketInfoData)
}
