/*
 * Seat-choice group: a named, selectable parent holding its child items.
 */
package com.fenvolia.train.commonservice.ticket.bean

data class TrainChooseSeatItemParent(
    var name: String,
    var subList: ArrayList<TrainChooseSeatItem> = arrayListOf(),
    var isSelected: Boolean = false
)
