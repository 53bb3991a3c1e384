/*
 * Plain holder for a train number and its from and to stations, all nullable and null by default.
 */
package com.fenvolia.train.commonservice.rob.bean

data class RateTrainItem(var fromStation: String ?= null,
                         var toStation :String ?=null,
                         var trainNo: String ?=null)
