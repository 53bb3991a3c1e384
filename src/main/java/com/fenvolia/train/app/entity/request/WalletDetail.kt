package com.fenvolia.train.app.entity.request

/** 流水类型：支出 */
const val EXPEND = "2"

/** 流水类型：收入 */
const val INCOME = "1"

/**
 * 钱包明细
 */
class WalletDetail(
    var memberId: String,
    var flowType: String //流水类型 1 收入 2支出
)
