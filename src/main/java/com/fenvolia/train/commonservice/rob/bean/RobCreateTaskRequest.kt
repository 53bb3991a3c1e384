package com.fenvolia.train.commonservice.rob.bean

import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse

/**
 * 创建抢票任务
 */
data class RobCreateTaskRequest(
    val acceleratePackageId: String? = null,
    val arrivalStation: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val departureStation: String? = null,
    val orderSource: String? = null,
    val passengerList: ArrayList<TrainPassengerResponse>? = null,
    val scrambleLimitType: Int? = null,
    val seatTypeList: ArrayList<Int>? = null,
    val successRate: Float? = null,
    val ticketPrice: String? = null,
    val trainDate: ArrayList<String>? = null,
    val trainNoList: ArrayList<String>? = null,
    val couponId: String? = null, // 优惠券ID
    val memberCouponId: String? = null,
    val useVoucher: Boolean? = null, // 是否使用代金券
    val selectedTrainInfos: ArrayList<SelectedTrainInfo>? = null,
    val useOwnAccount: Boolean? = null,
)
