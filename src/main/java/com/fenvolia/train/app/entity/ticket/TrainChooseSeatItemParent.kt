/*
 * Named group of seat choices with its own selection flag.
 */
package com.fenvolia.train.app.entity.ticket

/**
 * Each instance gets its own new empty subList by default.
 */
data class TrainChooseSeatItemParent(
    var name: String,
    var subList: ArrayList<TrainChooseSeatItem> = arrayListOf(),
    var isSelected: Boolean = false,
)
