/*
 * Mutable train schedule record; all five String fields default to an empty string, so a
 * no-argument constructor exists.
 */
package com.fenvolia.train.good.app.bean

data class TrainInfo(
    var arriveStation: String = "",
    var arriveTime: String = "",
    var duration: String = "",
    var startStation: String = "",
    var startTime: String = ""
)
