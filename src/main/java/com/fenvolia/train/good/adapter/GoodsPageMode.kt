package com.fenvolia.train.good.adapter

/**
 * 全部订单/全部退款售后
 */
object GoodsPageMode {
    //来自我的订单
    const val MODE_NONE=0
    //来自全部退款售后
    const val MODE_REFUND=1
    //来自全部退款售后 => 待退款
    const val MODE_PENDING=12
    //来自全部退款售后==> 售后服务
    const val MODE_AFTER_SALE=2
}
