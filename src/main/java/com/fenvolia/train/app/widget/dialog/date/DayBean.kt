/*
 * One calendar day; only isAvailable is mutable, so it can change later.
 */
package com.fenvolia.train.app.widget.dialog.date

data class DayBean(
    val year: Int,
    val month: Int,
    val day: Int,
    val isToday: Boolean = false,
    var isAvailable: Boolean = true)
