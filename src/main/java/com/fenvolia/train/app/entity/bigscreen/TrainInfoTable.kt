/*
 * Wraps a mutable ArrayList of TimeTableData alongside an Int status and a Long timestamp.
 */
package com.fenvolia.train.app.entity.bigscreen

data class TrainInfoTable(
    val data: ArrayList<TimeTableData>,
    val status: Int,
    val timestamp: Long
)
