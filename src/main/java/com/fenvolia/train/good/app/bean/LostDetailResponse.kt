/*
 * Groups a lost-item record's express, item and train sub-objects with its lost time, on-train and
 * train-code strings; every field has a default, so a no-argument instance can be built.
 */
package com.fenvolia.train.good.app.bean

data class LostDetailResponse(

    var expressInfo: ExpressInfo = ExpressInfo(),

    var lostInfo: LostInfo = LostInfo(),

    var lostTime: String = "",

    var onTrain: String = "",

    var trainCode: String = "",

    var trainInfo: TrainInfo = TrainInfo()

)
