package com.fenvolia.train.mvp.ui.fragment.rob.feat

import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.app.entity.response.TrainItem
import java.math.BigDecimal

/**
 * The seat types a grabbing task can ask for on the chosen trains: one SeatBean a seat type, named
 * after its first seat, priced at the highest of its prices and discount prices, with seats left when
 * any train still has some (as the ticket grabbing form sums up its trains' seats).
 */
object RobSeatExtractor {
    fun extractSeats(trains: List<TrainItem>): ArrayList<SeatBean> {
        val seats = arrayListOf<SeatBean>()
        trains.flatMap { it.seatDetails }.groupBy { it.seatType }.forEach { (type, details) ->
            val maxPrice = details.map { it.price ?: BigDecimal.ZERO }.maxOrNull() ?: BigDecimal.ZERO
            val maxDownPrice = details.map { it.downPrice ?: BigDecimal.ZERO }.maxOrNull() ?: BigDecimal.ZERO
            val seatCnt = details.map { it.seatCnt }.maxOrNull() ?: 0
            seats.add(SeatBean(type, details.first().seatName, if (maxPrice > maxDownPrice) maxPrice else maxDownPrice, seatCnt != 0))
        }
        return seats
    }
}
