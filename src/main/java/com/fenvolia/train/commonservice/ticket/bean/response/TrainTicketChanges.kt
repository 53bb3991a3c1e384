/*
 * Records a ticket's train number, stations and times both before and after a change.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

/**
 * Unlike TicketRes, no property has a default, so all ten must be passed, though each may be null.
 */
data class TrainTicketChanges(
    var afterArrivalStation: String?,
    var afterArrivalTime: String?,
    var afterDepartureStation: String?,
    var afterDepartureTime: String?,
    var afterTrainNumber: String?,
    var beforeArrivalStation: String?,
    var beforeArrivalTime: String?,
    var beforeDepartureStation: String?,
    var beforeDepartureTime: String?,
    var beforeTrainNumber: String?
)
