package com.fenvolia.train.commonservice.ticket.bean.response

import java.math.BigDecimal

/**
 * 已购/待出行订单列表
 */
data class TicketOrderListResponse(
    //服务费
    var amount:BigDecimal? = null,
    //到达车站
    var arrivalStation: String?,
    //到站时刻
    var arrivalTime: String?,
    //发车日期
    var arriveDay: Int?,
    //退款金额
    var changesExpenditureAmount: BigDecimal? = null,
    //改签金额
    var changesIncomeAmount: BigDecimal? = null,
    //改签状态
    var changesType: Int = 0,
    //出发车站
    var departureStation: String?,
    //出发时刻
    var departureTime: String?,
    //订单ID
    var orderId: String?=null,
    //其他费用
    var otherAmount:BigDecimal? = null,
    //支付金额
    var payAmount:BigDecimal? = null,
    //支付截止时间
    var payDeadline: String?,
    //创建时间
    var createTime: String?,
    //优惠券金额
    var preferentialAmount:BigDecimal? = null,
    //订单状态 0:待出票，1:已出票，2:已取消 3:候补
    var status: Int = 0,
    //候补订单
    var step: Int = 0,
    //当前改签的车票数量
    var changesTicketCount:Int = 0,
    //车次信息
    var trainNumber: String?,
    //M-在线出票中,C-支付完成等待送票,W-等待支付,L-最晚库容支付中,Y-等待窗口买票,N-等待出票,R-等待配票,D-分单等待出票,T-已出票
    var statusContent: String?,
    //用时
    var duration: String?,
    //累计里程耗时
    var historyDuration: Long=0,
    //车票信息列表
    var trainTicketChangesList: ArrayList<TrainTicketChanges>? = ArrayList(),
    //合计费用
    var payTotalAmount:BigDecimal? = null
)
