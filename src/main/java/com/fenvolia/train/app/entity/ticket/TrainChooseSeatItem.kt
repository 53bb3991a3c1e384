/*
 * Mutable data holder for one seat choice, with optional unselected and selected resource ids and
 * a selection flag.
 */
package com.fenvolia.train.app.entity.ticket

/**
 * count defaults to an empty string rather than null.
 */
data class TrainChooseSeatItem(
    var location: String,
    var resIdUnSelected: Int? = null,
    var resIdSelected: Int? = null,
    var isSelected: Boolean = false,
    var tag: String? = null,
    var parent: String? = null,
    var count: String = ""
)
